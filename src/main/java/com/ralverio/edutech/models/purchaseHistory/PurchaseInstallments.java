/*
 * Describes one installment of a purchase as four strings read from JSON: the amount paid, the
 * payment date, the remaining balance and an invoice reference. Each field starts as an empty
 * string, so a key missing from the response yields "" rather than null, while an explicit JSON
 * null still sets null.
 */
package com.ralverio.edutech.models.purchaseHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PurchaseInstallments implements Serializable {

    @SerializedName("paid_amount")
    @Expose
    private String paid_amount="";

    @SerializedName("payment_date")
    @Expose
    private String payment_date="";


    /**
     * Amounts are kept as strings, so any arithmetic on the paid or balance values needs parsing
     * by the caller.
     */
    @SerializedName("balance_amount")
    @Expose
    private String balance_amount="";


    @SerializedName("invoice_pdf")
    @Expose
    private String invoice_pdf="";

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public String getBalance_amount() {
        return balance_amount;
    }

    public void setBalance_amount(String balance_amount) {
        this.balance_amount = balance_amount;
    }

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }
}
