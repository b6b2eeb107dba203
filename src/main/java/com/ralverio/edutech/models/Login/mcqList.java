/*
 * Gson model for one MCQ entry: a numeric id, a title, branch, semester and subject ids as
 * strings, and a type string, each mapped from a lower-case JSON key. DataObject holds a list of
 * these, and the class is Serializable so that list can be serialized with its parent.
 */
package com.ralverio.edutech.models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * members changes it and makes older serialized copies unreadable.
 */
public class mcqList implements Serializable {
    /**
     * Because this is an int, a missing id reads as 0 and cannot be told apart from a real id of
     * 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("branch_id")
    private String branch_id;

    @Expose
    @SerializedName("semister_id")
    private String semister_id;

    @Expose
    @SerializedName("subject_id")
    private String subject_id;

    @Expose
    @SerializedName("mcq_type")
    private String mcq_type;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getSemister_id() {
        return semister_id;
    }

    public void setSemister_id(String semister_id) {
        this.semister_id = semister_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getMcq_type() {
        return mcq_type;
    }

    public void setMcq_type(String mcq_type) {
        this.mcq_type = mcq_type;
    }
}
