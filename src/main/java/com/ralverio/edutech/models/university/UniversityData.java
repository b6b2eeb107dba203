/*
 * Holds one university entry that Gson fills from server JSON, together with its branches and,
 * recursively, further entries of the same type. All fields are set at parse time; student_taken
 * is the only one with a setter, and the list getters return the lists held by the object.
 */
package com.ralverio.edutech.models.university;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.branch.BranchData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for one university card of registration step 2. The entry named "Autonomous Colleges"
 * carries its colleges under "autonomus_data", like EducationLevelData.
 */
public class UniversityData implements Serializable {

    private static final long serialVersionUID = 4129366205410372418L;

    @SerializedName("university_id")
    @Expose
    private String university_id;

    @SerializedName("university_name")
    @Expose
    private String university_name;

    @SerializedName("university_icon")
    @Expose
    private String university_icon;

    @SerializedName("university_color")
    @Expose
    private String university_color;

    /**
     * Stays 0 when the key is missing from the JSON.
     */
    @SerializedName("student_taken")
    @Expose
    private int student_taken;

    /**
     * The keys of EducationLevelData's branch list, and also branch_data/branchData; empty when
     * absent.
     */
    @SerializedName(value = "branch_list", alternate = {"branchs", "branch_data", "branchData"})
    @Expose
    private ArrayList<BranchData> branchData = new ArrayList<>();

    /**
     * Each nested entry is itself a UniversityData, so it can carry its own branch and autonomous
     * lists; this list is empty when neither key is present, and null on an explicit JSON null.
     */
    @SerializedName(value = "autonomus_data", alternate = "autonomusData")
    @Expose
    private ArrayList<UniversityData> autonomusList = new ArrayList<>();

    public String getUniversity_id() {
        return university_id;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public String getUniversity_icon() {
        return university_icon;
    }

    public String getUniversity_color() {
        return university_color;
    }

    /**
     * Returns the stored int as it is, despite the "is" prefix.
     */
    public int isStudent_taken() {
        return student_taken;
    }

    public void setStudent_taken(int student_taken) {
        this.student_taken = student_taken;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this object.
     */
    public ArrayList<BranchData> getBranchData() {
        return branchData;
    }

    public ArrayList<UniversityData> getAutonomusList() {
        return autonomusList;
    }
}
