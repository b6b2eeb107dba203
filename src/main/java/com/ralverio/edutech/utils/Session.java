/*
 * Reads and writes single values in one private SharedPreferences file, rkeduApp, which is opened
 * afresh on every call. Setters use apply, which updates memory at once and writes to disk in the
 * background. When a key is absent, getters return an empty string, false or 0.
 */
package com.ralverio.edutech.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralverio.edutech.interfaces.ApplicationConfig;

@SuppressWarnings("unused")
public class Session implements ApplicationConfig
{
    public static void setStringPref(Context context, String strKey, String value)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        Prefs.edit().putString(strKey, value).apply();
    }

    public static String getStringPref(Context context, String strKey)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        return Prefs.getString(strKey, "");
    }
    public static void setBooleanPref(Context context, String strKey, boolean value)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        Prefs.edit().putBoolean(strKey, value).apply();
    }
    /**
     * Date values are plain strings in the same file, so a date and a string stored under one key
     * overwrite each other.
     */
    public static void setDatePref(Context context, String strKey, String value)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        Prefs.edit().putString(strKey, value).apply();
    }
    public static String getDatePref(Context context, String strKey)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        return Prefs.getString(strKey, "");
    }

    public static boolean getBooleanPref(Context context, String strKey)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        return Prefs.getBoolean(strKey, false);
    }

    public static void setIntegerPref(Context context, String strKey, int value)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        Prefs.edit().putInt(strKey, value).apply();
    }

    /**
     * Reading a key stored with another type, such as getIntegerPref on a string, throws
     * ClassCastException.
     */
    public static int getIntegerPref(Context context, String strKey)
    {
        SharedPreferences Prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        return Prefs.getInt(strKey, 0);
    }


}
