/*
 * Carries one note entry as Gson reads it: a display name, a pdf file name, the is_show gate, and
 * ids and names for the education, branch, semester, subject, chapter and topic it belongs to. The
 * semester keys accept both "semister_" and "semester_" spellings, and the chapter name accepts
 * three forms. Every field except is_show is a String. There are no setters, so values stay as
 * parsed.
 */
package com.ralverio.edutech.models.chapterwiseVideoList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one chapter note or question paper (a pdf). is_show 1 allows the download, any
 * other value shows the subscription dialog.
 */
public class ChapterNotes implements Serializable {

    /**
     * A fixed serial id keeps serialized entries readable. Changing it breaks reading ones that
     * were written before.
     */
    private static final long serialVersionUID = -4580946474624838514L;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Only the exact key "pdf_name" fills this field, and it stays null when the key is absent.
     */
    @SerializedName("pdf_name")
    @Expose
    private String pdf_name;

    /**
     * Primitive int, so it stays 0 (locked) when "is_show" is absent.
     */
    @SerializedName("is_show")
    @Expose
    private int is_show;

    /**
     * The ids are text, so "12" and "012" compare as different values.
     */
    @SerializedName("education_id")
    @Expose
    private String education_id;

    @SerializedName("education_name")
    @Expose
    private String education_name;

    @SerializedName("branch_id")
    @Expose
    private String branch_id;

    @SerializedName("branch_name")
    @Expose
    private String branch_name;

    /**
     * "semister_id" and "semester_id" both fill this field. The field and its getter keep the
     * first spelling.
     */
    @SerializedName(value = "semister_id", alternate = "semester_id")
    @Expose
    private String semister_id;

    @SerializedName(value = "semister_name", alternate = "semester_name")
    @Expose
    private String semister_name;

    @SerializedName("subject_id")
    @Expose
    private String subject_id;

    @SerializedName("subject_name")
    @Expose
    private String subject_name;

    @SerializedName(value = "chapter_id", alternate = "chapterId")
    @Expose
    private String chapterId;

    /**
     * Three keys map to this field. When a reply has more than one of them, Gson keeps the last
     * one read.
     */
    @SerializedName(value = "chapter_name", alternate = {"chapterName", "chapter_title"})
    @Expose
    private String chapterName;

    @SerializedName(value = "topic_name", alternate = "topicName")
    @Expose
    private String topicName;

    public String getName() {
        return name;
    }

    public String getPdf_name() {
        return pdf_name;
    }

    /**
     * The primitive value is returned, so callers cannot tell a missing key from an explicit 0.
     */
    public int getIs_show() {
        return is_show;
    }

    public String getEducation_id() {
        return education_id;
    }

    public String getEducation_name() {
        return education_name;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getSemister_id() {
        return semister_id;
    }

    public String getSemister_name() {
        return semister_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getTopicName() {
        return topicName;
    }
}
