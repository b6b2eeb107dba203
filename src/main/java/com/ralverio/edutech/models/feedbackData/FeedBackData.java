/*
 * Holds one feedback item: an id and a text, each read from several possible JSON keys so question
 * and suggestion entries share this shape, plus a rating that callers set through setStarRate and
 * read with getStarRate.
 */
package com.ralverio.edutech.models.feedbackData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedBackData implements Serializable {

    @Expose
    @SerializedName(alternate = {"vftm_id", "suggestion_id"}, value = "question_id")
    private String question_id;

    @Expose
    @SerializedName(alternate = {"question_name", "suggestion_name"}, value = "vftm_type")
    private String vftm_type;

    /**
     * Carries no Gson annotations and starts at 0; it changes through setStarRate.
     */
    private int question_ans = 0;

    public int getStarRate() {
        return question_ans;
    }

    public void setStarRate(int question_ans) {
        this.question_ans = question_ans;
    }


    public String getVftm_id() {
        return question_id;
    }

    public void setVftm_id(String question_id) {
        this.question_id = question_id;
    }

    public String getVftm_type() {
        return vftm_type;
    }

    public void setVftm_type(String vftm_type) {
        this.vftm_type = vftm_type;
    }

}
