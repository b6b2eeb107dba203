/*
 * Holds one question as Gson reads it. Several keys have a snake_case name and a camelCase
 * alternate. Every scalar is kept as a String, so callers convert numbers and the approval flag
 * themselves. There are no setters, so the getters return the values exactly as parsed.
 */
package com.ralverio.edutech.models.askQuestion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for one question on a video (chat_on_doubt.php). Ids and the approval flag arrive as
 * integer text; images are file names under image_path.
 */
public class QuestionsData implements Serializable {

    /**
     * A fixed serial id keeps older serialized instances readable. If it is changed, those
     * instances can no longer be read back.
     */
    private static final long serialVersionUID = 7451170393317514396L;

    /**
     * Either key fills this field. If a reply carries both, Gson keeps the one it reads last.
     */
    @SerializedName(value = "question_id", alternate = "questionId")
    @Expose
    private String questionId;

    @SerializedName(value = "student_id", alternate = "studentId")
    @Expose
    private String studentId;

    @SerializedName(value = "is_approved", alternate = "isApproved")
    @Expose
    private String isApproved;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Only the exact key "studnet_name" matches, so a reply that sends "student_name" leaves this
     * field null.
     */
    @SerializedName("studnet_name")
    @Expose
    private String studnet_name;

    @SerializedName("studnet_profile_image")
    @Expose
    private String studnet_profile_image;

    /**
     * Empty when "images" is absent; an explicit JSON null sets null.
     */
    @SerializedName("images")
    @Expose
    private ArrayList<String> images = new ArrayList<>();

    @SerializedName(value = "image_path", alternate = "imagePath")
    @Expose
    private String imagePath;

    /**
     * This is kept as text, so it must be parsed before any arithmetic, for example "3" to 3.
     */
    @SerializedName("comment_count")
    @Expose
    private String comment_count;

    public String getQuestionId() {
        return questionId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public String getQuestion() {
        return question;
    }

    public String getDate() {
        return date;
    }

    public String getStudnet_name() {
        return studnet_name;
    }

    public String getStudnet_profile_image() {
        return studnet_profile_image;
    }

    /**
     * This returns the list itself, not a copy, so a caller that changes it changes this object.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getComment_count() {
        return comment_count;
    }
}
