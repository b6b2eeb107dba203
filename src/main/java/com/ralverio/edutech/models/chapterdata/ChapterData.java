/*
 * Represents one chapter parsed by Gson. Scalar descriptors are kept as Strings, alongside a list
 * of branch strings, a nested list of VideoData and a list of ChapterNotes that can arrive under
 * any of three keys. Each scalar or list field has a setter, and most also have a with-method that
 * assigns and returns this, so a chain such as new
 * ChapterData().withChapterId(id).withChapterTitle(t) fills one object in a single expression. The
 * isExpanded flag sits beside the server data and can come from JSON or from setExpanded.
 */
package com.ralverio.edutech.models.chapterdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChapterData implements Serializable {

    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    /**
     * Either key fills chapterTitle when reading, but writing always uses chapter_title.
     */
    @SerializedName(value = "chapter_title", alternate = "chapter_name")
    @Expose
    private String chapterTitle;
    @SerializedName("chapter_description")
    @Expose
    private String chapterDescription;
    /**
     * branchesStr and branchArr are separate fields and no code links them, so setting one leaves
     * the other unchanged.
     */
    @SerializedName("branches_str")
    @Expose
    private String branchesStr;
    @SerializedName("branch_arr")
    @Expose
    private List<String> branchArr = new ArrayList<String>();
    /**
     * Kept as text, like viewCount, so comparing or adding counts needs parsing by the caller,
     * which must also handle null when the key is absent.
     */
    @SerializedName("video_count")
    @Expose
    private String videoCount;
    @Expose
    @SerializedName("videos")
    private ArrayList<VideoData> videosList = new ArrayList<VideoData>();
    @SerializedName("view_count")
    @Expose
    private String viewCount;
    @SerializedName("chapter_image_url")
    @Expose
    private String chapterImageUrl;
    @SerializedName("chapter_video_url")
    @Expose
    private String chapterVideoUrl;
    /**
     * Three keys feed one list, so the same class reads notes, question_papers or chapter_notes
     * responses alike. If one object holds more than one of these keys, only one list survives,
     * because each assignment replaces the list set before it.
     */
    @Expose
    @SerializedName(value = "notes", alternate = {"question_papers", "chapter_notes"})
    private ArrayList<ChapterNotes> chapterNotes = new ArrayList<>();
    /**
     * Pinned so that serialized chapters stay readable while the fields keep compatible types.
     */
    private final static long serialVersionUID = 6783666874040817280L;

    /**
     * Mapped like the server fields, so a JSON isExpanded key sets it and serialization writes it
     * back. Without that key it stays false.
     */
    @Expose
    @SerializedName("isExpanded")
    private boolean isExpanded;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    /**
     * Returns the live list, not a copy, so edits by a caller change this chapter.
     */
    public ArrayList<VideoData> getVideosList() {
        return videosList;
    }

    public void setVideosList(ArrayList<VideoData> videosList) {
        this.videosList = videosList;
    }

    /**
     * @return The chapterId
     */
    public String getChapterId() {
        return chapterId;
    }

    /**
     * @param chapterId The chapter_id
     */
    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Assigns and returns the same instance, so every call in a chain modifies one object.
     */
    public ChapterData withChapterId(String chapterId) {
        this.chapterId = chapterId;
        return this;
    }

    /**
     * @return The chapterTitle
     */
    public String getChapterTitle() {
        return chapterTitle;
    }

    /**
     * @param chapterTitle The chapter_title
     */
    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public ChapterData withChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
        return this;
    }

    /**
     * @return The chapterDescription
     */
    public String getChapterDescription() {
        return chapterDescription;
    }

    /**
     * @param chapterDescription The chapter_description
     */
    public void setChapterDescription(String chapterDescription) {
        this.chapterDescription = chapterDescription;
    }

    public ChapterData withChapterDescription(String chapterDescription) {
        this.chapterDescription = chapterDescription;
        return this;
    }

    /**
     * @return The branchesStr
     */
    public String getBranchesStr() {
        return branchesStr;
    }

    /**
     * @param branchesStr The branches_str
     */
    public void setBranchesStr(String branchesStr) {
        this.branchesStr = branchesStr;
    }

    public ChapterData withBranchesStr(String branchesStr) {
        this.branchesStr = branchesStr;
        return this;
    }

    /**
     * @return The branchArr
     */
    public List<String> getBranchArr() {
        return branchArr;
    }

    /**
     * @param branchArr The branch_arr
     */
    public void setBranchArr(List<String> branchArr) {
        this.branchArr = branchArr;
    }

    public ChapterData withBranchArr(List<String> branchArr) {
        this.branchArr = branchArr;
        return this;
    }

    /**
     * @return The videoCount
     */
    public String getVideoCount() {
        return videoCount;
    }

    /**
     * @param videoCount The video_count
     */
    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public ChapterData withVideoCount(String videoCount) {
        this.videoCount = videoCount;
        return this;
    }

    /**
     * @return The viewCount
     */
    public String getViewCount() {
        return viewCount;
    }

    /**
     * @param viewCount The view_count
     */
    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public ChapterData withViewCount(String viewCount) {
        this.viewCount = viewCount;
        return this;
    }

    /**
     * @return The chapterImageUrl
     */
    public String getChapterImageUrl() {
        return chapterImageUrl;
    }

    /**
     * @param chapterImageUrl The chapter_image_url
     */
    public void setChapterImageUrl(String chapterImageUrl) {
        this.chapterImageUrl = chapterImageUrl;
    }

    public ChapterData withChapterImageUrl(String chapterImageUrl) {
        this.chapterImageUrl = chapterImageUrl;
        return this;
    }

    /**
     * @return The chapterVideoUrl
     */
    public String getChapterVideoUrl() {
        return chapterVideoUrl;
    }

    /**
     * @param chapterVideoUrl The chapter_video_url
     */
    public void setChapterVideoUrl(String chapterVideoUrl) {
        this.chapterVideoUrl = chapterVideoUrl;
    }

    public ChapterData withChapterVideoUrl(String chapterVideoUrl) {
        this.chapterVideoUrl = chapterVideoUrl;
        return this;
    }

    public ArrayList<ChapterNotes> getChapterNotes() {
        return chapterNotes;
    }

    public void setChapterNotes(ArrayList<ChapterNotes> chapterNotes) {
        this.chapterNotes = chapterNotes;
    }
}
