/*
 * Gson-mapped response envelope: the upper-case JSON keys fill a message, an int status, a session
 * id and a request time, and the DATA array becomes a list of QuestionsData objects. Getters and
 * setters only read and assign fields, with no checks or conversion.
 */
package com.ralverio.edutech.models.askQuestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionsList implements Serializable {

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("ESTATUS")
    @Expose
    private int eSTATUS;

    @SerializedName("SESSION_ID")
    @Expose
    private String sESSIONID;

    @SerializedName("REQUEST_CALL_TIME")
    @Expose
    private String rEQUESTCALLTIME;
    @SerializedName("DATA")
    @Expose
    private ArrayList<QuestionsData> questionsData = new ArrayList<QuestionsData>();
    /**
     * The value is pinned so that serialized instances stay readable after compatible edits to the
     * class.
     */
    private final static long serialVersionUID = -5827783100530878052L;

    public ArrayList<QuestionsData> getQuestionsData() {
        return questionsData;
    }

    public void setQuestionsData(ArrayList<QuestionsData> questionsData) {
        this.questionsData = questionsData;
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

    public String getSESSIONID() {
        return sESSIONID;
    }

    public void setSESSIONID(String sESSIONID) {
        this.sESSIONID = sESSIONID;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }


}
