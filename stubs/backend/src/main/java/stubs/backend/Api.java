// Stand-in for the app's PHP backend, which can't be had: every endpoint (/apis/<name>.php) and
// task the app calls, doing the work on the Store's state.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.b;
import static stubs.backend.Store.csv;
import static stubs.backend.Store.money;
import static stubs.backend.Store.n;
import static stubs.backend.Store.now;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.s;
import static stubs.backend.Store.strings;
import static stubs.backend.Store.toInt;

class Api {

    static final String EXPIRED = "Your session has expired. Please login again.";

    private final Store st;

    Api(Store st) {
        this.st = st;
    }

    // ---- envelope ----

    static JsonObject reply(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ESTATUS", status);
        o.addProperty("MESSAGE", message);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = reply(0, message);
        if (data != null) {
            o.add("DATA", data);
        }
        return o;
    }

    static JsonObject fail(String message) {
        return reply(1, message);
    }

    /** Endpoints (or endpoint/task pairs) that work without a session. */
    private static boolean open(String endpoint, String task) {
        switch (endpoint) {
            case "login":
            case "register":
            case "lost_phone":
            case "location_master":
            case "apis_master":
                return true;
            case "get_feedback":
                return task.equals("get_appreciate_queston_suggestions_values");
            default:
                return false;
        }
    }

    JsonObject handle(String endpoint, Req r) {
        String task = r.get("task");
        if (open(endpoint, task)) {
            return handleOpen(endpoint, task, r);
        }
        JsonObject u = st.userByToken(r.token());
        if (u == null) {
            return reply(2, EXPIRED);
        }
        switch (endpoint + "/" + task) {
            case "register_2/update_student": return updateStudent(u, r);
            case "get_edu_uni_brnc_sub/get_edu_uni_brnc_sub": return educationChoices(u);
            case "get_semester/get_semester": return semesters(u);
            case "checked_subject/update_checked_subjects": return checkedSubjects(u, r);
            case "profile/get_profile": return ok("", st.userJson(u));
            case "profile/update_profile": return updateProfile(u, r);
            case "profile/update_profile_photo": return profilePhoto(u, r);
            case "reset_password/reset_password": return resetPassword(u, r);
            case "dashboard_api/dashboard_api": return dashboard(u);
            case "favourite_videos/favourite_videos": return favourite(u, r);
            case "favourite_videos/get_favourite_videos": return favourites(u);
            case "get_chapter/get_chapter": return chapters(u, r);
            case "get_chapter/get_chapter_videos": return chapterVideos(u, r);
            case "get_video_details/get_video_details": return videoDetails(u, r);
            case "update_notes/update_notes": return updateNote(u, r);
            case "update_rating/update_rating": return updateRating(u, r);
            case "video_expire_list/video_expire_list": return expireList(u, r);
            case "chapter_notes/get_chapter_notes": return chapterNotes(u);
            case "question_papers/get_question_paper": return questionPapers(u);
            case "mcq/get_mcq": return mcqTest(u, r);
            case "chat_on_doubt/get_question": return questions(u, r, "list");
            case "chat_on_doubt/get_searched_question": return questions(u, r, "search");
            case "chat_on_doubt/get_suggestions": return questions(u, r, "suggest");
            case "chat_on_doubt/get_question_details": return questionDetails(u, r);
            case "chat_on_doubt/delete_question": return deleteQuestion(u, r);
            case "chat_on_doubt/get_comments": return comments(u, r);
            case "chat_on_doubt/save_question": return saveQuestion(u, r);
            case "chat_on_doubt/add_comments": return addComment(u, r);
            case "get_notifiactions/get_notification": return notifications(u, r);
            case "get_feedback/save_appreciate_question_suggestion_values": return saveFeedback(u, r);
            case "packages/get_package": return packages(u);
            case "promocode/promocode_details": return promocode(u, r);
            case "payment_details/payment_details": return paymentDetails(u, r);
            case "update_payment_status/update_payment_status": return paymentStatus(u, r);
            case "offline_payment_info/save_offline_payment": return offlinePayment(u, r);
            case "office_location/get_office_locations": return officeLocations();
            case "get_purchase_history/get_purchase_history": return purchaseHistory(u);
            default: return fail("Unknown request: " + endpoint + ".php task " + task);
        }
    }

    private JsonObject handleOpen(String endpoint, String task, Req r) {
        switch (endpoint + "/" + task) {
            case "login/login": return login(r);
            case "login/forgot_password": return forgotPassword(r);
            case "register/genarate_otp": return generateOtp(r);
            case "register/validate_otp": return validateOtp(r);
            case "lost_phone/lost_phone": return lostPhone(r);
            case "location_master/get_location": return locations();
            case "apis_master/get_education_branch_semister": return educationBranchSemester();
            case "apis_master/about_us": return staticPage("about_us");
            case "apis_master/terms_and_conditions": return staticPage("terms");
            case "apis_master/privacy_policy": return staticPage("privacy");
            case "get_feedback/get_appreciate_queston_suggestions_values": return feedbackTypes();
            default: return fail("Unknown request: " + endpoint + ".php task " + task);
        }
    }

    // ---- accounts ----

    private JsonObject login(Req r) {
        JsonObject u = st.find("users", "vas_mobile", r.get("vas_mobile"));
        if (u == null) {
            return fail("This mobile number is not registered. Please register first.");
        }
        if (!s(u, "password").equals(r.fields.get("vas_password") == null ? "" : r.fields.get("vas_password"))) {
            return fail("Invalid mobile number or password.");
        }
        if (!b(u, "verified")) {
            JsonObject o = reply(2, "Your mobile number is not verified yet. Proceed to verify it with an OTP.");
            o.add("DATA", st.userJson(u));
            return o;
        }
        if (r.has("vas_token")) {
            u.addProperty("vas_token", r.get("vas_token"));
        }
        JsonObject o = ok("Login successful.", st.userJson(u));
        o.addProperty("SESSION_ID", st.issueToken(u));
        return o;
    }

    private JsonObject forgotPassword(Req r) {
        JsonObject u = st.find("users", "vas_mobile", r.get("mobile"));
        if (u == null) {
            return fail("This mobile number is not registered.");
        }
        String password = Store.digits(6);
        u.addProperty("password", password);
        st.sms(s(u, "vas_mobile"), password);
        return ok("A new password has been sent to your mobile number by SMS.", null);
    }

