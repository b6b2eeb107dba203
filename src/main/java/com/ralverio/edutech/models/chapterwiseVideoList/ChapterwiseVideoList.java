/*
 * Gson model of a video-list response: a numeric status, message texts, a subject price and a
 * request-call time, plus the VideoData items. Callers deserialize the response, check getESTATUS
 * and the message fields, then read the items through getDATA. Serializable lets the whole
 * response, items included, go through Java serialization as one object graph, since VideoData is
 * Serializable too.
 */
package com.ralverio.edutech.models.chapterwiseVideoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterwiseVideoList implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private final static long serialVersionUID = 3804614936377496065L;
    /**
     * Primitive int, so a response without ESTATUS reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    @SerializedName("ESTATUS")
    @Expose
    private int eSTATUS;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("MSG_TITLE")
    @Expose
    private String mSGTITLE;
    @SerializedName("MSG_DESC")
    @Expose
    private String mSGDESC;
    /**
     * Kept as the raw JSON string; no numeric parsing happens in this class.
     */
    @SerializedName("SUBJECT_PRICE")
    @Expose
    private String sUBJECTPRICE;
    @SerializedName("REQUEST_CALL_TIME")
    @Expose
    private String rEQUESTCALLTIME;
    /**
     * Filled from DATA or video_list. It starts empty, so a response with neither key gives an
     * empty list, but setDATA can still replace it with null.
     */
    @SerializedName(value = "DATA", alternate = "video_list")
    @Expose
    private List<VideoData> dATA = new ArrayList<>();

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

    public String getMSGTITLE() {
        return mSGTITLE;
    }

    public void setMSGTITLE(String mSGTITLE) {
        this.mSGTITLE = mSGTITLE;
    }

    public String getMSGDESC() {
        return mSGDESC;
    }

    public void setMSGDESC(String mSGDESC) {
        this.mSGDESC = mSGDESC;
    }

    public String getSUBJECTPRICE() {
        return sUBJECTPRICE;
    }

    public void setSUBJECTPRICE(String sUBJECTPRICE) {
        this.sUBJECTPRICE = sUBJECTPRICE;
    }

    public List<VideoData> getDATA() {
        return dATA;
    }

    public void setDATA(List<VideoData> dATA) {
        this.dATA = dATA;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }
}
