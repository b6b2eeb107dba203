/*
 * Holds one dashboard response parsed by Gson: a numeric status, a message, a session id, a
 * request time string and a nested DashBoardList read from the "DATA" key. Every scalar field has
 * two accessor pairs that differ only in letter case, such as geteSTATUS and getESTATUS, and both
 * pairs read and write the same field, so a value set through one is seen through the other.
 */
package com.ralverio.edutech.models.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DashBoardData implements Serializable {

    /**
     * Fixed version id for Java serialization, so stored or passed instances keep matching this
     * class while its fields stay compatible.
     */
    private static final long serialVersionUID = -5827783100530878052L;
    @Expose
    @SerializedName("ESTATUS")
    private int eSTATUS;
    @Expose
    @SerializedName("MESSAGE")
    private String mESSAGE;

    @Expose
    @SerializedName("SESSION_ID")
    private String sESSIONID;

    @Expose
    @SerializedName("REQUEST_CALL_TIME")
    private String rEQUESTCALLTIME;

    /**
     * Starts as an empty DashBoardList, so when "DATA" is absent from the parsed JSON the getter
     * returns an empty holder rather than null.
     */
    @Expose
    @SerializedName("DATA")
    private DashBoardList dashBoardList = new DashBoardList();


    public int geteSTATUS() {
        return eSTATUS;
    }

    public void seteSTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public String getmESSAGE() {
        return mESSAGE;
    }

    public void setmESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public String getsESSIONID() {
        return sESSIONID;
    }

    public void setsESSIONID(String sESSIONID) {
        this.sESSIONID = sESSIONID;
    }

    public DashBoardList getDashBoardList() {
        return dashBoardList;
    }

    public void setDashBoardList(DashBoardList dashBoardList) {
        this.dashBoardList = dashBoardList;
    }

    public String getrEQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setrEQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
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

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
