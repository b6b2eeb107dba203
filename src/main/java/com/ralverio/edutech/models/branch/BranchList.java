/*
 * Gson envelope for a branch-list response: ESTATUS, MESSAGE, SESSION_ID and REQUEST_CALL_TIME
 * fill scalar fields, and the DATA array becomes BranchData objects, each of which may carry its
 * own semester list.
 */
package com.ralverio.edutech.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BranchList implements Serializable {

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
    private ArrayList<BranchData> bRANCHDATA = new ArrayList<BranchData>();

    /**
     * The value is per class, so sharing a number with another class has no effect on either.
     */
    private final static long serialVersionUID = -5827783100530878052L;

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

    public ArrayList<BranchData> getBRANCHDATA() {
        return bRANCHDATA;
    }

    public void setBRANCHDATA(ArrayList<BranchData> bRANCHDATA) {
        this.bRANCHDATA = bRANCHDATA;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }


}
