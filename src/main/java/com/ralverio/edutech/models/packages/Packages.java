/*
 * Describes one package with id, name, prices, discount, availability and selection flags, image,
 * expiry, purchase flag and the subjects it includes, all bound by Gson. Price, offer price and
 * discount are kept as strings exactly as sent, so any arithmetic must parse them first. Image and
 * expiry each accept two JSON keys, letting one class read more than one response shape.
 */
package com.ralverio.edutech.models.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Packages implements Serializable
{
	private static final long serialVersionUID = -8186784273033967884L;

	@SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("package_name")
    @Expose
    private String packageName;
	@SerializedName("price")
	@Expose
	private String price;
    @SerializedName("offer_price")
    @Expose
    private String offerPrice;
    @SerializedName("discount")
    @Expose
    private String discount;

	/**
	 * A field named isAvailable gives the accessors isAvailable and setAvailable; Gson binds
	 * through the annotation key, not these names.
	 */
	@SerializedName("isAvailable")
	@Expose
	private boolean isAvailable;

	/**
	 * Gson fills this from either package_image or package_thumbnail; if both appear, the one read
	 * last wins, and writing always uses package_image.
	 */
	@SerializedName(value="package_image", alternate={"package_thumbnail"})
	@Expose
	private  String package_image;

	public String getPackage_image() {
		return package_image;
	}

	public void setPackage_image(String package_image) {
		this.package_image = package_image;
	}

	/**
	 * Package-private, unlike the other fields, so classes in this package can reach it without
	 * the getter; it starts empty, so a missing key gives no entries.
	 */
	@SerializedName("includeinPackage")
	@Expose
    ArrayList< IncludeinPackage> includeinPackage = new ArrayList<IncludeinPackage>();


	/**
	 * Bound to a JSON key, so a value set through setSelected is also written out when Gson
	 * serializes the object.
	 */
	@SerializedName("isSelected")
	@Expose
	private boolean isSelected;

	/**
	 * Filled from either package_expiry_date or valid_upto_date and kept as text; nothing here
	 * parses it as a date.
	 */
	@SerializedName(value="package_expiry_date", alternate={"valid_upto_date"})
	@Expose
	private String package_expiry_date;

	/**
	 * Purchase state as an int that stays 0 when the key is absent.
	 */
	@SerializedName("is_purchased")
	@Expose
	private int is_purchased = 0;



    public boolean isAvailable() {
		return isAvailable;
	}

	public void setAvailable(boolean available) {
		isAvailable = available;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

    public String getOfferPrice() {
        return offerPrice;
    }

    public void setOfferPrice(String offerPrice) {
        this.offerPrice = offerPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }


    /**
     * Returns the backing list typed as List while the setter demands ArrayList; edits through the
     * returned list change this package.
     */
    public List<IncludeinPackage> getIncludeinPackage() {
        return includeinPackage;
    }

    public void setIncludeinPackage(ArrayList< IncludeinPackage> includeinPackage) {
        this.includeinPackage = includeinPackage;
    }

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getPackage_expiry_date() {
		return package_expiry_date;
	}

	public void setPackage_expiry_date(String package_expiry_date) {
		this.package_expiry_date = package_expiry_date;
	}

	public int getIs_purchased() {
		return is_purchased;
	}

	public void setIs_purchased(int is_purchased) {
		this.is_purchased = is_purchased;
	}
}