    private JsonObject generateOtp(Req r) {
        String mobile = r.get("vas_mobile");
        if (!mobile.matches("\\d{10}")) {
            return fail("Enter a valid 10 digit mobile number.");
        }
        JsonObject u = st.find("users", "vas_mobile", mobile);
        if (u != null && b(u, "verified")) {
            return fail("This mobile number is already registered. Please login.");
        }
        String location = r.get("vas_location");
        if (location.length() > 0 && st.find("locations", "location_id", location) == null) {
            return fail("Select a valid location.");
        }
        if (u == null) {
            if (r.get("fullname").isEmpty() || location.isEmpty()) {
                return fail("Enter your name and select your location.");
            }
            u = new JsonObject();
            u.addProperty("student_id", st.nextId("users", "student_id"));
            u.addProperty("vas_mobile", mobile);
            u.addProperty("verified", false);
            u.addProperty("is_mcq_enabled", 0);
            u.add("subject_ids", new JsonArray());
            arr(st.db, "users").add(u);
        }
        for (String[] k : new String[][]{{"fullname", "vas_firstname"}, {"vas_email", "vas_email"},
                {"vas_location", "location_id"}, {"vas_token", "vas_token"}}) {
            if (r.get(k[0]).length() > 0) {
                u.addProperty(k[1], r.get(k[0]));
            }
        }
        String otp = Store.digits(6);
        u.addProperty("otp", otp);
        st.sms(mobile, otp);
        return ok("An OTP has been sent to " + mobile + ".", null);
    }

    private JsonObject validateOtp(Req r) {
        JsonObject u = st.find("users", "vas_mobile", r.get("vas_mobile"));
        if (u == null) {
            return fail("This mobile number is not registered.");
        }
        if (s(u, "otp").isEmpty() || !s(u, "otp").equals(r.get("otp"))) {
            return fail("The OTP you entered is not valid.");
        }
        u.remove("otp");
        u.addProperty("verified", true);
        if (s(u, "password").isEmpty()) {
            // no password chosen at sign-up: one is generated and sent by SMS
            u.addProperty("password", Store.digits(6));
            st.sms(s(u, "vas_mobile"), s(u, "password"));
        }
        JsonObject o = ok("Your mobile number is verified.", st.userJson(u));
        o.addProperty("SESSION_ID", st.issueToken(u));
        return o;
    }

    private JsonObject lostPhone(Req r) {
        JsonObject u = st.find("users", "vas_mobile", r.get("email"));
        if (u == null) {
            return fail("This mobile number is not registered.");
        }
        st.dropTokens(u);
        u.addProperty("vas_token", "");
        String email = s(u, "vas_email");
        System.out.println("EMAIL to " + email + ": all devices of " + s(u, "vas_mobile") + " were logged out");
        return ok("We have logged out your account from all devices and sent the details to " + email + ".", null);
    }

    private JsonObject resetPassword(JsonObject u, Req r) {
        String newPassword = r.get("newPassword");
        if (!s(u, "password").equals(r.get("oldPassword"))) {
            return fail("Your old password is not correct.");
        }
        if (newPassword.length() < 4) {
            return fail("Password should be more than 4 character");
        }
        if (!newPassword.equals(r.get("confirm_password"))) {
            return fail("New and confirm password do not match.");
        }
        u.addProperty("password", newPassword);
        return ok("Password changed successfully.", null);
    }

    /** The chosen MCQ test as the HTML page the app's web view shows. */
    private JsonObject mcqTest(JsonObject u, Req r) {
        for (JsonElement m : st.userJson(u).getAsJsonArray("mcqList")) {
            if (s(m.getAsJsonObject(), "id").equals(r.get("mcq_id"))) {
                return ok("", new JsonPrimitive("<h2>" + s(m.getAsJsonObject(), "title") + "</h2><p>Answer each question, then submit.</p>"));
            }
        }
        return fail("No such test.");
    }

    // ---- registration and profile ----

    private JsonObject updateStudent(JsonObject u, Req r) {
        JsonObject level = st.level(r.get("educationLevelId"));
        JsonObject branch = st.branch(r.get("branchId"));
        JsonObject uni = st.find("universities", "university_id", r.get("universityId"));
        if (level == null || branch == null || uni == null || !s(branch, "vael_id").equals(s(level, "vael_id"))
                || !strings(uni, "branch_ids").contains(s(branch, "branch_id"))) {
            return fail("Select a valid education level, university and branch.");
        }
        setBranch(u, s(level, "vael_id"), s(branch, "branch_id"));
        u.addProperty("vas_university_id", s(uni, "university_id"));
        return ok("Education details saved.", st.userJson(u));
    }

    /** Sets level and branch; chosen subjects of another branch are dropped. */
    private void setBranch(JsonObject u, String levelId, String branchId) {
        u.addProperty("vas_education_id", levelId);
        u.addProperty("vas_branch_id", branchId);
        JsonArray kept = new JsonArray();
        for (String sid : strings(u, "subject_ids")) {
            JsonObject sem = st.semester(s(st.subject(sid), "vasem_id"));
            if (s(sem, "branch_id").equals(branchId)) {
                kept.add(sid);
            }
        }
        u.add("subject_ids", kept);
    }

