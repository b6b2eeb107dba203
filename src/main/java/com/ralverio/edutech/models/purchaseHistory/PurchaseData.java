/*
 * Holds one purchase that Gson reads from an element of PurchaseList's DATA array: a fee, a date
 * and an invoice reference as strings, plus lists of Packages and PurchaseInstallments. Keys
 * absent from the JSON keep the initial values, so the strings come back empty and the lists come
 * back empty rather than null.
 */
package com.ralverio.edutech.models.purchaseHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.packages.Packages;

import java.io.Serializable;
import java.util.ArrayList;

public class PurchaseData implements Serializable {

    @SerializedName("main_fee")
    @Expose
    private String mainFee = "";

    @SerializedName("purchase_date")
    @Expose
    private String purchase_date = "";

    @SerializedName("invoice_pdf")
    @Expose
    private String invoice_pdf = "";


    @SerializedName("packages")
    @Expose
    private ArrayList<Packages> packages = new ArrayList<>();

    /**
     * Read from the "installments" key but exposed in Java as payment, through getPayment and
     * setPayment, so a search for "installments" in Java code will not find the accessors.
     */
    @SerializedName("installments")
    @Expose
    private ArrayList<PurchaseInstallments> payment = new ArrayList<>();

    public String getMainFee() {
        return mainFee;
    }

    public void setMainFee(String mainFee) {
        this.mainFee = mainFee;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    /**
     * Returns the list object the field holds rather than a copy, so a caller that adds or removes
     * items changes this purchase.
     */
    public ArrayList<Packages> getPackages() {
        return packages;
    }

    public void setPackages(ArrayList<Packages> packages) {
        this.packages = packages;
    }

    public ArrayList<PurchaseInstallments> getPayment() {
        return payment;
    }

    public void setPayment(ArrayList<PurchaseInstallments> payment) {
        this.payment = payment;
    }
}
