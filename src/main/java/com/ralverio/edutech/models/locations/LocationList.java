package com.ralverio.edutech.models.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson envelope for the location and office location responses; the list sits under "DATA".
 */
public class LocationList implements Serializable {

    private static final long serialVersionUID = 2690571548802471143L;

    /**
     * Empty when "DATA" is absent; an explicit JSON null sets null.
     */
    @SerializedName("DATA")
    @Expose
    private ArrayList<LocationData> locationData = new ArrayList<>();

    public ArrayList<LocationData> getLocationData() {
        return locationData;
    }
}