    private JsonArray universitiesJson(JsonObject u, JsonObject level, boolean autonomous) {
        JsonArray out = new JsonArray();
        for (JsonObject uni : st.where("universities", "vael_id", s(level, "vael_id"))) {
            if (b(uni, "autonomous") != autonomous) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("university_id", s(uni, "university_id"));
            o.addProperty("university_name", s(uni, "university_name"));
            o.addProperty("university_icon", st.media(s(uni, "university_icon")));
            o.addProperty("university_color", s(uni, "university_color"));
            boolean taken = s(uni, "university_id").equals(s(u, "vas_university_id"));
            JsonObject mine = st.find("universities", "university_id", s(u, "vas_university_id"));
            if (b(uni, "autonomous_group") && mine != null && b(mine, "autonomous")
                    && s(mine, "vael_id").equals(s(level, "vael_id"))) {
                taken = true;
            }
            o.addProperty("student_taken", taken ? 1 : 0);
            JsonArray branches = new JsonArray();
            for (String bid : strings(uni, "branch_ids")) {
                JsonObject bo = st.branchJson(st.branch(bid));
                bo.addProperty("student_taken", bid.equals(s(u, "vas_branch_id")) && taken ? 1 : 0);
                branches.add(bo);
            }
            o.add("branch_list", branches);
            if (b(uni, "autonomous_group")) {
                o.add("autonomus_data", universitiesJson(u, level, true));
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject educationChoices(JsonObject u) {
        JsonArray levels = new JsonArray();
        for (JsonObject l : st.all("education_levels")) {
            JsonObject lo = st.levelJson(l);
            lo.addProperty("student_taken", s(l, "vael_id").equals(s(u, "vas_education_id")) ? 1 : 0);
            lo.add("university_data", universitiesJson(u, l, false));
            lo.add("autonomus_data", universitiesJson(u, l, true));
            levels.add(lo);
        }
        return ok("", levels);
    }

    private JsonObject semesters(JsonObject u) {
        JsonObject level = st.level(s(u, "vas_education_id"));
        JsonObject branch = st.branch(s(u, "vas_branch_id"));
        if (level == null || branch == null) {
            return ok("Please select your education level and branch first.", new JsonArray());
        }
        JsonArray sems = new JsonArray();
        for (JsonObject sem : st.where("semesters", "branch_id", s(branch, "branch_id"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject subj : st.where("subjects", "vasem_id", s(sem, "vasem_id"))) {
                subs.add(st.subjectJson(u, subj));
            }
            JsonObject so = st.semesterJson(sem);
            so.add("subject_name", subs);
            sems.add(so);
        }
        JsonArray branches = new JsonArray();
        if (sems.size() > 0) {
            JsonObject bo = st.branchJson(branch);
            bo.add("semister_list", sems);
            branches.add(bo);
        }
        JsonObject lo = st.levelJson(level);
        lo.add("branch_list", branches);
        JsonArray data = new JsonArray();
        data.add(lo);
        return ok(sems.size() > 0 ? "" : "No semister available for this branch", data);
    }

    private JsonObject checkedSubjects(JsonObject u, Req r) {
        List<String> ids = csv(r.get("subject_ids"));
        if (ids.isEmpty()) {
            return fail("Min one subject need to select");
        }
        for (String id : ids) {
            if (st.subject(id) == null) {
                return fail("Unknown subject " + id + ".");
            }
        }
        u.add("subject_ids", Store.jsonStrings(ids));
        return ok("Your subjects are saved.", st.userJson(u));
    }

    private JsonObject updateProfile(JsonObject u, Req r) {
        String location = r.get("vas_location");
        if (location.length() > 0 && st.find("locations", "location_id", location) == null) {
            return fail("Select a valid location.");
        }
        String levelId = r.has("vas_education_id") ? r.get("vas_education_id") : s(u, "vas_education_id");
        String branchId = r.has("vas_branch_id") ? r.get("vas_branch_id") : s(u, "vas_branch_id");
        if (!levelId.equals(s(u, "vas_education_id")) || !branchId.equals(s(u, "vas_branch_id"))) {
            JsonObject branch = st.branch(branchId);
            if (st.level(levelId) == null || branch == null || !s(branch, "vael_id").equals(levelId)) {
                return fail("Select a valid education level and branch.");
            }
            setBranch(u, levelId, branchId);
        }
        String[][] keys = {{"fullname", "vas_firstname"}, {"vas_email", "vas_email"}, {"vas_location", "location_id"},
                {"vas_college_name", "vas_college_name"}, {"vas_college_address", "vas_college_address"},
                {"vas_address_line1", "vas_address_line1"},
                {"vas_city", "vas_city"}, {"vas_state", "vas_state"}, {"vas_pincode", "vas_pincode"},
                {"vas_video_quality", "video_quality"}};
        for (String[] k : keys) {
            if (r.has(k[0])) {
                u.addProperty(k[1], r.get(k[0]));
            }
        }
        if (r.has("vas_address_line1")) {
            // the app sends both address lines joined in line 1
            u.addProperty("vas_address_line2", "");
        }
        JsonArray data = new JsonArray();
        data.add(st.userJson(u));
        JsonObject o = ok("Profile updated successfully.", null);
        o.add("data", data);
        return o;
    }

    private JsonObject profilePhoto(JsonObject u, Req r) {
        Req.Upload f = r.files.get("profile_image");
        if (f == null || f.bytes.length == 0) {
            return fail("Select a photo to upload.");
        }
        String name = "profile_" + s(u, "student_id") + "_" + Store.digits(6) + ".jpg";
        st.uploads.put(name, f.bytes);
        u.addProperty("image", name);
        return ok("Profile photo updated.", null);
    }

    private JsonObject locations() {
        JsonArray out = new JsonArray();
        for (JsonObject l : st.all("locations")) {
            JsonObject o = new JsonObject();
            o.addProperty("location_id", n(l, "location_id"));
            o.addProperty("location_name", s(l, "location_name"));
            o.addProperty("city", s(l, "city"));
            o.addProperty("pincode", s(l, "pincode"));
            out.add(o);
        }
        return ok("", out);
    }

    private JsonObject educationBranchSemester() {
        JsonArray out = new JsonArray();
        for (JsonObject l : st.all("education_levels")) {
            JsonObject lo = st.levelJson(l);
            JsonArray branches = new JsonArray();
            for (JsonObject br : st.where("branches", "vael_id", s(l, "vael_id"))) {
                JsonObject bo = st.branchJson(br);
                JsonArray sems = new JsonArray();
                for (JsonObject sem : st.where("semesters", "branch_id", s(br, "branch_id"))) {
                    sems.add(st.semesterJson(sem));
                }
                bo.add("semister_list", sems);
                branches.add(bo);
            }
            lo.add("branch_list", branches);
            out.add(lo);
        }
        return ok("", out);
    }

    /** about_us, terms and privacy pages: DATA is the page's HTML. */
    private JsonObject staticPage(String key) {
        return ok("", Store.str(s(obj(st.db, "pages"), key)));
    }

    // ---- learning ----

    private JsonObject dashboard(JsonObject u) {
        JsonObject d = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonObject bn : st.all("banners")) {
            JsonObject o = new JsonObject();
            o.addProperty("banner_news_desc", s(bn, "banner_news_desc"));
            o.addProperty("banner_news_photo", st.media(s(bn, "image")));
            banners.add(o);
        }
        d.add("banner_news", banners);
        JsonArray subjects = new JsonArray();
        for (String sid : strings(u, "subject_ids")) {
            JsonObject subj = st.subject(sid);
            if (subj != null) {
                subjects.add(st.subjectJson(u, subj));
            }
        }
        d.add("dashboard_subjects", subjects);
        List<JsonObject> views = st.where("views", "student_id", s(u, "student_id"));
        Collections.sort(views, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject c) {
                return s(c, "last").compareTo(s(a, "last"));
            }
        });
        JsonArray watched = new JsonArray();
        for (JsonObject v : views) {
            JsonObject video = st.video(s(v, "video_id"));
            if (video != null) {
                watched.add(st.videoJson(u, video));
            }
        }
        d.add("last_watched_videos", watched);
        return ok("", d);
    }

    private JsonObject favourite(JsonObject u, Req r) {
        JsonObject v = st.video(r.get("videoId"));
        if (v == null) {
            return fail("Video not found.");
        }
        boolean add = r.get("isFavourite").equals("1");
        for (JsonObject f : st.where("favourites", "student_id", s(u, "student_id"))) {
            if (s(f, "video_id").equals(s(v, "video_id"))) {
                st.remove("favourites", f);
            }
        }
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("student_id", s(u, "student_id"));
            f.addProperty("video_id", n(v, "video_id"));
            arr(st.db, "favourites").add(f);
            return ok("Video added to your favourites.", null);
        }
        return ok("Video removed from your favourites.", null);
    }

