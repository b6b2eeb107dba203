package com.ralverio.edutech.models.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One package a promo code applies to. The app only counts these entries (none means an invalid
 * code).
 */
public class PromocodeAppliedOn implements Serializable {

    private static final long serialVersionUID = 8019734522398651927L;

    @SerializedName("package_id")
    @Expose
    private String packageId;

    @SerializedName("package_name")
    @Expose
    private String packageName;
}
