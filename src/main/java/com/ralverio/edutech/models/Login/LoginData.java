/*
 * Gson model for an API reply envelope: a numeric status, a message, a session id, a request time
 * and the nested DataObject under DATA. Each field maps an upper-case JSON key and is exposed
 * through plain getters and setters.
 */
package com.ralverio.edutech.models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginData implements Serializable {
    private final static long serialVersionUID = -793451467760559971L;
    /**
     * Because this is a primitive int, a reply without ESTATUS reads as 0 rather than failing.
     */
    @Expose
    @SerializedName("ESTATUS")

    private int eSTATUS;
    @Expose
    @SerializedName("MESSAGE")

    private String mESSAGE;
    @Expose
    @SerializedName("SESSION_ID")

    private String sESSIONID;
    /**
     * Left null when DATA is absent or null in the reply, so getDATA() can return null.
     */
    @Expose
    @SerializedName("DATA")

    private DataObject data;
    @Expose
    @SerializedName("REQUEST_CALL_TIME")

    private String rEQUESTCALLTIME;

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

    public DataObject getDATA() {
        return data;
    }

    public void setDATA(DataObject data) {
        this.data = data;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }
}
