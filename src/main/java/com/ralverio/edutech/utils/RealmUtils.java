/*
 * Holds shared string keys, each one's value equal to its field name.
 */
package com.ralverio.edutech.utils;

public class RealmUtils {

    public static String key  = "key";

    public static String getChapterList = "getChapterList";
    public static String getVideoList = "getVideoList";
    public static String getVideoDetails = "getVideoDetails";
}
