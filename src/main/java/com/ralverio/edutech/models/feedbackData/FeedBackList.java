/*
 * Wraps a feedback response parsed by Gson: status, message and two lists of FeedBackData, one
 * read from "appreciate_queston" and one from "suggestion_subjects". Both lists use the
 * FeedBackData shape, whose alternate key names let one class read both question entries and
 * suggestion entries.
 */
package com.ralverio.edutech.models.feedbackData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedBackList implements Serializable {

    private static final long serialVersionUID = -4115333412547052223L;

    @Expose
    @SerializedName("ESTATUS")
    private int eSTATUS;

    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;

    @Expose
    @SerializedName("appreciate_queston")
    private ArrayList<FeedBackData> appreciate_queston;

    public ArrayList<FeedBackData> getAppreciate_queston() {
        return appreciate_queston;
    }

    public void setAppreciate_queston(ArrayList<FeedBackData> appreciate_queston) {
        this.appreciate_queston = appreciate_queston;
    }

    public ArrayList<FeedBackData> getSuggestion_subjects() {
        return suggestion_subjects;
    }

    public void setSuggestion_subjects(ArrayList<FeedBackData> suggestion_subjects) {
        this.suggestion_subjects = suggestion_subjects;
    }

    @Expose
    @SerializedName("suggestion_subjects")

    private ArrayList<FeedBackData> suggestion_subjects;

    /**
     * Starts both lists empty so that a response missing either key still yields lists callers can
     * iterate; a setter given null replaces them.
     */
    public FeedBackList() {
        appreciate_queston = new ArrayList<>();
        suggestion_subjects = new ArrayList<>();
    }

    public int getESTATUS() {
        return eSTATUS;
    }

    public void setESTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }
}
