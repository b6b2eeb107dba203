/*
 * Wraps a purchase-history response: an integer status, a message and a session id sit beside a
 * DATA array that Gson turns into PurchaseData objects. A response without DATA leaves the list
 * empty rather than null, and a missing ESTATUS key leaves the status at Java's int default of 0.
 */
package com.ralverio.edutech.models.purchaseHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseList implements Serializable {

    @SerializedName("ESTATUS")
    @Expose
    private int eSTATUS;

    @SerializedName("MESSAGE")
    @Expose
    private String mESSAGE;

    @SerializedName("SESSION_ID")
    @Expose
    private String sESSIONID;

    @SerializedName("DATA")
    @Expose
    private ArrayList<PurchaseData> purchaseData = new ArrayList<>();

    /**
     * Declared explicitly, so adding fields does not by itself stop earlier Java-serialized copies
     * from being read; changing this number does stop them.
     */
    private static final long serialVersionUID = -4115333412547052223L;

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

    public ArrayList<PurchaseData> getPurchaseData() {
        return purchaseData;
    }

    public void setPurchaseData(ArrayList<PurchaseData> purchaseData) {
        this.purchaseData = purchaseData;
    }
}
