/*
 * Represents one video, both as the Gson model for list items and as a Room table row keyed by
 * videoId. Most fields accept a plain key plus one or more alternates, often lw_video_-prefixed,
 * so differently shaped responses fill the same object. Some fields have no JSON name (local
 * storage path, progress, file-size counters, primaryKeyId) and are only set through setters.
 * videoFormates carries per-quality variants that Room does not store. getFilePath/setFilePath and
 * getFileName/setFileName are aliases for the stream URL and the video name.
 */
package com.ralverio.edutech.models.chapterwiseVideoList;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class VideoData implements Serializable {

    /**
     * The Room primary key is taken from video_id or lw_video_id; it is an int without
     * autoGenerate, so a response lacking both keys leaves 0 as the key.
     */
    @SerializedName(value = "video_id", alternate = {"lw_video_id"})
    @Expose
    @PrimaryKey
    private int videoId;

    @SerializedName(value = "education_id", alternate = "lw_video_education_level_id")
    @Expose
    private String education_id;

    @SerializedName(value = "education_name", alternate = "lw_video_education_level_name")
    @Expose
    private String education_name;

    @SerializedName(value = "branch_id", alternate = "lw_video_branch_id")
    @Expose
    private String branch_id;

    @SerializedName(value = "branch_name", alternate = "lw_video_branch_name")
    @Expose
    private String branch_name;

    @SerializedName(value = "semister_id", alternate = {"lw_video_semester_id", "semester_id"})
    @Expose
    private String semister_id;

    @SerializedName(value = "semister_name", alternate = {"lw_video_semester_name", "semester_name"})
    @Expose
    private String semister_name;

    @SerializedName(value = "university_id", alternate = "lw_video_university_id")
    @Expose
    private String university_id;

    @SerializedName(value = "university_name", alternate = "lw_video_university_name")
    @Expose
    private String university_name;

    @SerializedName(value = "subject_id", alternate = "lw_video_subject_id")
    @Expose
    private String subject_id;

    @SerializedName(value = "subject_name", alternate = "lw_video_subject_name")
    @Expose
    private String subject_name;

    @SerializedName(value = "topic_id", alternate = "lw_video_topic_id")
    @Expose
    private String topicId = null;

    @SerializedName(value = "topic_name", alternate = "lw_video_topic_name")
    @Expose
    private String topicName = null;

    @SerializedName(value = "chapter_id", alternate = "lw_video_chapter_id")
    @Expose
    private String chapter_id;

    @SerializedName(value = "chapter_name", alternate = "lw_video_chapter_name")
    @Expose
    private String chapter_name;

    /**
     * Kept as an int, so 0 is the value when is_fav_video is absent. A JSON true or false under
     * this key makes Gson throw, because it is read as a number.
     */
    @SerializedName("is_fav_video")
    @Expose
    private int isFavourite = 0;

    /**
     * Only the exact key isExpried is read; it has no alternates and defaults to false.
     */
    @SerializedName("isExpried")
    @Expose
    private boolean isExpried = false;

    /**
     * Defaults to 1, so an item whose response omits paid_video reports 1, not 0. It is separate
     * from the videoPaidOrFree string, and neither field is derived from the other.
     */
    @SerializedName("paid_video")
    @Expose
    private int paidVideo = 1;

    @SerializedName(value = "video_name", alternate = {"lw_video_name", "video_title"})
    @Expose
    private String videoName;

    @SerializedName(value = "video_image_url", alternate = {"lw_video_image", "video_image"})
    @Expose
    private String videoImageUrl;

    /**
     * Also read and written through getFilePath and setFilePath.
     */
    @SerializedName(value = "video_video_url", alternate = {"lw_video_video_url", "video_url"})
    @Expose
    private String videoVideoUrl;

    @SerializedName(value = "video_download_url", alternate = {"lw_video_video_download_url", "video_video_download_url"})
    @Expose
    private String video_download_url;

    @SerializedName(value = "video_time", alternate = {"lw_video_time", "video_duration"})
    @Expose
    private String videoTime;

    /**
     * Gson matches keys case-sensitively, so only Video_size or lw_Video_size fill this field; a
     * lowercase video_size does not.
     */
    @SerializedName(value = "Video_size", alternate = "lw_Video_size")
    @Expose
    private String videoSize;

    @SerializedName("already_download")
    @Expose
    private String alreadyDownload;

    @SerializedName(value = "video_paid_or_free", alternate = "lw_video_paid_or_free")
    @Expose
    private String videoPaidOrFree;

    @SerializedName("student_video_note")
    @Expose
    private String student_video_note;

    @SerializedName("video_description")
    @Expose
    private String video_description;

    private String videoLocalStorageUrl;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * my_rating and avg_rating are ints, so a fractional value such as 3.5 in the response makes
     * Gson throw rather than round. A quoted whole number such as "4" is accepted.
     */
    @SerializedName("my_rating")
    @Expose
    private int my_rating = 0;

    @SerializedName("avg_rating")
    @Expose
    private int avg_rating;

    @SerializedName("view_count")
    @Expose
    private int view_count;

    /**
     * A String even though it holds a count, so parsing does no numeric check and callers must
     * convert it themselves.
     */
    @SerializedName("question_count")
    @Expose
    private String question_count;

    @SerializedName("video_quality")
    @Expose
    private String video_quality;

    @Expose
    @Ignore
    @SerializedName(value = "video_formats",alternate = "videoFormats")
    private ArrayList<VideoFormates> videoFormates;

    // download related
    @Expose
    @SerializedName("videoDownloadingStatus")
    private int videoDownloadingStatus = -1;

    /**
     * progress, currentFileSize and totalFileSize carry no JSON annotation and change only through
     * their setters. Room maps them to columns, so a row written while they are set stores
     * whatever values they held at that moment.
     */
    private int progress = 0;

    private int currentFileSize;

    private int totalFileSize;

    /**
     * An ordinary int column, not the table key; the Room primary key is videoId.
     */
    private int primaryKeyId;

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public boolean isExpried() {
        return isExpried;
    }

    public void setExpried(boolean expried) {
        isExpried = expried;
    }

    public ArrayList<VideoFormates> getVideoFormates() {
        return videoFormates;
    }

    public void setVideoFormates(ArrayList<VideoFormates> videoFormates) {
        this.videoFormates = videoFormates;
    }

    public String getVideo_quality() {
        return video_quality;
    }

    public void setVideo_quality(String video_quality) {
        this.video_quality = video_quality;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public String getEducation_id() {
        return education_id;
    }

    public void setEducation_id(String education_id) {
        this.education_id = education_id;
    }

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getSemister_id() {
        return semister_id;
    }

    public void setSemister_id(String semister_id) {
        this.semister_id = semister_id;
    }

    public String getSemister_name() {
        return semister_name;
    }

    public void setSemister_name(String semister_name) {
        this.semister_name = semister_name;
    }

    public String getUniversity_id() {
        return university_id;
    }

    public void setUniversity_id(String university_id) {
        this.university_id = university_id;
    }

    public String getUniversity_name() {
        return university_name;
    }

    public void setUniversity_name(String university_name) {
        this.university_name = university_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getVideoVideoUrl() {
        return videoVideoUrl;
    }

    public void setVideoVideoUrl(String videoVideoUrl) {
        this.videoVideoUrl = videoVideoUrl;
    }

    public String getStudent_video_note() {
        return student_video_note;
    }

    public void setStudent_video_note(String student_video_note) {
        this.student_video_note = student_video_note;
    }

    public String getVideo_description() {
        return video_description;
    }

    public void setVideo_description(String video_description) {
        this.video_description = video_description;
    }

    public int getAvg_rating() {
        return avg_rating;
    }

    public void setAvg_rating(int avg_rating) {
        this.avg_rating = avg_rating;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getAlreadyDownload() {
        return alreadyDownload;
    }

    public void setAlreadyDownload(String alreadyDownload) {
        this.alreadyDownload = alreadyDownload;
    }

    public int getPaidVideo() {
        return paidVideo;
    }

    public void setPaidVideo(int paidVideo) {
        this.paidVideo = paidVideo;
    }

    public String getVideoPaidOrFree() {
        return videoPaidOrFree;
    }

    public void setVideoPaidOrFree(String videoPaidOrFree) {
        this.videoPaidOrFree = videoPaidOrFree;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    /**
     * Returns the same field as getVideoVideoUrl.
     */
    public String getFilePath() {
        return videoVideoUrl;
    }

    /**
     * Writes the same field as setVideoVideoUrl, so storing a local path here overwrites the URL
     * that came from the response.
     */
    public void setFilePath(String filePath) {
        this.videoVideoUrl = filePath;
    }

    /**
     * Returns the same field as getVideoName.
     */
    public String getFileName() {
        return videoName;
    }

    /**
     * Writes the same field as setVideoName, so a file name set here replaces the title read from
     * the response.
     */
    public void setFileName(String fileName) {
        this.videoName = fileName;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * No range check: any int is stored, so callers must keep it within whatever scale they
     * display.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public String getVideoLocalStorageUrl() {
        return videoLocalStorageUrl;
    }

    public void setVideoLocalStorageUrl(String videoLocalStorageUrl) {
        this.videoLocalStorageUrl = videoLocalStorageUrl;
    }

    public int getMy_rating() {
        return my_rating;
    }

    public void setMy_rating(int my_rating) {
        this.my_rating = my_rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVideo_download_url() {
        return video_download_url;
    }

    public void setVideo_download_url(String video_download_url) {
        this.video_download_url = video_download_url;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setPrimaryKeyId(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public int getVideoDownloadingStatus() {
        return videoDownloadingStatus;
    }

    public void setVideoDownloadingStatus(int videoDownloadingStatus) {
        this.videoDownloadingStatus = videoDownloadingStatus;
    }
}
