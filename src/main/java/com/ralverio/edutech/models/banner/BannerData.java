/*
 * Holds one banner entry parsed by Gson, with each field bound to the snake_case JSON key of the
 * same name. Every value is kept as a raw String, including the id and the photo, video and link
 * values. Nothing is checked or converted here, so an absent key leaves its field null, and
 * callers must handle that before loading media or opening a link.
 */
package com.ralverio.edutech.models.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or renaming
 * a field changes that value, and copies serialized before the change then fail to load.
 */
public class BannerData implements Serializable {
    @SerializedName("banner_news_id")
    @Expose
    private String banner_news_id;
    @SerializedName("banner_news_name")
    @Expose
    private String banner_news_name;
    @SerializedName("banner_news_desc")
    @Expose
    private String banner_news_desc;
    @SerializedName("banner_news_photo")
    @Expose
    private String banner_news_photo;
    @SerializedName("banner_news_video")
    @Expose
    private String banner_news_video;
    @SerializedName("banner_url")
    @Expose
    private String banner_url;

    public String getBanner_news_id() {
        return banner_news_id;
    }

    public void setBanner_news_id(String banner_news_id) {
        this.banner_news_id = banner_news_id;
    }

    public String getBanner_news_name() {
        return banner_news_name;
    }

    public void setBanner_news_name(String banner_news_name) {
        this.banner_news_name = banner_news_name;
    }

    public String getBanner_news_desc() {
        return banner_news_desc;
    }

    public void setBanner_news_desc(String banner_news_desc) {
        this.banner_news_desc = banner_news_desc;
    }

    public String getBanner_news_photo() {
        return banner_news_photo;
    }

    public void setBanner_news_photo(String banner_news_photo) {
        this.banner_news_photo = banner_news_photo;
    }

    public String getBanner_news_video() {
        return banner_news_video;
    }

    public void setBanner_news_video(String banner_news_video) {
        this.banner_news_video = banner_news_video;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }
}
