/*
 * Gson model for the user record carried under DATA in LoginData: each field maps one or more JSON
 * keys, and list fields hold subjects, education entries, MCQ entries and untyped branch items.
 * Gson builds the object through its default constructor, so the field initializers run first and
 * a key missing from the JSON leaves the initial value in place. The accessors read and write
 * fields directly, with no validation or copying.
 */
package com.ralverio.edutech.models.Login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.subjects.Subject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes every list element, so Subject and
 * EducationLevelData must be serializable for it to succeed; mcqList already is.
 */
public class DataObject implements Serializable
{

    /**
     * A fixed version id keeps earlier serialized forms readable after compatible field changes;
     * changing it makes those forms unreadable.
     */
    private final static long serialVersionUID = -2708405366937996623L;
    /**
     * Gson reads either key into this field; if both appear in one object, the last one parsed
     * wins, and serialization writes only the primary name.
     */
    @SerializedName(value = "student_id",alternate = "vas_id")
    @Expose
    private String studentId;
    /**
     * Three keys feed the first-name field, so a response that sends fullname fills it with
     * whatever that key carries.
     */
    @SerializedName(value = "vas_firstname",alternate = { "first_name", "fullname" })
    @Expose
    private String vasFirstname;
    @Expose
    @SerializedName(value = "vas_email",alternate = { "email" })
    private String vasEmail;
    @Expose
    @SerializedName(value = "vas_college_address",alternate = { "college_address" })
    private String vasCollegAddress;
    @Expose
    @SerializedName(value = "vas_college_name",alternate = { "college_name" })
    private String vasCollegName;
    @Expose
    @SerializedName(value = "vas_education_id",alternate = { "education_id" })
    private String vas_education_id;
    @Expose
    @SerializedName(value = "vas_university_id",alternate = { "university_id" })
    private String university_id;
    @Expose
    @SerializedName(value = "vas_branch_id",alternate = { "branch_id" })
    private String vas_branch_id;
    @Expose
    @SerializedName("vas_address_line1")
    private String vas_address_line1;
    @Expose
    @SerializedName("vas_address_line2")
    private String vas_address_line2;
    @Expose
    @SerializedName("vas_landmark")
    private String vas_landmark;
    @Expose
    @SerializedName("vas_birth_date")
    private String vas_birth_date;
    @Expose
    @SerializedName("vas_area")
    private String vas_area;
    @Expose
    @SerializedName("vas_city")
    private String vas_city;
    @Expose
    @SerializedName("vas_whatsapp_number")
    private String vas_whatsapp_number;
    @Expose
    @SerializedName("vas_state")
    private String vas_state;
    @Expose
    @SerializedName("vas_semester_id")
    private String vas_semester_id;
    @Expose
    @SerializedName("vas_pincode")
    private String vas_pincode;
    /**
     * The education, university and branch names each accept several key spellings, including
     * vael_name and vab_name; any one that is present fills the field.
     */
    @Expose
    @SerializedName(value = "education_name",alternate = { "vas_education_name","vael_name"})
    private String education_name;
    @Expose
    @SerializedName(value = "university_name",alternate = { "vas_university_name","universityName"})
    private String university_name;
    @Expose
    @SerializedName(value = "vas_brach_name",alternate = { "brach_name","vas_branch_name","branch_name","vab_name"})
    private String brach_name;
    /**
     * profile_image is read into the same field as image_name.
     */
    @Expose
    @SerializedName(value = "image_name",alternate = {"profile_image"})
    private String image_name;
    /**
     * A JSON username key lands in this mobile field, not in a name field.
     */
    @Expose
    @SerializedName(value = "vas_mobile",alternate = {"username"})
    private String vasMobile;
    /**
     * The elements are typed Object, so Gson maps JSON objects to map instances, numbers to Double
     * and strings to String; callers must check each element's type before casting.
     */
    @Expose
    @SerializedName("branch")
    private ArrayList<Object> branch = new ArrayList<Object>();

    /**
     * Reads either subject_name or subjects as an array of Subject, and stays the empty list set
     * here when neither key is sent.
     */
    @Expose
    @SerializedName(value = "subject_name",alternate = {"subjects"})
    private ArrayList<Subject> subjectName = new ArrayList<Subject>();


    /**
     * The education list defaults to empty in the same way and also accepts education_list.
     */
    @Expose
    @SerializedName(value = "education_branch_semister_list",alternate = {"education_list"})
    private List<EducationLevelData> education_branch_semister_list = new ArrayList<>();

    /**
     * An int with no initializer reads as 0 when the key is absent; is_mcq_enabled behaves the
     * same, with its 0 set explicitly.
     */
    @Expose
    @SerializedName(value = "is_subjects_taken")
    private int is_subjects_taken;
    @Expose
    @SerializedName(value = "location_name",alternate = {"locationName"})
    private String location_name;
    /**
     * Independent of vas_city: a response that uses vas_city fills that field and leaves this one
     * null, and city, cityName or city_name do the reverse.
     */
    @Expose
    @SerializedName(value = "city",alternate = {"cityName","city_name"})
    private String city;
    /**
     * Likewise independent of vas_pincode, so the two can hold different values.
     */
    @Expose
    @SerializedName(value = "pincode",alternate = {"pincodeNumber"})
    private String pincode;
    @Expose
    @SerializedName(value ="location_id",alternate ={"locationId"} )
    private String location_id;
    @Expose
    @SerializedName(value = "video_quality",alternate = {"vas_video_quality"})
    private String video_quality;

