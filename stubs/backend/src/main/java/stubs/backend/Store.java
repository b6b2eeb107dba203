// Stand-in for the app's PHP backend, which can't be had: the live state (seed.json plus what the
// app stores), lookups, the access rules and the JSON shapes the app's models read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Store {

    static final String STAMP = "yyyy-MM-dd HH:mm:ss";
    private static final SecureRandom RANDOM = new SecureRandom();

    JsonObject db;
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    String baseUrl = "";

    // ---- plain JSON helpers ----

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return v.equals("true") || v.equals("1");
    }

    static int toInt(String v, int dflt) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonArray()) {
            o.add(k, new JsonArray());
        }
        return o.getAsJsonArray(k);
    }

    static JsonObject obj(JsonObject o, String k) {
        if (!o.has(k) || !o.get(k).isJsonObject()) {
            o.add(k, new JsonObject());
        }
        return o.getAsJsonObject(k);
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(o, k)) {
            out.add(e.getAsString());
        }
        return out;
    }

    static JsonArray jsonStrings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static List<String> csv(String value) {
        List<String> out = new ArrayList<>();
        for (String p : value.replace("[", "").replace("]", "").split(",")) {
            if (p.trim().length() > 0) {
                out.add(p.trim());
            }
        }
        return out;
    }

    List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(db, table)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(table)) {
            if (s(o, key).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    void remove(String table, JsonObject row) {
        JsonArray a = arr(db, table);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == row) {
                a.remove(i);
                return;
            }
        }
    }

    /** Next numeric id of a table: one more than the largest stored. */
    String nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : all(table)) {
            max = Math.max(max, toInt(s(o, key).replaceAll("\\D", ""), 0));
        }
        return String.valueOf(max + 1);
    }

    static String now() {
        return new SimpleDateFormat(STAMP, Locale.US).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** "2030-06-30" or "2030-06-30 10:00:00" as "30 Jun 2030"; other text as is. */
    static String showDate(String stamp) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stamp);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(d);
        } catch (ParseException e) {
            return stamp;
        }
    }

    static String showStamp(String stamp) {
        try {
            Date d = new SimpleDateFormat(STAMP, Locale.US).parse(stamp);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(d);
        } catch (ParseException e) {
            return showDate(stamp);
        }
    }

    static String money(double v) {
        if (v == Math.rint(v)) {
            return String.valueOf((long) v);
        }
        return String.format(Locale.US, "%.2f", v);
    }

    static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(RANDOM.nextInt(16)));
        }
        return sb.toString();
    }

    /** Absolute URL of a served file, "" for no file. */
    String media(String name) {
        return name == null || name.isEmpty() ? "" : baseUrl + "/media/" + name;
    }

    // ---- sessions, SMS ----

    JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = s(obj(db, "sessions"), token);
        return id.isEmpty() ? null : find("users", "student_id", id);
    }

    String issueToken(JsonObject user) {
        String t = token();
        obj(db, "sessions").addProperty(t, s(user, "student_id"));
        return t;
    }

    void dropTokens(JsonObject user) {
        JsonObject sessions = obj(db, "sessions");
        for (String t : new ArrayList<>(sessions.keySet())) {
            if (s(sessions, t).equals(s(user, "student_id"))) {
                sessions.remove(t);
            }
        }
    }

    /** An SMS gateway stand-in: prints the code and keeps it as the number's last code. */
    void sms(String mobile, String code) {
        obj(db, "sms_codes").addProperty(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    // ---- catalogue lookups ----

    JsonObject chapter(String id) {
        return find("chapters", "chapter_id", id);
    }

    JsonObject subject(String id) {
        return find("subjects", "subject_id", id);
    }

    JsonObject semester(String id) {
        return find("semesters", "vasem_id", id);
    }

    JsonObject branch(String id) {
        return find("branches", "branch_id", id);
    }

    JsonObject level(String id) {
        return find("education_levels", "vael_id", id);
    }

    JsonObject video(String id) {
        return find("videos", "video_id", id);
    }

    JsonObject subjectOfVideo(JsonObject v) {
        JsonObject c = chapter(s(v, "chapter_id"));
        return c == null ? null : subject(s(c, "subject_id"));
    }

    // ---- access rules ----

    /** Latest unexpired access date of the student to the subject, "" when none. */
    String accessUntil(JsonObject user, String subjectId) {
        String best = "";
        for (JsonObject a : where("access", "student_id", s(user, "student_id"))) {
            String until = s(a, "expiry");
            if (s(a, "subject_id").equals(subjectId) && until.compareTo(today()) >= 0 && until.compareTo(best) > 0) {
                best = until;
            }
        }
        return best;
    }

    boolean hasAccess(JsonObject user, String subjectId) {
        return !accessUntil(user, subjectId).isEmpty();
    }

    boolean videoOpen(JsonObject user, JsonObject v) {
        if ("free".equalsIgnoreCase(s(v, "video_paid_or_free"))) {
            return true;
        }
        JsonObject subj = subjectOfVideo(v);
        return subj != null && hasAccess(user, s(subj, "subject_id"));
    }

    boolean packagePurchased(JsonObject user, JsonObject pkg) {
        for (JsonObject p : where("purchases", "student_id", s(user, "student_id"))) {
            if (strings(p, "package_ids").contains(s(pkg, "package_id"))
                    && s(pkg, "package_expiry_date").compareTo(today()) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** Price the client shows: the offer price when set, else the price. */
    static double salePrice(JsonObject pkg) {
        double offer = toDouble(s(pkg, "offer_price"));
        return offer > 0 ? offer : toDouble(s(pkg, "price"));
    }

    // ---- JSON shapes read by the app ----

    JsonObject levelJson(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("vael_id", s(l, "vael_id"));
        o.addProperty("vael_name", s(l, "vael_name"));
        o.addProperty("vael_icon", media(s(l, "vael_icon")));
        o.addProperty("vael_color", s(l, "vael_color"));
        return o;
    }

    JsonObject branchJson(JsonObject br) {
        JsonObject o = new JsonObject();
        o.addProperty("branch_id", n(br, "branch_id"));
        o.addProperty("branch_name", s(br, "branch_name"));
        o.addProperty("branch_icon", media(s(br, "branch_icon")));
        o.addProperty("branch_color", s(br, "branch_color"));
        o.addProperty("isAvailableAll", b(br, "isAvailableAll"));
        return o;
    }

    JsonObject semesterJson(JsonObject sem) {
        JsonObject o = new JsonObject();
        o.addProperty("vasem_id", s(sem, "vasem_id"));
        o.addProperty("vasem_name", s(sem, "vasem_name"));
        o.addProperty("selection_type", s(sem, "selection_type"));
        return o;
    }

    JsonObject subjectJson(JsonObject user, JsonObject subj) {
        JsonObject sem = semester(s(subj, "vasem_id"));
        String until = accessUntil(user, s(subj, "subject_id"));
        JsonObject o = new JsonObject();
        o.addProperty("subject_id", s(subj, "subject_id"));
        o.addProperty("subject_name", s(subj, "subject_name"));
        o.addProperty("subject_icon", media(s(subj, "subject_icon")));
        o.addProperty("subject_color", s(subj, "subject_color"));
        o.addProperty("semester_id", s(subj, "vasem_id"));
        o.addProperty("semester_name", s(sem, "vasem_name"));
        o.addProperty("is_purchased", until.isEmpty() ? 0 : 1);
        o.addProperty("subject_expiry_date", until.isEmpty() ? "" : showDate(until));
        o.addProperty("is_checked", strings(user, "subject_ids").contains(s(subj, "subject_id")) ? 1 : 0);
        return o;
    }

    /** The student's chosen subjects as level > branch > semester > subjects (one level, one branch). */
    JsonArray educationTree(JsonObject user) {
        JsonArray out = new JsonArray();
        JsonObject l = level(s(user, "vas_education_id"));
        JsonObject br = branch(s(user, "vas_branch_id"));
        if (l == null || br == null) {
            return out;
        }
        List<String> chosen = strings(user, "subject_ids");
        JsonArray sems = new JsonArray();
        for (JsonObject sem : where("semesters", "branch_id", s(br, "branch_id"))) {
            JsonArray subs = new JsonArray();
            for (JsonObject subj : where("subjects", "vasem_id", s(sem, "vasem_id"))) {
                if (chosen.contains(s(subj, "subject_id"))) {
                    subs.add(subjectJson(user, subj));
                }
            }
            if (subs.size() > 0) {
                JsonObject so = semesterJson(sem);
                so.add("subject_name", subs);
                sems.add(so);
            }
        }
        JsonObject bo = branchJson(br);
        bo.add("semister_list", sems);
        JsonArray branches = new JsonArray();
        branches.add(bo);
        JsonObject lo = levelJson(l);
        lo.add("branch_list", branches);
        out.add(lo);
        return out;
    }

    /** The User object (DataObject) of login, validate_otp, register_2, checked_subject and profile. */
    JsonObject userJson(JsonObject u) {
        JsonObject loc = find("locations", "location_id", s(u, "location_id"));
        JsonObject l = level(s(u, "vas_education_id"));
        JsonObject uni = find("universities", "university_id", s(u, "vas_university_id"));
        JsonObject br = branch(s(u, "vas_branch_id"));
        List<String> chosen = strings(u, "subject_ids");
        JsonObject o = new JsonObject();
        o.addProperty("student_id", s(u, "student_id"));
        o.addProperty("vas_firstname", s(u, "vas_firstname"));
        o.addProperty("vas_mobile", s(u, "vas_mobile"));
        o.addProperty("vas_email", s(u, "vas_email"));
        o.addProperty("location_id", s(u, "location_id"));
        o.addProperty("location_name", s(loc, "location_name"));
        o.addProperty("city", s(loc, "city"));
        o.addProperty("pincode", s(loc, "pincode"));
        o.addProperty("image_name", media(s(u, "image")));
        o.addProperty("is_subjects_taken", chosen.isEmpty() ? 0 : 1);
        o.addProperty("is_mcq_enabled", n(u, "is_mcq_enabled"));
        o.addProperty("vas_education_id", s(u, "vas_education_id"));
        o.addProperty("education_name", s(l, "vael_name"));
        o.addProperty("vas_university_id", s(u, "vas_university_id"));
        o.addProperty("university_name", s(uni, "university_name"));
        o.addProperty("vas_branch_id", s(u, "vas_branch_id"));
        o.addProperty("vas_brach_name", s(br, "branch_name"));
        o.addProperty("video_quality", s(u, "video_quality"));
        for (String k : new String[]{"vas_college_name", "vas_college_address", "vas_address_line1",
                "vas_address_line2", "vas_city", "vas_state", "vas_pincode"}) {
            o.addProperty(k, s(u, k));
        }
        JsonArray mcq = new JsonArray();
        for (JsonObject m : all("mcq_list")) {
            if (chosen.contains(s(m, "subject_id"))) {
                mcq.add(m.deepCopy());
            }
        }
        o.add("mcqList", mcq);
        o.add("education_branch_semister_list", educationTree(u));
        return o;
    }

    JsonObject formatJson(JsonObject f) {
        JsonObject o = new JsonObject();
        o.addProperty("video_quality", s(f, "video_quality"));
        o.addProperty("video_url", media(s(f, "file")));
        o.addProperty("Video_size", s(f, "Video_size"));
        return o;
    }

    /** A Video (VideoData) with its place in the catalogue and the student's state. */
    JsonObject videoJson(JsonObject user, JsonObject v) {
        JsonObject ch = chapter(s(v, "chapter_id"));
        JsonObject subj = subject(s(ch, "subject_id"));
        JsonObject sem = semester(s(subj, "vasem_id"));
        JsonObject br = branch(s(sem, "branch_id"));
        JsonObject l = level(s(br, "vael_id"));
        JsonObject uni = find("universities", "university_id", s(user, "vas_university_id"));
        JsonObject o = new JsonObject();
        o.addProperty("video_id", n(v, "video_id"));
        o.addProperty("video_name", s(v, "video_name"));
        o.addProperty("topic_id", s(v, "topic_id"));
        o.addProperty("topic_name", s(v, "topic_name"));
        o.addProperty("video_video_url", media(s(v, "file")));
        o.addProperty("video_download_url", media(s(v, "file")));
        o.addProperty("Video_size", s(v, "Video_size"));
        o.addProperty("video_time", s(v, "video_time"));
        o.addProperty("video_paid_or_free", s(v, "video_paid_or_free"));
        o.addProperty("paid_video", videoOpen(user, v) ? 1 : 0);
        o.addProperty("is_fav_video", isFavourite(user, v) ? 1 : 0);
        o.addProperty("video_image_url", media(s(v, "image")));
        o.addProperty("education_id", s(l, "vael_id"));
        o.addProperty("education_name", s(l, "vael_name"));
        o.addProperty("university_id", s(uni, "university_id"));
        o.addProperty("university_name", s(uni, "university_name"));
        o.addProperty("branch_id", s(br, "branch_id"));
        o.addProperty("branch_name", s(br, "branch_name"));
        o.addProperty("semister_id", s(sem, "vasem_id"));
        o.addProperty("semister_name", s(sem, "vasem_name"));
        o.addProperty("subject_id", s(subj, "subject_id"));
        o.addProperty("subject_name", s(subj, "subject_name"));
        o.addProperty("chapter_id", s(ch, "chapter_id"));
        o.addProperty("chapter_name", s(ch, "chapter_title"));
        JsonArray formats = new JsonArray();
        for (JsonElement f : arr(v, "formats")) {
            formats.add(formatJson(f.getAsJsonObject()));
        }
        o.add("video_formats", formats);
        return o;
    }

    boolean isFavourite(JsonObject user, JsonObject v) {
        for (JsonObject f : where("favourites", "student_id", s(user, "student_id"))) {
            if (s(f, "video_id").equals(s(v, "video_id"))) {
                return true;
            }
        }
        return false;
    }

    /** A chapter note (chapter set) or a question paper (subject set, chapter null) as ChapterNotes. */
    JsonObject noteJson(JsonObject user, JsonObject note, JsonObject ch, JsonObject subj) {
        JsonObject sem = semester(s(subj, "vasem_id"));
        JsonObject br = branch(s(sem, "branch_id"));
        JsonObject l = level(s(br, "vael_id"));
        boolean open = b(note, "free") || hasAccess(user, s(subj, "subject_id"));
        JsonObject o = new JsonObject();
        o.addProperty("name", s(note, "name"));
        o.addProperty("pdf_name", media(s(note, "file")));
        o.addProperty("is_show", open ? 1 : 0);
        o.addProperty("education_id", s(l, "vael_id"));
        o.addProperty("education_name", s(l, "vael_name"));
        o.addProperty("branch_id", s(br, "branch_id"));
        o.addProperty("branch_name", s(br, "branch_name"));
        o.addProperty("semister_id", s(sem, "vasem_id"));
        o.addProperty("semister_name", s(sem, "vasem_name"));
        o.addProperty("subject_id", s(subj, "subject_id"));
        o.addProperty("subject_name", s(subj, "subject_name"));
        o.addProperty("chapter_id", s(ch, "chapter_id"));
        o.addProperty("chapter_name", s(ch, "chapter_title"));
        o.addProperty("topic_name", s(note, "topic_name"));
        return o;
    }

    JsonObject questionJson(JsonObject q) {
        JsonObject author = find("users", "student_id", s(q, "student_id"));
        boolean anonymous = b(q, "is_anonymous");
        JsonObject o = new JsonObject();
        o.addProperty("question_id", s(q, "question_id"));
        o.addProperty("question", s(q, "question"));
        o.addProperty("date", showStamp(s(q, "date")));
        o.addProperty("studnet_name", anonymous ? "Anonymous" : s(author, "vas_firstname"));
        o.addProperty("studnet_profile_image", anonymous ? "" : media(s(author, "image")));
        o.add("images", arr(q, "images").deepCopy());
        o.addProperty("image_path", baseUrl + "/media");
        o.addProperty("comment_count", String.valueOf(where("comments", "question_id", s(q, "question_id")).size()));
        o.addProperty("student_id", s(q, "student_id"));
        o.addProperty("is_approved", s(q, "is_approved"));
        return o;
    }

    JsonObject commentJson(JsonObject c) {
        boolean student = "student".equalsIgnoreCase(s(c, "user_type"));
        JsonObject author = student ? find("users", "student_id", s(c, "author_id"))
                : find("teachers", "teacher_id", s(c, "author_id"));
        JsonObject o = new JsonObject();
        o.addProperty("comment", s(c, "comment"));
        o.addProperty("date", showStamp(s(c, "date")));
        o.addProperty("user_type", s(c, "user_type"));
        o.addProperty("studnet_name", student ? s(author, "vas_firstname") : "");
        o.addProperty("studnet_profile_image", student ? media(s(author, "image")) : "");
        o.addProperty("teacher_name", student ? "" : s(author, "teacher_name"));
        o.addProperty("teacher_profile_image", student ? "" : media(s(author, "image")));
        o.add("images", arr(c, "images").deepCopy());
        o.addProperty("image_path", baseUrl + "/media");
        return o;
    }

    JsonObject packageJson(JsonObject user, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("package_id", s(p, "package_id"));
        o.addProperty("package_name", s(p, "package_name"));
        o.addProperty("price", s(p, "price"));
        o.addProperty("offer_price", s(p, "offer_price").isEmpty() ? "0" : s(p, "offer_price"));
        o.addProperty("package_image", media(s(p, "image")));
        o.addProperty("package_expiry_date", showDate(s(p, "package_expiry_date")));
        o.addProperty("isAvailable", b(p, "isAvailable"));
        o.addProperty("is_purchased", packagePurchased(user, p) ? 1 : 0);
        return o;
    }

    static JsonPrimitive str(String v) {
        return new JsonPrimitive(v);
    }
}
