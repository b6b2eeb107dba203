/*
 * Holds one reply as Gson reads it. It has separate name and picture fields for a student author
 * and a teacher author, plus attached image names and their base path. user_type and image_path
 * also accept camelCase keys. There are no setters, so values stay as parsed, and getImages
 * returns the list itself.
 */
package com.ralverio.edutech.models.questionComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson model for one reply to a question. user_type "student" uses the studnet_* fields, any other
 * value the teacher_* fields.
 */
public class CommentData implements Serializable {

    /**
     * A fixed serial id keeps serialized replies readable. Changing it breaks reading ones stored
     * earlier.
     */
    private static final long serialVersionUID = -2318290496516317614L;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * This is null when neither "user_type" nor "userType" is present, so comparing it as
     * constant.equals(getUserType()) avoids a NullPointerException.
     */
    @SerializedName(value = "user_type", alternate = "userType")
    @Expose
    private String userType;

    /**
     * Only the exact key "studnet_name" fills this field, the same spelling QuestionsData uses. A
     * "student_name" key would leave it null.
     */
    @SerializedName("studnet_name")
    @Expose
    private String studnet_name;

    @SerializedName("studnet_profile_image")
    @Expose
    private String studnet_profile_image;

    /**
     * This is null whenever the reply has no "teacher_name" key. The teacher picture field behaves
     * the same way.
     */
    @SerializedName("teacher_name")
    @Expose
    private String teacher_name;

    @SerializedName("teacher_profile_image")
    @Expose
    private String teacher_profile_image;

    /**
     * A concrete ArrayList, as it is put in an Intent extra. Empty when "images" is absent.
     */
    @SerializedName("images")
    @Expose
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Either key fills this field, and with both present the last one read is kept.
     */
    @SerializedName(value = "image_path", alternate = "imagePath")
    @Expose
    private String imagePath;

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public String getUserType() {
        return userType;
    }

    public String getStudnet_name() {
        return studnet_name;
    }

    public String getStudnet_profile_image() {
        return studnet_profile_image;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTeacher_profile_image() {
        return teacher_profile_image;
    }

    /**
     * The same list object is returned each time, so a caller's edits show up in this model.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public String getImagePath() {
        return imagePath;
    }
}