    @Expose
    @SerializedName(value = "is_mcq_enabled",alternate = {"mcq_enabled"})
    private int is_mcq_enabled=0;

    /**
     * Accepts three key spellings for the MCQ list; an explicit JSON null replaces the empty
     * default with null.
     */
    @Expose
    @SerializedName(value = "mcqList",alternate = {"mcq_list","MCQ_LIST"})
    private ArrayList<mcqList> mcq_list=new ArrayList<>();

    public int getIs_mcq_enabled() {
        return is_mcq_enabled;
    }

    public void setIs_mcq_enabled(int is_mcq_enabled) {
        this.is_mcq_enabled = is_mcq_enabled;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's contents.
     */
    public ArrayList<mcqList> getMcq_list() {
        return mcq_list;
    }

    /**
     * Stores the given reference as is, including null.
     */
    public void setMcq_list(ArrayList<mcqList> mcq_list) {
        this.mcq_list = mcq_list;
    }

    public String getVasCollegName() {
        return vasCollegName;
    }

    public void setVasCollegName(String vasCollegName) {
        this.vasCollegName = vasCollegName;
    }

    public String getVasCollegAddress() {
        return vasCollegAddress;
    }

    public void setVasCollegAddress(String vasCollegAddress) {
        this.vasCollegAddress = vasCollegAddress;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getIs_subjects_taken() {
        return is_subjects_taken;
    }

    public void setIs_subjects_taken(int is_subjects_taken) {
        this.is_subjects_taken = is_subjects_taken;
    }

    public String getVas_education_id() {
        return vas_education_id;
    }

    public void setVas_education_id(String vas_education_id) {
        this.vas_education_id = vas_education_id;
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

    public String getEducation_name() {
        return education_name;
    }

    public void setEducation_name(String education_name) {
        this.education_name = education_name;
    }

    public String getBrach_name() {
        return brach_name;
    }

    public void setBrach_name(String brach_name) {
        this.brach_name = brach_name;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getVasFirstname() {
        return vasFirstname;
    }

    public void setVasFirstname(String vasFirstname) {
        this.vasFirstname = vasFirstname;
    }

    public String getVasEmail() {
        return vasEmail;
    }

    public void setVasEmail(String vasEmail) {
        this.vasEmail = vasEmail;
    }

    public String getVas_address_line1() {
        return vas_address_line1;
    }

    public void setVas_address_line1(String vas_address_line1) {
        this.vas_address_line1 = vas_address_line1;
    }

    public String getVas_address_line2() {
        return vas_address_line2;
    }

    public void setVas_address_line2(String vas_address_line2) {
        this.vas_address_line2 = vas_address_line2;
    }

    public String getVas_landmark() {
        return vas_landmark;
    }

    public void setVas_landmark(String vas_landmark) {
        this.vas_landmark = vas_landmark;
    }

    public String getVas_birth_date() {
        return vas_birth_date;
    }

    public void setVas_birth_date(String vas_birth_date) {
        this.vas_birth_date = vas_birth_date;
    }

    public String getVas_area() {
        return vas_area;
    }

    public void setVas_area(String vas_area) {
        this.vas_area = vas_area;
    }

    public String getVas_city() {
        return vas_city;
    }

    public void setVas_city(String vas_city) {
        this.vas_city = vas_city;
    }

    public String getVas_whatsapp_number() {
        return vas_whatsapp_number;
    }

    public void setVas_whatsapp_number(String vas_whatsapp_number) {
        this.vas_whatsapp_number = vas_whatsapp_number;
    }

    public String getVas_branch_id() {
        return vas_branch_id;
    }

    public void setVas_branch_id(String vas_branch_id) {
        this.vas_branch_id = vas_branch_id;
    }

    public String getVas_semester_id() {
        return vas_semester_id;
    }

    public void setVas_semester_id(String vas_semester_id) {
        this.vas_semester_id = vas_semester_id;
    }

    public String getVas_state() {
        return vas_state;
    }

    public void setVas_state(String vas_state) {
        this.vas_state = vas_state;
    }

    public String getVas_pincode() {
        return vas_pincode;
    }

    public void setVas_pincode(String vas_pincode) {
        this.vas_pincode = vas_pincode;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public ArrayList<Object> getBranch() {
        return branch;
    }

    public void setBranch(ArrayList<Object> branch) {
        this.branch = branch;
    }

    public String getVasMobile() {
        return vasMobile;
    }

    public void setVasMobile(String vasMobile) {
        this.vasMobile = vasMobile;
    }

    public ArrayList<Subject> getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(ArrayList<Subject> subjectName) {
        this.subjectName = subjectName;
    }

    public List<EducationLevelData> getEducation_branch_semister_list() {
        return education_branch_semister_list;
    }

    public void setEducation_branch_semister_list(List<EducationLevelData> education_branch_semister_list) {
        this.education_branch_semister_list = education_branch_semister_list;
    }

    public String getVideo_quality() {
        return video_quality;
    }

    public void setVideo_quality(String video_quality) {
        this.video_quality = video_quality;
    }

    /**
     * Static accessor for the class's version constant; it does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
