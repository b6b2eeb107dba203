/*
 * Defines string constants used as analytics event names and content field keys; as interface
 * fields, each is implicitly public static final.
 */
package com.ralverio.edutech.interfaces;

public interface AnalyticsConstant {
    String EVENT_SHARE = "EVENT_SHARE";
    String EVENT_ACTIVITY_OPEN = "ACTIVITY_OPEN";
    String EVENT_PROGRAM = "PROGRAM_EVENT";
    String EVENT_EVENTS_HOLIDAY ="EVENTS_HOLIDAY_EVENT";
    String CONTENT_NAME="CONTENT_NAME";
    String CONTENT_DESCIPTION="CONTENT_DESCIPTION";

}
