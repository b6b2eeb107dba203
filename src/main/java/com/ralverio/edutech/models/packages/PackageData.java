package com.ralverio.edutech.models.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One tab of the package screen: an education (group) name and its packages. An element of
 * PackageList's "semester_list".
 */
public class PackageData implements Serializable {

    private static final long serialVersionUID = -1817304476035846419L;

    @SerializedName(value = "education_name", alternate = "educationName")
    @Expose
    private String educationName;

    /**
     * Empty when no list key is present; an explicit JSON null sets null.
     */
    @SerializedName(value = "packages", alternate = {"package_list", "packageList"})
    @Expose
    private ArrayList<Packages> packageList = new ArrayList<>();

    public String getEducationName() {
        return educationName;
    }

    public ArrayList<Packages> getPackageList() {
        return packageList;
    }
}
