/*
 * Gathers app-wide constants: the shared-preferences file name and its key strings, user-type and
 * mode strings, and small int codes for statuses, request methods, actions and screen positions.
 * Interface fields are implicitly public static final compile-time constants, so Java copies their
 * values into the classes that use them. Several groups reuse the same int values, so a code means
 * something only within its own group.
 */
package com.ralverio.edutech.interfaces;

public interface ApplicationConfig {


    String SharedPrefName="rkeduApp";

    String USEID="USEID";
    String USERNAME= "username";
    String PASSWORD="password";
    String FCMTOKEN="FCMTOKEN";
    String FCMTOKEN_SYNC="FCMTOKEN_SYNC ";
    String ISWAKTHROUGH="ISWAKTHROUGH";
    String ISLOGGEDIN="ISLOGGEDIN";
    String ISREGISTER="ISREGISTER";
    String USERIONFO="USERIONFO";
    String USERTYPE="USERTYPE";
    String MOBILENUMBER="MOBILENUMBER";
    String SELECTEDEDUCATIONLEVEL="SELECTEDEDUCATIONLEVEL";
    String SELECTEDBRANCH="SELECTEDBRANCH";
    String SELECTEDSUBJECT="SELECTEDSUBJECT";
    String USER_TYPE_STUDENT="student";
    String STDANDRED="std";
    String SUBJECTWISE="sub";
    String LASTUSEINTERNET="LASTUSEINTERNET";
    String USERID="userid";
    String TOKEN="token";
    String ISSHOWDASHBOARDLOADING="ISSHOWDASHBOARDLOADING";
    /**
     * The status codes run -1, 0, 3, 4, so they are distinct labels with gaps, not a contiguous
     * range.
     */
    int NOTSTARTED=-1;
    int INQUEUE=0;
    int INPROGRESS=3;
    int COMPLETED=4;

    int ISFREEVIDEO=1;
    int ISPAIDVIDEO=0;

    int PHONECALL=1;
    int TEXTMESSAGE=2;
    int EMAIL=3;

    int TYPE_QUESTIONCOMMENT=1;

    int ALTSUCCESS=0;
    int SUPERVISIOR_TASK=(1);

    int REPLACE=1;
    int ADD=2;

    int SUCCESS=0;
    int FAILURE=1;

    int POST=1;
    int GET=2;
    int NOINTERNETCONNECTION=606;
    int SESSIONEXPIRE=2;

    int PAUSE=1;
    int STOP=2;

    int NOTICEBOARDFRAGMENT=1;
    int ATTENDANCEFRAGMENT=0;
    int CLASSSCHEDULEFRAGMENT=2;
    int ACTIVITYLOGFRAGMENT=3;
    int WEEKLYLOGFRAGMENT=4;
    int TEACHERSFRAGMENT=5;
    int FEESFRAGMENT=6;
    int CLASSMATESFRAGMENT=7;
    int LANDINGPAGE=1;
    int LANDINGPAGESTEP2=2;
    int FIRST_PAGE=0;
    int PAGES=2;


    float BIG_SCALE = 1.0f;
    float SMALL_SCALE = 0.7f;
    /**
     * A constant expression: 1.0f - 0.7f gives about 0.3f, the span between the two scales.
     */
    float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;
    String ROLE_PARENT = "Parent";
}
