/*
 * Stores one entry of a package's includeinPackage array: a subject id, its name and a selection
 * type. Each field has a setter and a with method that sets the same field and returns this, so
 * calls can chain, as in new IncludeinPackage().withSubjectStanderdId(id).withSelectionType(type).
 * None of the fields has a default, so a missing key leaves it null.
 */
package com.ralverio.edutech.models.packages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncludeinPackage implements Serializable
{
	private static final long serialVersionUID = 5327558869291219344L;

	/**
	 * The spelling standerd is part of the JSON key itself, and correcting it would stop Gson
	 * binding these values.
	 */
	@SerializedName("subject_standerd_id")
    @Expose
    private String subjectStanderdId;
    @SerializedName("subject_standerd_name")
    @Expose
    private String subjectStanderdName;
	@SerializedName("selection_type")
	@Expose
	private String selectionType;

	public String getSubjectStanderdId() {
		return subjectStanderdId;
	}

	public void setSubjectStanderdId(String subjectStanderdId) {
		this.subjectStanderdId = subjectStanderdId;
	}

	public IncludeinPackage withSubjectStanderdId(String subjectStanderdId) {
		this.subjectStanderdId = subjectStanderdId;
		return this;
	}

	public String getSubjectStanderdName() {
		return subjectStanderdName;
	}

	public void setSubjectStanderdName(String subjectStanderdName) {
		this.subjectStanderdName = subjectStanderdName;
	}

	public IncludeinPackage withSubjectStanderdName(String subjectStanderdName) {
		this.subjectStanderdName = subjectStanderdName;
		return this;
	}

	public String getSelectionType() {
		return selectionType;
	}

	public void setSelectionType(String selectionType) {
		this.selectionType = selectionType;
	}

	public IncludeinPackage withSelectionType(String selectionType) {
		this.selectionType = selectionType;
		return this;
	}

}
