/*
 * Builds each server endpoint URL as a compile-time constant by joining the host into https base
 * paths and appending a script name. Java copies these constant strings into the classes that read
 * them, so a change to the host or a path reaches a caller only after that caller is recompiled.
 */
package com.ralverio.edutech.interfaces;

public interface Urls {

    String ip="www.learning-app.example";
    /**
     * The image base and the API base share the host but differ in path; login, for example,
     * becomes the API base followed by login.php.
     */
    String baseImageUrl="https://"+ip+"/apis/uploaded-images/";
    String baseUrl="https://"+ip+"/apis/";
    /**
     * register and register_verifyOtp resolve to the same register.php URL; login and
     * forgot_password share login.php, and dashboard_subjects and favourite_videos share
     * favourite_videos.php.
     */
    String register=baseUrl+"register.php";
    String get_branches=baseUrl+"get_branches.php";
    String get_subjects=baseUrl+"get_subjects.php";
    String register2=baseUrl+"register_2.php";
    String education_level=baseUrl+"education_level.php";
    String get_semester=baseUrl+"get_semester.php";
    String registerGcmToken=baseUrl+"sync_token.php";
    String login=baseUrl+"login.php";
    String register_verifyOtp=baseUrl+"register.php";
    String dashboard_api=baseUrl+"dashboard_api.php";
    String get_notifiactions=baseUrl+"get_notifiactions.php";
    String force_register=baseUrl+"force_register.php";
    String lost_phone=baseUrl+"lost_phone.php";
    String packages=baseUrl+"packages.php";
    String get_purchase_history=baseUrl+"get_purchase_history.php";
    String offline_payment_info=baseUrl+"offline_payment_info.php";
    String payment_details=baseUrl+"payment_details.php";
    String update_payment_status=baseUrl+"update_payment_status.php";
    String dashboard_subjects=baseUrl+"favourite_videos.php";
    String get_chapter=baseUrl+"get_chapter.php";
    String get_video_details=baseUrl+"get_video_details.php";
    String chapter_notes=baseUrl+"chapter_notes.php";
    String question_papers=baseUrl+"question_papers.php";
    String get_notes=baseUrl+"get_notes.php";
    String update_notes=baseUrl+"update_notes.php";
    String favourite_videos=baseUrl+"favourite_videos.php";
    String update_rating=baseUrl+"update_rating.php";
    String askQuestion=baseUrl+"chat_on_doubt.php";
    String get_edu_uni_brnc_sub=baseUrl+"get_edu_uni_brnc_sub.php";
    String getVideoExprieList=baseUrl+"video_expire_list.php";
    String get_MCQ=baseUrl+"mcq.php";
    /**
     * These three constants and get_education_branch_semister all resolve to apis_master.php; each
     * is its own constant, so editing one leaves the others unchanged.
     */
    String get_AboutUs=baseUrl+"apis_master.php";
    String get_PrivacyPolicy=baseUrl+"apis_master.php";
    String get_termsCOnsitions=baseUrl+"apis_master.php";
    String get_static_value=baseUrl+"get_static_value.php";
    String changepassword=baseUrl+"reset_password.php";
    String forgot_password=baseUrl+"login.php";
    String feedbackUrl=baseUrl+"get_feedback.php";
    String profile=baseUrl+"profile.php";
    String office_location=baseUrl+"office_location.php";
    String get_education_branch_semister=baseUrl+"apis_master.php";
    String update_checked_subjects=baseUrl+"checked_subject.php";
    String location_master=baseUrl+"location_master.php";
    String promocode=baseUrl+"promocode.php";
}
