/*
 * Groups the dashboard's banner items, favourite videos, last watched videos and subjects, each
 * read by Gson from its own JSON key into an ArrayList. The no-arg constructor fills all four with
 * empty lists, so a key missing from the response leaves an empty list and callers can iterate
 * without null checks.
 */
package com.ralverio.edutech.models.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.banner.BannerData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.subjects.Subject;

import java.io.Serializable;
import java.util.ArrayList;

public class DashBoardList implements Serializable {

    @Expose
    @SerializedName("banner_news")
    private ArrayList<BannerData> bannerData;

    @Expose
    @SerializedName("favourite_videos")
    private ArrayList<VideoData> favouriteVideos;


    @Expose
    @SerializedName("last_watched_videos")
    private ArrayList<VideoData> lastWatchedVideos;

    /**
     * Gson calls this constructor when it exists, so these empty lists remain for any key the JSON
     * leaves out; the setters can still replace them with any list or null.
     */
    public DashBoardList() {
        subjects = new ArrayList<Subject>();
        bannerData = new ArrayList<BannerData>();
        favouriteVideos = new ArrayList<VideoData>();
        lastWatchedVideos=new ArrayList<VideoData>();
    }

    /**
     * Declared below the constructor but without an initializer, so the constructor's assignment
     * is what sets it.
     */
    @Expose
    @SerializedName("dashboard_subjects")
    private ArrayList<Subject> subjects ;

    public ArrayList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<Subject> subjects) {
        this.subjects = subjects;
    }

    public ArrayList<BannerData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(ArrayList<BannerData> bannerData) {
        this.bannerData = bannerData;
    }

    public ArrayList<VideoData> getFavouriteVideos() {
        return favouriteVideos;
    }

    public void setFavouriteVideos(ArrayList<VideoData> favouriteVideos) {
        this.favouriteVideos = favouriteVideos;
    }

    public ArrayList<VideoData> getLastWatchedVideos() {
        return lastWatchedVideos;
    }

    public void setLastWatchedVideos(ArrayList<VideoData> lastWatchedVideos) {
        this.lastWatchedVideos = lastWatchedVideos;
    }

}
