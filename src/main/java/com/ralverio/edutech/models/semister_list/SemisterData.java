/*
 * Represents one semester entry and its subjects, parsed by Gson from responses that name the same
 * values differently. Alternate names let "vasem_id", "semister_id" or "semester_id" all fill the
 * id, and the name, selection and subject-list fields work the same way; if one object carries
 * more than one of these keys, the last one read wins. Output uses the primary names, and the int
 * flags stay 0 when their keys are absent.
 */
package com.ralverio.edutech.models.semister_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.subjects.Subject;

import java.io.Serializable;
import java.util.ArrayList;

public class SemisterData implements Serializable {

    @SerializedName(value = "vasem_id", alternate = {"semister_id","semester_id"})
    @Expose
    private String vasem_id;

    @SerializedName(value = "vasem_name", alternate = {"semister_name","semester_name"})
    @Expose
    private String vasem_name;

    @SerializedName("is_checked")
    @Expose
    private int isChecked;

    @SerializedName("is_subscribed")
    @Expose
    private int isSubscribed = 0;

    @SerializedName(value = "selection_type", alternate = "selection")
    @Expose
    private String selection_type;

    /**
     * The list is read from whichever of these keys appears and written under "subject_name"; it
     * starts empty rather than null.
     */
    @SerializedName(value = "subject_name",alternate = {"subject_list","subjects"})
    @Expose
    private ArrayList<Subject> subjects = new ArrayList<>();

    public String getVasem_id() {
        return vasem_id;
    }

    public void setVasem_id(String vasem_id) {
        this.vasem_id = vasem_id;
    }

    public String getVasem_name() {
        return vasem_name;
    }

    public void setVasem_name(String vasem_name) {
        this.vasem_name = vasem_name;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public String getSelection_type() {
        return selection_type;
    }

    public void setSelection_type(String selection_type) {
        this.selection_type = selection_type;
    }

    void SemisterData(SemisterData semisterData) {
    }

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<Subject> subjects) {
        this.subjects = subjects;
    }
}
