/*
 * Holds the result of applying a promo code: the discount as text, a final total, a prepaid flag,
 * a list of PromocodeAppliedOn entries and a message. The total is stored as received, and nothing
 * here recomputes it from the discount.
 */
package com.ralverio.edutech.models.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromoCodeData implements Serializable
{
	private static final long serialVersionUID = -5971543860556198382L;
	@SerializedName("promocode_discount")
	@Expose
	private String promocodeDiscount;

	/**
	 * Prepaid flag as an int that defaults to 0 when the key is missing.
	 */
	@SerializedName("is_prepaid")
	@Expose
	private int is_prepaid= 0;

	/**
	 * A double, so a missing key gives 0.0, and sums can show binary rounding such as 0.1 + 0.2
	 * printing 0.30000000000000004.
	 */
	@SerializedName("final_total")
	@Expose
	private double finalTotal;
	/**
	 * Starts empty so a response without this key yields no entries rather than null.
	 */
	@SerializedName("promocode_applied_on")
	@Expose
	private List<PromocodeAppliedOn> promocodeAppliedOn = new ArrayList<>();
	@SerializedName("discount_message")
	@Expose
	private String discountMessage;

	public String getPromocodeDiscount() {
		return promocodeDiscount;
	}

	public void setPromocodeDiscount(String promocodeDiscount) {
		this.promocodeDiscount = promocodeDiscount;
	}

	public double getFinalTotal() {
		return finalTotal;
	}

	public void setFinalTotal(double finalTotal) {
		this.finalTotal = finalTotal;
	}

	public List<PromocodeAppliedOn> getPromocodeAppliedOn() {
		return promocodeAppliedOn;
	}

	public void setPromocodeAppliedOn(List<PromocodeAppliedOn> promocodeAppliedOn) {
		this.promocodeAppliedOn = promocodeAppliedOn;
	}

	public String getDiscountMessage() {
		return discountMessage;
	}

	public void setDiscountMessage(String discountMessage) {
		this.discountMessage = discountMessage;
	}

	public int getIs_prepaid() {
		return is_prepaid;
	}

	public void setIs_prepaid(int is_prepaid) {
		this.is_prepaid = is_prepaid;
	}

	/**
	 * Static accessor for the same constant the serialization stream checks.
	 */
	public static long getSerialVersionUID()
	{
		return serialVersionUID;
	}

}
