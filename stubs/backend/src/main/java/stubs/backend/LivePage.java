// Stand-in for the app's PHP backend, which can't be had: the live class web page the app's
// WebView loads (R.string.live_class_url + ?student_id=&android_version=&SESSION_ID=).
package stubs.backend;

import com.google.gson.JsonObject;

import static stubs.backend.Store.s;

final class LivePage {

    private LivePage() {
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String render(Store st, Req r) {
        JsonObject u = st.userByToken(r.get("SESSION_ID"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Live classes</title></head><body>");
        if (u == null) {
            html.append("<h3>Your session has expired. Please login again.</h3>");
        } else {
            html.append("<h3>Live classes for ").append(esc(s(u, "vas_firstname"))).append("</h3><ul>");
            int shown = 0;
            for (JsonObject c : st.all("live_classes")) {
                if (!Store.strings(u, "subject_ids").contains(s(c, "subject_id"))) {
                    continue;
                }
                shown++;
                html.append("<li><b>").append(esc(s(c, "title"))).append("</b> (")
                        .append(esc(s(st.subject(s(c, "subject_id")), "subject_name"))).append(")<br>")
                        .append(esc(s(c, "time"))).append("<br><a href=\"").append(esc(s(c, "meeting_url")))
                        .append("\">Join class</a></li>");
            }
            html.append("</ul>");
            if (shown == 0) {
                html.append("<p>No live classes are scheduled for your subjects.</p>");
            }
        }
        return html.append("</body></html>").toString();
    }
}
