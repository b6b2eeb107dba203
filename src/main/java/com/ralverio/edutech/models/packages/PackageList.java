/*
 * Carries a response of ESTATUS, MESSAGE and REQUEST_CALL_TIME beside a list of PackageData read
 * from the semester_list key. Status and message have chaining with methods that return this; the
 * list and request time have only plain accessors.
 */
package com.ralverio.edutech.models.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageList implements Serializable
{
	private static final long serialVersionUID = 3117499619926283770L;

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
	 * The JSON key is semester_list, not the field name; the list starts empty so a missing key
	 * yields no entries, though an explicit null still replaces it.
	 */
	@SerializedName("semester_list")
	@Expose
	private List<PackageData> packageList = new ArrayList<PackageData>();

	public int getESTATUS() {
		return eSTATUS;
	}

	public void setESTATUS(int eSTATUS) {
		this.eSTATUS = eSTATUS;
	}

	public PackageList withESTATUS(int eSTATUS) {
		this.eSTATUS = eSTATUS;
		return this;
	}

	public String getMESSAGE() {
		return mESSAGE;
	}

	public void setMESSAGE(String mESSAGE) {
		this.mESSAGE = mESSAGE;
	}

	public PackageList withMESSAGE(String mESSAGE) {
		this.mESSAGE = mESSAGE;
		return this;
	}

	public List<PackageData> getPackageList() {
		return packageList;
	}

	/**
	 * Swaps in the caller's list reference, so later edits to that list show through
	 * getPackageList, and passing null makes the getter return null.
	 */
	public void setPackageList(List<PackageData> packageList) {
		this.packageList = packageList;
	}

    public String getREQUESTCALLTIME() {
        return rEQUESTCALLTIME;
    }

    public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
        this.rEQUESTCALLTIME = rEQUESTCALLTIME;
    }
}
