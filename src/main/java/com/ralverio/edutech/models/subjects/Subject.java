/*
 * Models a subject as it arrives in several JSON responses, carrying ids, display strings, price
 * and fee strings, expiry dates, purchase and subscription flags, and nested lists of ChapterData
 * chapters and ChapterNotes question papers. Gson fills each field by its serialized key, and
 * alternate names let one class read responses that spell the semester and expiry keys
 * differently. The flags are ints except isAvailablePurchase, a boolean, and isExpand is the only
 * instance field without @Expose. Both lists start empty, so a missing key never leaves them null.
 */
package com.ralverio.edutech.models.subjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.chapterdata.ChapterData;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotes;

import java.io.Serializable;
import java.util.ArrayList;

public class Subject implements Serializable {

    @SerializedName("subject_id")
    @Expose
    private String subjectId;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("subject_price")
    @Expose
    private String subjectPrice;

    /**
     * Any of these three keys fills expriyDate, and "expriy_date", spelled as shown, is the key
     * Gson writes on output, so renaming it would stop responses that use that spelling from
     * matching.
     */
    @SerializedName(value = "expriy_date",alternate = {"package_expiry_date","vasm_expiry_date"})
    @Expose
    private String expriyDate;

    @SerializedName("is_checked")
    @Expose
    private int isChecked;

    /**
     * Set to 0 explicitly; isChecked and is_purchased reach the same 0 through Java's int default
     * when their keys are missing.
     */
    @SerializedName("is_subscribed")
    @Expose
    private int isSubscribed = 0;

    @SerializedName("edu_level_id")
    @Expose
    private String edu_level_id;

    @SerializedName("branch_id")
    @Expose
    private String branch_id;

    /**
     * Accepts "semester_id", "sem_id" or "semister_id"; when more than one appears in one object,
     * Gson keeps the value of the last one it reads.
     */
    @SerializedName(value="semester_id",alternate = {"sem_id","semister_id"})
    @Expose
    private String sem_id;

    @SerializedName(value="semester_name",alternate = {"sem_name","semister_name"})
    @Expose
    private String semester_name;

    @SerializedName("is_purchased")
    @Expose
    private int is_purchased;

    @SerializedName("subject_education_level")
    @Expose
    private String    subject_education_level;

    @SerializedName("subject_university")
    @Expose
    private String    subject_university;

    @SerializedName("subject_branch")
    @Expose
    private String subject_branch;

    @SerializedName("subject_color")
    @Expose
    private String    subject_color;

    @SerializedName("subject_icon")
    @Expose
    private String    subject_icon;


    @SerializedName("subject_base_fee")
    @Expose
    private String    subject_base_fee;

    /**
     * Initialised to empty lists so that getChapterList and getQuestion_papers return a list when
     * the response omits these keys, though an explicit JSON null still replaces them with null.
     */
    @SerializedName("chapters")
    @Expose
    private ArrayList<ChapterData> chapterList = new ArrayList<>();

    @SerializedName("question_papers")
    @Expose
    private ArrayList<ChapterNotes> question_papers = new ArrayList<>();


    /**
     * Read from the camel-case key "isAvailablePurchase", unlike the snake-case keys around it;
     * isAvailablePurchase() and getisAvailablePurchase() both return this field.
     */
    @SerializedName("isAvailablePurchase")
    @Expose
    private boolean isAvailablePurchase = false;

    /**
     * Kept apart from expriyDate: this field reads "subject_expiry_date" or "sub_expiry_date", so
     * one response may fill either field or both.
     */
    @SerializedName(value = "subject_expiry_date",alternate = "sub_expiry_date")
    @Expose
    private String subject_expiry_date;

    public String getSubject_expiry_date() {
        return subject_expiry_date;
    }

    public void setSubject_expiry_date(String subject_expiry_date) {
        this.subject_expiry_date = subject_expiry_date;
    }

    public ArrayList<ChapterData> getChapterList() {
        return chapterList;
    }

    public void setChapterList(ArrayList<ChapterData> chapterList) {
        this.chapterList = chapterList;
    }

    public ArrayList<ChapterNotes> getQuestion_papers() {
        return question_papers;
    }

    public void setQuestion_papers(ArrayList<ChapterNotes> question_papers) {
        this.question_papers = question_papers;
    }

    public String getSubject_education_level() {
        return subject_education_level;
    }

    public void setSubject_education_level(String subject_education_level) {
        this.subject_education_level = subject_education_level;
    }

    public String getSubject_university() {
        return subject_university;
    }

    public void setSubject_university(String subject_university) {
        this.subject_university = subject_university;
    }

    public String getSubject_branch() {
        return subject_branch;
    }

    public void setSubject_branch(String subject_branch) {
        this.subject_branch = subject_branch;
    }

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getSubject_base_fee() {
        return subject_base_fee;
    }

    public void setSubject_base_fee(String subject_base_fee) {
        this.subject_base_fee = subject_base_fee;
    }

    /**
     * Declared explicitly, so Java-serialized Subject objects are checked against this number
     * rather than one computed from the class's fields.
     */
    private static final long serialVersionUID = -9099289177753100890L;

    public boolean isAvailablePurchase() {
        return isAvailablePurchase;
    }

    public int getIs_purchased() {
        return is_purchased;
    }

    public void setIs_purchased(int is_purchased) {
        this.is_purchased = is_purchased;
    }

    public String getEdu_level_id() {
        return edu_level_id;
    }

    public void setEdu_level_id(String edu_level_id) {
        this.edu_level_id = edu_level_id;
    }

    public String getBranch_id() {
        return branch_id;
    }

    public void setBranch_id(String branch_id) {
        this.branch_id = branch_id;
    }

    public String getSem_id() {
        return sem_id;
    }

    public void setSem_id(String sem_id) {
        this.sem_id = sem_id;
    }

    public String getSemester_name() {
        return semester_name;
    }

    public void setSemester_name(String semester_name) {
        this.semester_name = semester_name;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectPrice() {
        return subjectPrice;
    }

    public void setSubjectPrice(String subjectPrice) {
        this.subjectPrice = subjectPrice;
    }

    public String getExpriyDate() {
        return expriyDate;
    }

    public void setExpriyDate(String expriyDate) {
        this.expriyDate = expriyDate;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public void setIsSubscribed(int isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public boolean getisAvailablePurchase() {
        return isAvailablePurchase;
    }

    public void setAvailablePurchase(boolean isSection2) {
        this.isAvailablePurchase = isSection2;
    }

    private boolean isExpand = false;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Static accessor for the class's serialization version, independent of any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
