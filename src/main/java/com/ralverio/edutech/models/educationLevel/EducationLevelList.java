/*
 * Wraps an education level response parsed by Gson: status, message, popup message, request time,
 * session id and a list of EducationLevelData. The list accepts "DATA", "data" or
 * "education_branch_semister_list", so responses that nest the levels under different keys can
 * share this wrapper, and it starts empty when none of them is present.
 */
package com.ralverio.edutech.models.educationLevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationLevelList implements Serializable{

    private static final long serialVersionUID = -4772734241891716741L;
    /**
     * The status is read from the key "ESTATUS1"; a response that sends only "ESTATUS" leaves it
     * at 0.
     */
    @Expose
    @SerializedName("ESTATUS1")
    private int eSTATUS;

    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;

    @Expose
    @SerializedName("POPUP_MESSAGE")
    private String pOPUPMESSAGE;

    @Expose
    @SerializedName("REQUEST_CALL_TIME")
    private String rEQUESTCALLTIME;

    /**
     * Typed as Object, so Gson stores whatever JSON type arrives, for example a String for "abc"
     * or a Double for 12.
     */
    @Expose
    @SerializedName("SESSION_ID")
    private Object sESSIONID;

    @Expose
    @SerializedName(alternate = {"data", "education_branch_semister_list"}, value = "DATA")
    private ArrayList<EducationLevelData> dATA = new ArrayList<>();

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

    public Object getSESSIONID() {
        return sESSIONID;
    }

    public void setSESSIONID(Object sESSIONID) {
        this.sESSIONID = sESSIONID;
    }

    public ArrayList<EducationLevelData> getDATA() {
        return dATA;
    }

    public void setDATA(ArrayList<EducationLevelData> dATA) {
        this.dATA = dATA;
    }

    public String getPOPUPMESSAGE() {
        return pOPUPMESSAGE;
    }

    public void setPOPUPMESSAGE(String pOPUPMESSAGE) {
        this.pOPUPMESSAGE = pOPUPMESSAGE;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }
}
