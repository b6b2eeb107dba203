/*
 * Models one branch parsed by Gson. The id and name accept either branch_* or vab_* keys, and the
 * nested SemisterData list accepts either semister_list or semister. Besides the server data, it
 * carries an isOpen flag that only setOpen changes. Getters return the stored references directly,
 * so the semester list a caller gets is this object's own list.
 */
package com.ralverio.edutech.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.semister_list.SemisterData;

import java.io.Serializable;
import java.util.ArrayList;

public class BranchData implements Serializable {

    /**
     * The alternate key lets one class read two response shapes: vab_id fills branchId just as
     * branch_id does, but serialization always writes branch_id.
     */
    @SerializedName(value = "branch_id", alternate = "vab_id")
    @Expose
    private int branchId;

    @SerializedName("branch_icon")
    @Expose
    private String branch_icon;

    public String getBranch_icon() {
        return branch_icon;
    }

    public void setBranch_icon(String branch_icon) {
        this.branch_icon = branch_icon;
    }

    public String getBranch_color() {
        return branch_color;
    }

    public void setBranch_color(String branch_color) {
        this.branch_color = branch_color;
    }

    @SerializedName("branch_color")
    @Expose
    private String branch_color;
    @SerializedName("education_level_id")
    @Expose
    private String educationLevelId;
    @SerializedName(value = "branch_name", alternate = "vab_name")
    @Expose
    private String branchName;
    @SerializedName("branch_desc")
    @Expose
    private String branchDesc;
    @SerializedName("student_taken")
    @Expose
    private int student_taken;
    @SerializedName(value = "semister_list", alternate = "semister")
    @Expose
    private ArrayList<SemisterData> semister_list = new ArrayList<SemisterData>();
    private final static long serialVersionUID = -3414292949690533595L;
    /**
     * This field has no SerializedName or Expose, so a Gson instance built to skip unexposed
     * fields neither reads nor writes it. It starts false, and because it is not transient, Java
     * serialization keeps it.
     */
    private boolean isOpen = false;

    /**
     * Returns the int read from student_taken.
     */
    public int isStudent_taken() {
        return student_taken;
    }

    public void setStudent_taken(int student_taken) {
        this.student_taken = student_taken;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getEducationLevelId() {
        return educationLevelId;
    }

    public void setEducationLevelId(String educationLevelId) {
        this.educationLevelId = educationLevelId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    public ArrayList<SemisterData> getSemister_list() {
        return semister_list;
    }

    public void setSemister_list(ArrayList<SemisterData> semister_list) {
        this.semister_list = semister_list;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    @SerializedName("isAvailableAll")
    @Expose
    private boolean isAvailableAll;

    public boolean getIsAvailableAll() {
        return isAvailableAll;
    }

    public void setAvailableAll(boolean availableAll) {
        isAvailableAll = availableAll;
    }
}
