/*
 * Wraps a notification response, reading status, message, request time and session id from
 * upper-case keys beside the DATA array of NotificationData. The array starts empty, so a response
 * without DATA gives an empty list rather than null. The getter returns that same list, so
 * changing it changes this object.
 */
package com.ralverio.edutech.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationList implements Serializable
{
	private static final long serialVersionUID = -4115333412547052223L;

	/**
	 * Raw status code; nothing in this class interprets its values.
	 */
	@SerializedName("ESTATUS")
	@Expose
	private int eSTATUS;
	@SerializedName("MESSAGE")
	@Expose
	private String mESSAGE;
	@SerializedName("REQUEST_CALL_TIME")
	@Expose
	private String rEQUESTCALLTIME;
	@SerializedName("SESSION_ID")
	@Expose
	private String sESSIONID;
	@SerializedName("DATA")
	@Expose
	private ArrayList<NotificationData> notificationDatas = new ArrayList<NotificationData>();

	public int getESTATUS() {
		return eSTATUS;
	}

	public void setESTATUS(int eSTATUS) {
		this.eSTATUS = eSTATUS;
	}

	public String getMESSAGE() {
		return mESSAGE;
	}

	public void setMESSAGE(String mESSAGE) {
		this.mESSAGE = mESSAGE;
	}

	public String getSESSIONID() {
		return sESSIONID;
	}

	public void setSESSIONID(String sESSIONID) {
		this.sESSIONID = sESSIONID;
	}

	public String getREQUESTCALLTIME() {
		return rEQUESTCALLTIME;
	}

	public void setREQUESTCALLTIME(String rEQUESTCALLTIME) {
		this.rEQUESTCALLTIME = rEQUESTCALLTIME;
	}

	public ArrayList<NotificationData> getNotificationDatas() {
		return notificationDatas;
	}

	/**
	 * Replaces the list reference, and passing null here makes getNotificationDatas return null.
	 */
	public void setNotificationDatas(ArrayList<NotificationData> notificationDatas) {
		this.notificationDatas = notificationDatas;
	}

}
