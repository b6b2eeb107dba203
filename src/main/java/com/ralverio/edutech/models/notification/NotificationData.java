/*
 * Holds one notification record as Gson reads it from JSON, with each field bound to a snake_case
 * key that starts with vn_ and exposed through plain getters and setters. Strings start as "" and
 * ints as 0, so when Gson builds the object through the no-argument constructor, a key missing
 * from the payload keeps that default instead of null. A key sent as explicit JSON null still sets
 * the field to null. The class implements Serializable, so the whole object can go through Java
 * serialization.
 */
package com.ralverio.edutech.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationData implements Serializable
{
	/**
	 * Fixes the stream version for Java serialization; changing it makes instances serialized
	 * earlier fail to read with InvalidClassException.
	 */
	private static final long serialVersionUID = 2142995328301860427L;

	/**
	 * The type arrives as a bare int and nothing here gives its values meaning, so callers must
	 * agree on the codes.
	 */
	@SerializedName("vn_notification_type")
	@Expose
	private int vnNotificationType = 0;
	@SerializedName("vn_message")
	@Expose
	private String vnMessage = "";
	/**
	 * Field and accessor names mix camelCase and snake_case; only the annotation key decides
	 * binding, so renaming a field or accessor keeps the wire format, while editing the key
	 * changes it.
	 */
	@SerializedName("vn_creation_timestamp")
	@Expose
	private String vn_creation_timestamp = "";
	@SerializedName("vn_title")
	@Expose
	private String vnTitle = "";
    @SerializedName("vn_image")
    @Expose
    private String vn_image = "";
	@SerializedName("vn_result")
	@Expose
	private String vnResult = "";

	@SerializedName("vn_question_id")
	@Expose
	private String vn_question_id = "";

	@SerializedName("vn_notification_id")
	@Expose
	private String vn_notification_id = "";

	@SerializedName("vn_description")
	@Expose
	private String vn_description = "";

	/**
	 * The read state is an int rather than a boolean to match the payload, and Gson rejects a JSON
	 * true or false for an int field.
	 */
	@SerializedName("vn_is_read")
	@Expose
	private int vn_is_read = 0;


	public String getVn_question_id() {
		return vn_question_id;
	}

	public void setVn_question_id(String vn_question_id) {
		this.vn_question_id = vn_question_id;
	}

	public String getVn_description() {
		return vn_description;
	}


	public void setVn_description(String vn_description) {
		this.vn_description = vn_description;
	}


	public int getVn_is_read() {
		return vn_is_read;
	}

	public void setVn_is_read(int vn_is_read) {
		this.vn_is_read = vn_is_read;
	}

	public String getVn_creation_timestamp() {
		return vn_creation_timestamp;
	}

	public void setVn_creation_timestamp(String vn_creation_timestamp) {
		this.vn_creation_timestamp = vn_creation_timestamp;
	}

	public String getVn_image() {
		return vn_image;
	}

	public void setVn_image(String vn_image) {
		this.vn_image = vn_image;
	}

	public String getVn_notification_id() {
		return vn_notification_id;
	}

	public void setVn_notification_id(String vn_notification_id) {
		this.vn_notification_id = vn_notification_id;
	}

	public int getVnNotificationType() {
		return vnNotificationType;
	}

	public void setVnNotificationType(int vnNotificationType) {
		this.vnNotificationType = vnNotificationType;
	}

	public String getVnMessage() {
		return vnMessage;
	}

	public void setVnMessage(String vnMessage) {
		this.vnMessage = vnMessage;
	}

	public String getVnTitle() {
		return vnTitle;
	}

	public void setVnTitle(String vnTitle) {
		this.vnTitle = vnTitle;
	}

	public String getVnResult() {
		return vnResult;
	}

	public void setVnResult(String vnResult) {
		this.vnResult = vnResult;
	}
}
