package com.ralverio.edutech.models.dateData;

import java.io.Serializable;

/**
 * One day offered on the offline payment screen: short day name ("Mon"), day of month ("15") and
 * the full date that is sent to the server ("2024-01-15").
 */
public class OfflineDates implements Serializable {

    private String dayName;
    private String day;
    private String date;

    public OfflineDates(String dayName, String day, String date) {
        this.dayName = dayName;
        this.day = day;
        this.date = date;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }
}
