/*
 * Wraps a comments response with a status, a message, a session id and a request-call-time string,
 * and Gson parses the DATA array into CommentData elements. Only the DATA list has an initial
 * value, so absent keys leave the status at 0 and the three strings null, while a missing DATA
 * array leaves an empty list.
 */
package com.ralverio.edutech.models.questionComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentsList implements Serializable {
    /**
     * Declared explicitly, so Java serialization checks this fixed number instead of deriving a
     * version from the class's fields.
     */
    private static final long serialVersionUID = -5827783100530878052L;
    @SerializedName("ESTATUS")
    @Expose
    private int eSTATUS;

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    @SerializedName("SESSION_ID")
    @Expose
    private String sESSIONID;

    @SerializedName("REQUEST_CALL_TIME")
    @Expose private String rEQUESTCALLTIME;

    @SerializedName("DATA")
    @Expose
    private ArrayList<CommentData> commentData = new ArrayList<>();

    public ArrayList<CommentData> getCommentData() {
        return commentData;
    }

    public void setCommentData(ArrayList<CommentData> commentData) {
        this.commentData = commentData;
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
