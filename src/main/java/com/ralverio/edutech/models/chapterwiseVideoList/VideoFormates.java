/*
 * Gson and Room model for one quality variant of a video: its quality label, stream URL, download
 * URL and size, as listed in VideoData.videoFormates. The quality label alone is the Room primary
 * key, so the table holds at most one row per label.
 */
package com.ralverio.edutech.models.chapterwiseVideoList;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class VideoFormates implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = -7116969682562267550L;

    @SerializedName("video_quality")
    @Expose
    @PrimaryKey
    @NonNull
    private String videoQuality;

    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    @SerializedName("video_download_url")
    @Expose
    private String videoDownloadUrl;

    /**
     * Only the exact key Video_size, with a capital V, fills this field.
     */
    @SerializedName("Video_size")
    @Expose
    private String videoSize;

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDownloadUrl() {
        return videoDownloadUrl;
    }

    public void setVideoDownloadUrl(String videoDownloadUrl) {
        this.videoDownloadUrl = videoDownloadUrl;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}
