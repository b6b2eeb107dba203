/*
 * Forms the envelope of a promo code response: status, message, request time and a single
 * PromoCodeData object under DATA, not a list. Each field has a setter plus a with method that
 * assigns the same field and returns this for chaining.
 */
package com.ralverio.edutech.models.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCodeList implements Serializable
{
    private static final long serialVersionUID = -2060529050345403188L;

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
     * Has no default, so a response without DATA leaves this null, and callers must check it
     * before reading the total or discount.
     */
    @SerializedName("DATA")
    @Expose
    private PromoCodeData dATA;

    public int getESTATUS() {
        return eSTATUS;
    }

    public void setESTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
    }

    public PromoCodeList withESTATUS(int eSTATUS) {
        this.eSTATUS = eSTATUS;
        return this;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public PromoCodeList withMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
        return this;
    }

    public PromoCodeData getDATA() {
        return dATA;
    }

    public void setDATA(PromoCodeData dATA) {
        this.dATA = dATA;
    }

    /**
     * Stores the reference as passed, so later changes to that PromoCodeData show through getDATA.
     */
    public PromoCodeList withDATA(PromoCodeData dATA) {
        this.dATA = dATA;
        return this;
    }

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }

    public PromoCodeList withREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
        return this;
    }

}
