/*
 * Holds one location row as Gson reads it: a numeric id, name, city, pincode, address and contact
 * number. Each of these except address also accepts a camelCase or other alternate key.
 * location_id is the only field with a setter, so the id can be changed after parsing while every
 * other value stays as read.
 */
package com.ralverio.edutech.models.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one location (location_master.php) or office location (office_location.php).
 * The keys it shares with DataObject's location fields are spelled as there.
 */
public class LocationData implements Serializable {

    private static final long serialVersionUID = -6316519403712855207L;

    /**
     * This is a primitive int. An absent key leaves 0, a numeric string such as "7" parses to 7,
     * and non-numeric text makes Gson reject the whole response.
     */
    @SerializedName(value = "location_id", alternate = {"locationId"})
    @Expose
    private int location_id;

    @SerializedName(value = "location_name", alternate = {"locationName"})
    @Expose
    private String location_name;

    /**
     * "city", "cityName" and "city_name" all fill this field. With more than one present, the last
     * one read wins.
     */
    @SerializedName(value = "city", alternate = {"cityName", "city_name"})
    @Expose
    private String city;

    /**
     * The pincode is kept as text, so a leading zero such as in "012345" is kept.
     */
    @SerializedName(value = "pincode", alternate = {"pincodeNumber"})
    @Expose
    private String pincode;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Also text, so the contact number keeps any leading plus sign or zeros.
     */
    @SerializedName(value = "contact_number", alternate = {"contactNumber"})
    @Expose
    private String contactNumber;

    public int getLocation_id() {
        return location_id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getCity() {
        return city;
    }

    public String getPincode() {
        return pincode;
    }

    public String getAddress() {
        return address;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}
