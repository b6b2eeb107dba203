/*
 * Gson envelope for chapter responses: ESTATUS, MESSAGE and REQUEST_CALL_TIME fill scalar fields,
 * and the chapter array, read from either DATA or chapter_details, becomes ChapterData objects.
 * Each field has a getter, a setter and a with-method that returns this for chaining.
 */
package com.ralverio.edutech.models.chapterdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding a
 * field changes that value, and instances serialized before the change then fail to load.
 */
public class ChapterList implements Serializable {

    @SerializedName("ESTATUS")
    @Expose
    private int eSTATUS;
    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;
    @SerializedName("REQUEST_CALL_TIME")
    @Expose
    private String rEQUESTCALLTIME;
    /**
     * Reading accepts either key and writing emits DATA. When neither key is present, the empty
     * list stays in place.
     */
    @SerializedName(value = "DATA", alternate = "chapter_details")
    @Expose
    private ArrayList<ChapterData> dATA = new ArrayList<ChapterData>();

    /**
     * @return The eSTATUS
     */
    public int getESTATUS() {
        return eSTATUS;
    }

    /**
     * @param eSTATUS The ESTATUS
     */
    public void setESTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public ChapterList withESTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
        return this;
    }

    /**
     * @return The mESSAGE
     */
    public String getMESSAGE() {
        return mESSAGE;
    }

    /**
     * @param mESSAGE The MESSAGE
     */
    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public ChapterList withMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
        return this;
    }

    /**
     * @return The dATA
     */
    public ArrayList<ChapterData> getDATA() {
        return dATA;
    }

    /**
     * @param dATA The DATA
     */
    public void setDATA(ArrayList<ChapterData> dATA) {
        this.dATA = dATA;
    }

    /**
     * Stores the passed list itself, so later changes to that list show up in this object.
     */
    public ChapterList withDATA(ArrayList<ChapterData> dATA) {
        this.dATA = dATA;
        return this;
    }

    /**
     * @return The rEQUESTCALLTIME
     */
    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    /**
     * @param rEQUESTCALLTIME The REQUEST_CALL_TIME
     */
    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }

    public ChapterList withREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
        return this;
    }

}