    /** Groups rows by semester > subject > chapter under one level and branch (the app reads [0][0]). */
    private JsonArray tree(JsonObject u, Map<JsonObject, JsonArray> byChapter, String rowsKey) {
        Map<String, Map<String, List<JsonObject>>> sems = new LinkedHashMap<>();
        JsonObject firstBranch = null;
        for (JsonObject ch : byChapter.keySet()) {
            JsonObject subj = st.subject(s(ch, "subject_id"));
            if (firstBranch == null) {
                firstBranch = st.branch(s(st.semester(s(subj, "vasem_id")), "branch_id"));
            }
            Map<String, List<JsonObject>> subs = sems.get(s(subj, "vasem_id"));
            if (subs == null) {
                subs = new LinkedHashMap<>();
                sems.put(s(subj, "vasem_id"), subs);
            }
            if (!subs.containsKey(s(subj, "subject_id"))) {
                subs.put(s(subj, "subject_id"), new ArrayList<JsonObject>());
            }
            subs.get(s(subj, "subject_id")).add(ch);
        }
        JsonArray data = new JsonArray();
        if (sems.isEmpty()) {
            return data;
        }
        JsonObject branch = st.branch(s(u, "vas_branch_id"));
        if (branch == null) {
            branch = firstBranch;
        }
        JsonArray semArr = new JsonArray();
        for (Map.Entry<String, Map<String, List<JsonObject>>> se : sems.entrySet()) {
            JsonArray subArr = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> sub : se.getValue().entrySet()) {
                JsonObject so = st.subjectJson(u, st.subject(sub.getKey()));
                JsonArray chapters = new JsonArray();
                for (JsonObject ch : sub.getValue()) {
                    JsonObject co = new JsonObject();
                    co.addProperty("chapter_id", s(ch, "chapter_id"));
                    co.addProperty("chapter_title", s(ch, "chapter_title"));
                    co.addProperty("branches_str", s(ch, "branches_str"));
                    co.add(rowsKey, byChapter.get(ch));
                    chapters.add(co);
                }
                so.add("chapters", chapters);
                subArr.add(so);
            }
            JsonObject semo = st.semesterJson(st.semester(se.getKey()));
            semo.add("subject_name", subArr);
            semArr.add(semo);
        }
        JsonObject bo = st.branchJson(branch);
        bo.add("semister_list", semArr);
        JsonArray branches = new JsonArray();
        branches.add(bo);
        JsonObject lo = st.levelJson(st.level(s(branch, "vael_id")));
        lo.add("branch_list", branches);
        data.add(lo);
        return data;
    }

    private JsonObject favourites(JsonObject u) {
        Map<JsonObject, JsonArray> byChapter = new LinkedHashMap<>();
        for (JsonObject f : st.where("favourites", "student_id", s(u, "student_id"))) {
            JsonObject v = st.video(s(f, "video_id"));
            JsonObject ch = v == null ? null : st.chapter(s(v, "chapter_id"));
            if (ch == null) {
                continue;
            }
            if (!byChapter.containsKey(ch)) {
                byChapter.put(ch, new JsonArray());
            }
            byChapter.get(ch).add(st.videoJson(u, v));
        }
        JsonArray data = tree(u, byChapter, "videos");
        return ok(data.size() == 0 ? "You have not added any favourite videos yet." : "", data);
    }

    private JsonObject chapterJson(JsonObject u, JsonObject ch) {
        List<JsonObject> videos = st.where("videos", "chapter_id", s(ch, "chapter_id"));
        int watched = 0;
        for (JsonObject v : videos) {
            for (JsonObject view : st.where("views", "student_id", s(u, "student_id"))) {
                if (s(view, "video_id").equals(s(v, "video_id"))) {
                    watched++;
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("chapter_id", s(ch, "chapter_id"));
        o.addProperty("chapter_title", s(ch, "chapter_title"));
        o.addProperty("branches_str", s(ch, "branches_str"));
        o.addProperty("video_count", String.valueOf(videos.size()));
        o.addProperty("view_count", String.valueOf(watched));
        return o;
    }

    private JsonObject chapters(JsonObject u, Req r) {
        JsonObject subj = st.subject(r.get("subject_id"));
        if (subj == null) {
            return fail("Subject not found.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject ch : st.where("chapters", "subject_id", s(subj, "subject_id"))) {
            list.add(chapterJson(u, ch));
        }
        JsonObject d = new JsonObject();
        d.add("chapter_details", list);
        return ok(list.size() == 0 ? "Chapters of this subject will be added soon." : "", d);
    }

    private JsonArray notesOf(JsonObject u, JsonObject ch) {
        JsonArray notes = new JsonArray();
        JsonObject subj = st.subject(s(ch, "subject_id"));
        for (JsonObject note : st.where("notes", "chapter_id", s(ch, "chapter_id"))) {
            notes.add(st.noteJson(u, note, ch, subj));
        }
        return notes;
    }

    private JsonObject chapterVideos(JsonObject u, Req r) {
        JsonObject ch = st.chapter(r.get("chapter_id"));
        if (ch == null) {
            return fail("Chapter not found.");
        }
        JsonArray videos = new JsonArray();
        for (JsonObject v : st.where("videos", "chapter_id", s(ch, "chapter_id"))) {
            videos.add(st.videoJson(u, v));
        }
        JsonObject o = ok("", videos);
        o.add("notes", notesOf(u, ch));
        return o;
    }

    private List<JsonObject> visibleQuestions(JsonObject u, String videoId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : st.where("questions", "video_id", videoId)) {
            if (s(q, "is_approved").equals("1") || s(q, "student_id").equals(s(u, "student_id"))) {
                out.add(q);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject c) {
                return s(c, "date").compareTo(s(a, "date"));
            }
        });
        return out;
    }

    private JsonObject videoDetails(JsonObject u, Req r) {
        JsonObject v = st.video(r.get("video_id"));
        if (v == null) {
            return fail("Video not found.");
        }
        if (!st.videoOpen(u, v)) {
            return fail("This video is part of a paid course. Please subscribe to watch it.");
        }
        JsonObject view = null;
        for (JsonObject w : st.where("views", "student_id", s(u, "student_id"))) {
            if (s(w, "video_id").equals(s(v, "video_id"))) {
                view = w;
            }
        }
        if (view == null) {
            view = new JsonObject();
            view.addProperty("student_id", s(u, "student_id"));
            view.addProperty("video_id", n(v, "video_id"));
            view.addProperty("count", 0);
            arr(st.db, "views").add(view);
        }
        view.addProperty("count", n(view, "count") + 1);
        view.addProperty("last", now());
        int views = 0;
        for (JsonObject w : st.where("views", "video_id", s(v, "video_id"))) {
            views += n(w, "count");
        }
        int mine = 0;
        int sum = 0;
        List<JsonObject> ratings = st.where("ratings", "video_id", s(v, "video_id"));
        for (JsonObject rt : ratings) {
            sum += n(rt, "rating");
            if (s(rt, "student_id").equals(s(u, "student_id"))) {
                mine = n(rt, "rating");
            }
        }
        String note = "";
        for (JsonObject nt : st.where("video_notes", "student_id", s(u, "student_id"))) {
            if (s(nt, "video_id").equals(s(v, "video_id"))) {
                note = s(nt, "notes");
            }
        }
        JsonObject d = st.videoJson(u, v);
        d.addProperty("student_video_note", note);
        d.addProperty("video_description", s(v, "video_description"));
        d.addProperty("view_count", views);
        d.addProperty("my_rating", mine);
        d.addProperty("avg_rating", ratings.isEmpty() ? 0 : Math.round((float) sum / ratings.size()));
        d.addProperty("question_count", String.valueOf(visibleQuestions(u, s(v, "video_id")).size()));
        d.addProperty("video_quality", s(u, "video_quality"));
        JsonArray related = new JsonArray();
        for (JsonObject other : st.where("videos", "chapter_id", s(v, "chapter_id"))) {
            related.add(st.videoJson(u, other));
        }
        d.add("video_list", related);
        return ok("", d);
    }

    private JsonObject updateNote(JsonObject u, Req r) {
        JsonObject v = st.video(r.get("video_id"));
        if (v == null) {
            return fail("Video not found.");
        }
        for (JsonObject nt : st.where("video_notes", "student_id", s(u, "student_id"))) {
            if (s(nt, "video_id").equals(s(v, "video_id"))) {
                st.remove("video_notes", nt);
            }
        }
        JsonObject nt = new JsonObject();
        nt.addProperty("student_id", s(u, "student_id"));
        nt.addProperty("video_id", n(v, "video_id"));
        nt.addProperty("notes", r.get("notes"));
        nt.addProperty("date", now());
        arr(st.db, "video_notes").add(nt);
        return ok(r.get("notes").isEmpty() ? "Your note has been cleared." : "Your note has been saved.", null);
    }

    private JsonObject updateRating(JsonObject u, Req r) {
        JsonObject v = st.video(r.get("video_id"));
        int rating = toInt(r.get("rating"), 0);
        if (v == null) {
            return fail("Video not found.");
        }
        if (rating < 1 || rating > 5) {
            return fail("Select a rating from 1 to 5.");
        }
        for (JsonObject rt : st.where("ratings", "student_id", s(u, "student_id"))) {
            if (s(rt, "video_id").equals(s(v, "video_id"))) {
                st.remove("ratings", rt);
            }
        }
        JsonObject rt = new JsonObject();
        rt.addProperty("student_id", s(u, "student_id"));
        rt.addProperty("video_id", n(v, "video_id"));
        rt.addProperty("rating", rating);
        arr(st.db, "ratings").add(rt);
        return ok("Thank you for rating this video.", null);
    }

    private JsonObject expireList(JsonObject u, Req r) {
        JsonArray out = new JsonArray();
        for (String id : csv(r.get("videoIds"))) {
            JsonObject v = st.video(id);
            JsonObject o = new JsonObject();
            o.addProperty("video_id", toInt(id, 0));
            o.addProperty("isExpried", v == null || !st.videoOpen(u, v));
            out.add(o);
        }
        return ok("", out);
    }

    private JsonObject chapterNotes(JsonObject u) {
        Map<JsonObject, JsonArray> byChapter = new LinkedHashMap<>();
        for (String sid : strings(u, "subject_ids")) {
            for (JsonObject ch : st.where("chapters", "subject_id", sid)) {
                JsonArray notes = notesOf(u, ch);
                if (notes.size() > 0) {
                    byChapter.put(ch, notes);
                }
            }
        }
        JsonArray data = tree(u, byChapter, "notes");
        return ok(data.size() == 0 ? "Notes are not added yet. Please check this section soon." : "", data);
    }

    private JsonObject questionPapers(JsonObject u) {
        Map<String, JsonArray> bySemester = new LinkedHashMap<>();
        for (String sid : strings(u, "subject_ids")) {
            JsonObject subj = st.subject(sid);
            JsonArray papers = new JsonArray();
            for (JsonObject p : st.where("question_papers", "subject_id", sid)) {
                papers.add(st.noteJson(u, p, null, subj));
            }
            if (subj == null || papers.size() == 0) {
                continue;
            }
            JsonObject so = st.subjectJson(u, subj);
            so.add("question_papers", papers);
            if (!bySemester.containsKey(s(subj, "vasem_id"))) {
                bySemester.put(s(subj, "vasem_id"), new JsonArray());
            }
            bySemester.get(s(subj, "vasem_id")).add(so);
        }
        JsonArray data = new JsonArray();
        if (!bySemester.isEmpty()) {
            JsonArray sems = new JsonArray();
            for (Map.Entry<String, JsonArray> e : bySemester.entrySet()) {
                JsonObject semo = st.semesterJson(st.semester(e.getKey()));
                semo.add("subject_name", e.getValue());
                sems.add(semo);
            }
            JsonObject lo = st.levelJson(st.level(s(u, "vas_education_id")));
            lo.add("semister_list", sems);
            data.add(lo);
        }
        return ok(data.size() == 0 ? "Question paper not added.Please check this section soon" : "", data);
    }

    // ---- questions and replies ----

    private JsonArray page(List<JsonObject> rows, Req r, boolean questions) {
        int size = Math.max(1, n(obj(st.db, "settings"), "page_size"));
        int page = Math.max(1, toInt(r.get("page"), 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(questions ? st.questionJson(rows.get(i)) : st.commentJson(rows.get(i)));
        }
        return out;
    }

    private static List<String> words(String text, int minLength) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.US).split("[^\\p{L}\\p{N}]+")) {
            if (w.length() >= minLength) {
                out.add(w);
            }
        }
        return out;
    }

    private JsonObject questions(JsonObject u, Req r, String mode) {
        if (st.video(r.get("video_id")) == null) {
            return fail("Video not found.");
        }
        List<JsonObject> rows = visibleQuestions(u, r.get("video_id"));
        String text = r.get("question");
        if (!mode.equals("list")) {
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject q : rows) {
                List<String> have = words(s(q, "question"), 1);
                List<String> want = words(text, mode.equals("search") ? 1 : 4);
                boolean hit = mode.equals("search") ? !want.isEmpty() && have.containsAll(want) : false;
                if (mode.equals("suggest")) {
                    for (String w : want) {
                        hit |= have.contains(w);
                    }
                }
                if (mode.equals("search") && !hit && text.length() > 0) {
                    hit = s(q, "question").toLowerCase(Locale.US).contains(text.toLowerCase(Locale.US));
                }
                if (hit) {
                    matched.add(q);
                }
            }
            rows = matched;
        }
        if (mode.equals("suggest")) {
            JsonArray all = new JsonArray();
            for (JsonObject q : rows) {
                all.add(st.questionJson(q));
            }
            return ok(all.size() == 0 ? "No similar questions found." : "", all);
        }
        JsonArray data = page(rows, r, true);
        return ok(data.size() == 0 ? (mode.equals("search") ? "No matching questions found." : "No questions asked yet.") : "", data);
    }

    private JsonObject questionDetails(JsonObject u, Req r) {
        JsonObject q = st.find("questions", "question_id", r.get("question_id"));
        if (q == null || !(s(q, "is_approved").equals("1") || s(q, "student_id").equals(s(u, "student_id")))) {
            return fail("This question is not available.");
        }
        JsonArray data = new JsonArray();
        data.add(st.questionJson(q));
        return ok("", data);
    }

    private JsonObject deleteQuestion(JsonObject u, Req r) {
        JsonObject q = st.find("questions", "question_id", r.get("question_id"));
        if (q == null) {
            return fail("This question is not available.");
        }
        if (!s(q, "student_id").equals(s(u, "student_id")) || !s(q, "is_approved").equals("0")) {
            return fail("Only your own questions can be deleted, and only before they are approved.");
        }
        for (JsonObject c : st.where("comments", "question_id", s(q, "question_id"))) {
            st.remove("comments", c);
        }
        st.remove("questions", q);
        return ok("Your question has been deleted.", null);
    }

    private JsonObject comments(JsonObject u, Req r) {
        JsonObject q = st.find("questions", "question_id", r.get("question_id"));
        if (q == null) {
            return fail("This question is not available.");
        }
        List<JsonObject> rows = st.where("comments", "question_id", s(q, "question_id"));
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject c) {
                return s(a, "date").compareTo(s(c, "date"));
            }
        });
        JsonArray data = page(rows, r, false);
        return ok(data.size() == 0 ? "No reply available" : "", data);
    }

    /** Stores the uploaded image_1..image_5 parts and returns their file names. */
    private JsonArray storeImages(Req r, String prefix) {
        JsonArray names = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            Req.Upload f = r.files.get("image_" + i);
            if (f != null && f.bytes.length > 0) {
                String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')).toLowerCase(Locale.US) : ".jpg";
                String name = prefix + "_" + i + (ext.matches("\\.(jpg|jpeg|png)") ? ext : ".jpg");
                st.uploads.put(name, f.bytes);
                names.add(name);
            }
        }
        return names;
    }

    private JsonObject saveQuestion(JsonObject u, Req r) {
        JsonObject v = st.video(r.get("vvq_video_id"));
        if (v == null) {
            return fail("Video not found.");
        }
        if (r.get("vvq_question").isEmpty()) {
            return fail("Enter Question");
        }
        String id = st.nextId("questions", "question_id");
        JsonObject q = new JsonObject();
        q.addProperty("question_id", id);
        q.addProperty("video_id", n(v, "video_id"));
        q.addProperty("student_id", s(u, "student_id"));
        q.addProperty("question", r.get("vvq_question"));
        q.addProperty("date", now());
        q.addProperty("is_approved", "0");
        q.addProperty("is_anonymous", r.get("vvq_is_anonymous").equals("1") ? "1" : "0");
        q.add("images", storeImages(r, "question_" + id));
        arr(st.db, "questions").add(q);
        return ok("Your Question Successfully Posted", null);
    }

    private JsonObject addComment(JsonObject u, Req r) {
        JsonObject q = st.find("questions", "question_id", r.get("vqc_question_id"));
        if (q == null) {
            return fail("This question is not available.");
        }
        if (r.get("vqc_comment").isEmpty()) {
            return fail("Enter your reply.");
        }
        String id = st.nextId("comments", "comment_id");
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", id);
        c.addProperty("question_id", s(q, "question_id"));
        c.addProperty("user_type", "student");
        c.addProperty("author_id", s(u, "student_id"));
        c.addProperty("comment", r.get("vqc_comment"));
        c.addProperty("date", now());
        c.add("images", storeImages(r, "comment_" + id));
        arr(st.db, "comments").add(c);
        JsonArray data = new JsonArray();
        data.add(st.commentJson(c));
        return ok("Comment added successfully", data);
    }

    // ---- notifications, feedback ----

    private JsonObject notifications(JsonObject u, Req r) {
        List<JsonObject> mine = st.where("notifications", "student_id", s(u, "student_id"));
        if (r.has("notification_id")) {
            for (JsonObject nt : mine) {
                if (s(nt, "vn_notification_id").equals(r.get("notification_id"))) {
                    nt.addProperty("vn_is_read", 1);
                    return ok("", null);
                }
            }
            return fail("Notification not found.");
        }
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject c) {
                return s(c, "vn_creation_timestamp").compareTo(s(a, "vn_creation_timestamp"));
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject nt : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("vn_notification_id", s(nt, "vn_notification_id"));
            o.addProperty("vn_notification_type", n(nt, "vn_notification_type"));
            o.addProperty("vn_title", s(nt, "vn_title"));
            o.addProperty("vn_message", s(nt, "vn_message"));
            o.addProperty("vn_description", s(nt, "vn_description"));
            o.addProperty("vn_image", st.media(s(nt, "image")));
            o.addProperty("vn_creation_timestamp", Store.showStamp(s(nt, "vn_creation_timestamp")));
            o.addProperty("vn_question_id", s(nt, "vn_question_id"));
            o.addProperty("vn_is_read", n(nt, "vn_is_read"));
            out.add(o);
        }
        return ok(out.size() == 0 ? "You have no new notifications at this moment" : "", out);
    }

    private JsonObject feedbackTypes() {
        return ok("", obj(st.db, "feedback").deepCopy());
    }

    private JsonObject saveFeedback(JsonObject u, Req r) {
        JsonObject data;
        try {
            data = new JsonParser().parse(r.get("data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("Feedback could not be read.");
        }
        int type = n(data, "feedback_type");
        JsonObject row = new JsonObject();
        row.addProperty("student_id", s(u, "student_id"));
        row.addProperty("feedback_type", type);
        row.addProperty("feedback", s(data, "feedback"));
        row.addProperty("date", now());
        if (type == 1) {
            JsonArray answers = new JsonArray();
            if (data.has("question_reply") && data.get("question_reply").isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray("question_reply")) {
                    JsonObject a = e.getAsJsonObject();
                    int ans = n(a, "question_ans");
                    if (ans >= 1 && ans <= 5) {
                        JsonObject kept = new JsonObject();
                        kept.addProperty("question_id", s(a, "question_id"));
                        kept.addProperty("question_ans", ans);
                        answers.add(kept);
                    }
                }
            }
            if (answers.size() == 0) {
                return fail("Rate at least one question.");
            }
            row.add("answers", answers);
        } else if (type == 2) {
            boolean known = false;
            for (JsonElement e : arr(obj(st.db, "feedback"), "suggestion_subjects")) {
                known |= s(e.getAsJsonObject(), "suggestion_id").equals(s(data, "suggestion_id"));
            }
            if (!known || s(data, "feedback").isEmpty()) {
                return fail("Select a subject and enter your suggestion.");
            }
            row.addProperty("suggestion_id", s(data, "suggestion_id"));
        } else {
            return fail("Unknown feedback type.");
        }
        arr(st.db, "feedback_submissions").add(row);
        return ok("Thank you for your valuable feedback.", null);
    }

    // ---- packages, promo codes, orders, purchases ----

    private JsonObject packages(JsonObject u) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : st.all("packages")) {
            if (!groups.containsKey(s(p, "group"))) {
                groups.put(s(p, "group"), new JsonArray());
            }
            groups.get(s(p, "group")).add(st.packageJson(u, p));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("education_name", g.getKey());
            o.add("packages", g.getValue());
            list.add(o);
        }
        JsonObject first = new JsonObject();
        first.add("semester_list", list);
        JsonArray data = new JsonArray();
        data.add(first);
        return ok("", data);
    }

    /** The packages named by a comma list, or null when one is unknown. */
    private List<JsonObject> packagesOf(String ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : csv(ids)) {
            JsonObject p = st.find("packages", "package_id", id);
            if (p == null) {
                return null;
            }
            out.add(p);
        }
        return out;
    }

    private JsonObject activeCode(String code) {
        for (JsonObject c : st.all("promo_codes")) {
            if (s(c, "code").equalsIgnoreCase(code.trim()) && b(c, "active")
                    && (s(c, "expiry").isEmpty() || s(c, "expiry").compareTo(Store.today()) >= 0)) {
                return c;
            }
        }
        return null;
    }

    /** Totals of packages with an optional code: subtotal, discount, final_total, applied packages. */
    private JsonObject totals(List<JsonObject> pkgs, JsonObject code) {
        double subtotal = 0;
        double discount = 0;
        JsonArray applied = new JsonArray();
        for (JsonObject p : pkgs) {
            double price = Store.salePrice(p);
            subtotal += price;
            if (code != null && strings(code, "package_ids").contains(s(p, "package_id"))) {
                discount += price * n(code, "discount") / 100.0;
                JsonObject a = new JsonObject();
                a.addProperty("package_id", s(p, "package_id"));
                a.addProperty("package_name", s(p, "package_name"));
                applied.add(a);
            }
        }
        JsonObject t = new JsonObject();
        t.addProperty("subtotal", subtotal);
        t.addProperty("discount", Math.round(discount * 100) / 100.0);
        t.addProperty("final_total", Math.round((subtotal - discount) * 100) / 100.0);
        t.add("applied", applied);
        return t;
    }

    private JsonObject promocode(JsonObject u, Req r) {
        List<JsonObject> pkgs = packagesOf(r.get("package_id"));
        if (pkgs == null || pkgs.isEmpty()) {
            return fail("Select valid packages.");
        }
        JsonObject code = activeCode(r.get("promocode"));
        JsonObject t = totals(pkgs, code);
        boolean valid = arr(t, "applied").size() > 0;
        JsonObject d = new JsonObject();
        d.addProperty("promocode_discount", valid ? s(code, "discount") : "0");
        d.addProperty("is_prepaid", valid ? n(code, "is_prepaid") : 0);
        d.addProperty("final_total", valid ? t.get("final_total").getAsDouble() : t.get("subtotal").getAsDouble());
        d.add("promocode_applied_on", valid ? arr(t, "applied") : new JsonArray());
        d.addProperty("discount_message", valid ? s(code, "discount_message") + "<br/>You save Rs. "
                + money(t.get("discount").getAsDouble()) + ". Amount to pay: Rs. " + money(t.get("final_total").getAsDouble()) : "");
        return ok(valid ? "Promo code applied." : "Invalid Code", d);
    }

    private JsonObject paymentDetails(JsonObject u, Req r) {
        List<JsonObject> pkgs = packagesOf(r.get("package_id"));
        if (pkgs == null || pkgs.isEmpty()) {
            return fail("Select valid packages.");
        }
        for (JsonObject p : pkgs) {
            if (!b(p, "isAvailable")) {
                return fail(s(p, "package_name") + " is not available right now.");
            }
            if (st.packagePurchased(u, p)) {
                return fail("You have already purchased " + s(p, "package_name") + ".");
            }
        }
        String coupon = r.get("coupan_code");
        JsonObject code = coupon.isEmpty() ? null : activeCode(coupon);
        JsonObject t = totals(pkgs, code);
        if (code != null && arr(t, "applied").size() == 0) {
            // A code that applies to none of the packages was refused on the screen: full price.
            code = null;
            t = totals(pkgs, null);
        }
        JsonObject order = new JsonObject();
        String id = "ORD" + st.nextId("orders", "order_id");
        order.addProperty("order_id", id);
        order.addProperty("student_id", s(u, "student_id"));
        order.add("package_ids", Store.jsonStrings(csv(r.get("package_id"))));
        order.addProperty("coupon", code == null ? "" : s(code, "code"));
        order.addProperty("is_prepaid", code == null ? 0 : n(code, "is_prepaid"));
        order.addProperty("subtotal", t.get("subtotal").getAsDouble());
        order.addProperty("amount", t.get("final_total").getAsDouble());
        order.addProperty("status", "Pending");
        order.addProperty("created", now());
        arr(st.db, "orders").add(order);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", id);
        return ok("Your order has been created.", d);
    }

    private JsonObject paymentStatus(JsonObject u, Req r) {
        JsonObject order = st.find("orders", "order_id", r.get("order_id"));
        if (order == null || !s(order, "student_id").equals(s(u, "student_id"))) {
            return fail("Order not found.");
        }
        if (!s(order, "status").equals("Pending")) {
            return fail("This order is already " + s(order, "status") + ".");
        }
        order.addProperty("pay_request", r.get("pay_request"));
        order.addProperty("pay_response", r.get("pay_response"));
        if (r.get("status").equalsIgnoreCase("Fail")) {
            order.addProperty("status", "Fail");
            return ok("Payment Failed.Please try again!", null);
        }
        if (!r.get("status").equalsIgnoreCase("Completed")) {
            return fail("Unknown payment status.");
        }
        double amount = order.get("amount").getAsDouble();
        if (r.get("pay_response").equalsIgnoreCase("Offline") && n(order, "is_prepaid") != 1 && amount != 0) {
            return fail("This order must be paid online.");
        }
        order.addProperty("status", "Completed");
        String pid = st.nextId("purchases", "purchase_id");
        JsonObject purchase = new JsonObject();
        purchase.addProperty("purchase_id", pid);
        purchase.addProperty("student_id", s(u, "student_id"));
        purchase.addProperty("order_id", s(order, "order_id"));
        purchase.add("package_ids", order.get("package_ids").deepCopy());
        purchase.addProperty("purchase_date", Store.today());
        purchase.addProperty("main_fee", money(amount));
        purchase.addProperty("invoice", "invoice_" + pid + ".pdf");
        JsonObject inst = new JsonObject();
        inst.addProperty("paid_amount", money(amount));
        inst.addProperty("payment_date", Store.today());
        inst.addProperty("balance_amount", "0");
        inst.addProperty("invoice", "invoice_" + pid + "_1.pdf");
        JsonArray insts = new JsonArray();
        insts.add(inst);
        purchase.add("installments", insts);
        arr(st.db, "purchases").add(purchase);
        for (String pkgId : strings(order, "package_ids")) {
            JsonObject p = st.find("packages", "package_id", pkgId);
            for (String sid : strings(p, "subject_ids")) {
                JsonObject a = new JsonObject();
                a.addProperty("student_id", s(u, "student_id"));
                a.addProperty("subject_id", sid);
                a.addProperty("package_id", pkgId);
                a.addProperty("expiry", s(p, "package_expiry_date"));
                arr(st.db, "access").add(a);
            }
        }
        return ok("Thank you! Your payment is received and your subjects are unlocked.", null);
    }

    private JsonObject offlinePayment(JsonObject u, Req r) {
        String type = r.get("vopd_type");
        if (type.equals("1")) {
            if (r.get("address").isEmpty() || r.get("date").isEmpty() || r.get("time").isEmpty()) {
                return fail("Enter the address, date and time of the visit.");
            }
        } else if (type.equals("2")) {
            if (st.find("office_locations", "location_id", r.get("location_id")) == null) {
                return fail("Select Location");
            }
        } else {
            return fail("Unknown request type.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("request_id", st.nextId("offline_payments", "request_id"));
        row.addProperty("student_id", s(u, "student_id"));
        for (String k : new String[]{"vopd_type", "address", "note", "date", "time", "location_id", "couponCode"}) {
            row.addProperty(k, r.get(k));
        }
        row.add("package_ids", Store.jsonStrings(csv(r.get("packagesList"))));
        row.addProperty("created", now());
        arr(st.db, "offline_payments").add(row);
        return ok("We got your information. Our team will contact you soon.", null);
    }

    private JsonObject officeLocations() {
        JsonArray out = new JsonArray();
        for (JsonObject l : st.all("office_locations")) {
            JsonObject o = new JsonObject();
            o.addProperty("location_id", n(l, "location_id"));
            o.addProperty("address", s(l, "address"));
            o.addProperty("city", s(l, "city"));
            o.addProperty("contact_number", s(l, "contact_number"));
            out.add(o);
        }
        return ok("", out);
    }

    private JsonObject purchaseHistory(JsonObject u) {
        List<JsonObject> rows = st.where("purchases", "student_id", s(u, "student_id"));
        Collections.reverse(rows);
        JsonArray out = new JsonArray();
        for (JsonObject p : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("main_fee", s(p, "main_fee"));
            o.addProperty("purchase_date", Store.showDate(s(p, "purchase_date")));
            o.addProperty("invoice_pdf", st.media(s(p, "invoice")));
            JsonArray pkgs = new JsonArray();
            for (String id : strings(p, "package_ids")) {
                JsonObject pkg = st.find("packages", "package_id", id);
                if (pkg != null) {
                    pkgs.add(st.packageJson(u, pkg));
                }
            }
            o.add("packages", pkgs);
            JsonArray insts = new JsonArray();
            for (JsonElement e : arr(p, "installments")) {
                JsonObject i = e.getAsJsonObject();
                JsonObject io = new JsonObject();
                io.addProperty("paid_amount", s(i, "paid_amount"));
                io.addProperty("payment_date", Store.showDate(s(i, "payment_date")));
                io.addProperty("balance_amount", s(i, "balance_amount"));
                io.addProperty("invoice_pdf", st.media(s(i, "invoice")));
                insts.add(io);
            }
            o.add("installments", insts);
            out.add(o);
        }
        return ok(out.size() == 0 ? "You have not purchase anything" : "", out);
    }
}
