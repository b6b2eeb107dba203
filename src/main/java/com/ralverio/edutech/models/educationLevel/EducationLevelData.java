/*
 * Describes one education level as parsed by Gson: id, name, icon and color strings, a student
 * count and nested lists of subjects, semesters, universities, autonomous entries and branches.
 * Most keys accept several JSON spellings through alternate names, so the same class reads
 * responses that name a field differently, while Gson writes only the primary name on output. The
 * lists start empty, so an absent key yields an empty list. removeTagId and isOpen carry no
 * serialization annotations and hold state that callers set.
 */
package com.ralverio.edutech.models.educationLevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.models.university.UniversityData;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationLevelData implements Serializable{

    /**
     * Java serialization only honours a field named exactly serialVersionUID, so this constant
     * does not fix the stream version and the runtime computes one from the class shape.
     */
    private static final long serialVersionUD = -901520370267703939L;

    /**
     * Gson accepts "vael_id", "education_level_id" or "education_id"; if a response carries more
     * than one of them, the value read last is kept.
     */
    @Expose
    @SerializedName(alternate = {"education_level_id", "education_id"}, value = "vael_id")
    private String vaelId;

    @Expose
    @SerializedName(alternate = {"education_level_name", "education_name"}, value = "vael_name")
    private String vaelName;

    @Expose
    @SerializedName(alternate = "education_level_icon", value = "vael_icon")
    private String vaelIcon;

    @Expose
    @SerializedName(alternate = "education_level_color", value = "vael_color")
    private String vaelColor;

    /**
     * Public and unannotated, so callers may set it directly or through setRemoveTagId; it starts
     * at 0.
     */
    public int removeTagId = 0;

    @Expose
    @SerializedName(alternate = {"subjects", "subject_list"}, value = "subject_name")
    private ArrayList<Subject> subjects = new ArrayList<>();

    @Expose
    @SerializedName(alternate = "semesters", value = "semister_list")
    private ArrayList<SemisterData> semister_list = new ArrayList<>();

    @Expose
    @SerializedName(alternate = "universityData", value = "university_data")
    private ArrayList<UniversityData> universityList = new ArrayList<>();

    /**
     * Read as an int count; the getter isStudent_taken returns it unchanged.
     */
    @Expose
    @SerializedName("student_taken")
    private int student_taken;

    public int getRemoveTagId() {
        return removeTagId;
    }

    public void setRemoveTagId(int removeTagId) {
        this.removeTagId = removeTagId;
    }


    public boolean isAvailableAll() {
        return isAvailableAll;
    }

    public void setAvailableAll(boolean availableAll) {
        isAvailableAll = availableAll;
    }

    /**
     * Reached through two accessor pairs, isAvailableAll/setAvailableAll and
     * getIsAvailableAll/setIsAvailableAll; the last setter also returns the value it stored.
     */
    @Expose
    @SerializedName("isAvailableAll")
    private boolean isAvailableAll;

    /**
     * Holds UniversityData entries like universityList but is read from its own keys, so the two
     * lists fill independently.
     */
    @Expose
    @SerializedName(alternate = "autonomusData", value = "autonomus_data")
    private ArrayList<UniversityData> autonomusList = new ArrayList<>();

    @Expose
    @SerializedName(alternate = "branchs", value = "branch_list")
    private ArrayList<BranchData> branch_list = new ArrayList<>();

    public String getVaelColor() {
        return vaelColor;
    }

    public void setVaelColor(String vaelColor) {
        this.vaelColor = vaelColor;
    }

    public String getVaelIcon() {
        return vaelIcon;
    }

    public void setVaelIcon(String vaelIcon) {
        this.vaelIcon = vaelIcon;
    }

    public int isStudent_taken() {
        return student_taken;
    }

    public void setStudent_taken(int student_taken) {
        this.student_taken = student_taken;
    }

    public ArrayList<UniversityData> getUniversityList() {
        return universityList;
    }

    public void setUniversityList(ArrayList<UniversityData> universityList) {
        this.universityList = universityList;
    }

    public ArrayList<SemisterData> getSemister_list() {
        return semister_list;
    }

    public void setSemister_list(ArrayList<SemisterData> semister_list) {
        this.semister_list = semister_list;
    }

    public String getVaelId() {
        return vaelId;
    }

    public void setVaelId(String vaelId) {
        this.vaelId = vaelId;
    }

    public String getVaelName() {
        return vaelName;
    }

    public void setVaelName(String vaelName) {
        this.vaelName = vaelName;
    }

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<Subject> subjects) {
        this.subjects = subjects;
    }

    /**
     * Not annotated; it starts false on each new instance and changes only through setOpen.
     */
    private boolean isOpen = false;


    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean getIsAvailableAll() {
        return isAvailableAll;
    }

    public boolean setIsAvailableAll(boolean isAvailableAll) {
        return this.isAvailableAll = isAvailableAll;
    }

    public ArrayList<BranchData> getBranch_list() {
        return branch_list;
    }

    public void setBranch_list(ArrayList<BranchData> branch_list) {
        this.branch_list = branch_list;
    }

    public ArrayList<UniversityData> getAutonomusList() {
        return autonomusList;
    }

    public void setAutonomusList(ArrayList<UniversityData> autonomusList) {
        this.autonomusList = autonomusList;
    }
}
