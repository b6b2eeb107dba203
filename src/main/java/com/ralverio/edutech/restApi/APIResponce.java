/*
 * Sends one request to the backend and reports the outcome through a single callback interface.
 * The constructor builds the request body, adding a version field and the stored session id, logs
 * it with the session id removed, and sends a POST or a GET depending on its code argument. Both
 * call methods enqueue through the shared client. Outcomes such as no network, a transport
 * failure, or a parsed body or error body reach getCallBackResponce with a status code, a message,
 * the caller's Tag and, when parsing succeeded, the JSON object.
 */
package com.ralverio.edutech.restApi;

import android.content.Context;

import com.google.gson.JsonElement;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;

public class APIResponce implements ApplicationConfig {
    getCallBackResponce getCallBackResponce;

    String Tag;
    String token;
    String pathurl;
    HashMap<String, Object> body;
    Context context;
    /**
     * The token argument is not used; the header value is read from the session preference named
     * token.
     */
    public APIResponce(
            Context context,
            @Header("Authorization") String token,
            @Path("pathurl") String pathurl,
            String Tag,
            @Body HashMap<String, Object> body,
            getCallBackResponce getCallBackResponce,
            int code) {
        this.getCallBackResponce = getCallBackResponce;
        this.Tag = Tag;
        this.token = Session.getStringPref(context, "token");
        this.pathurl = pathurl;
        this.body = body;
        // body is the caller's map, so the entries added here are visible to the caller too.
        this.body.put("android_version", "1.28");
        if (this.token != null && this.token.length() > 0)
            this.body.put("SESSION_ID", this.token);

        this.context = context;
        Loggers.D("pathurl ", "   " + pathurl);
        // the session id is kept out of the log
        HashMap<String, Object> loggedBody = new HashMap<>(body);
        loggedBody.remove("SESSION_ID");
        Loggers.D("pathurl body ", "   " + loggedBody);

        // code 1 sends a form POST and code 2 a GET; any other value builds the object without
        // sending anything.
        if (code == 1) {
            callAPI();
        } else if (code == 2) {
            callgetAPI();
        }
    }

    /**
     * Without a network connection the callback gets 606 and the no-internet message at once; a
     * transport failure gives -1 and the common error message.
     */
    public void callAPI(){
        final String message = context.getString(R.string.commonerror);
        if (Util.isNetworkConnected(context)) {
            APIClient.getInstance().getRestAdapter().getResponce(pathurl, token,
            body).enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                    callBackResponce(response);
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    getCallBackResponce.getCallBackResponce(-1, message, Tag, null);
                }
            });

        } else
            getCallBackResponce.getCallBackResponce(606, context.getString(R.string.nointernetmessage), Tag, null);

    }

    /**
     * Status comes from the ESTATUS field, not the HTTP code; a non-JSON body or a missing ESTATUS
     * yields status 1 with the common message, and MESSAGE replaces that message when present.
     */
    public void callBackResponce(Response<JsonElement> response){
        Loggers.D("errorcode ", "   " + response.code());
        Util.printRawResponse(response.body());
        String message = context.getString(R.string.commonerror);
        if (response.body() != null) {
            try {
                JSONObject jsonRootObject = new JSONObject(response.body().toString());
                int code = jsonRootObject.getInt("ESTATUS");
                if (jsonRootObject.has("MESSAGE"))
                    message = jsonRootObject.getString("MESSAGE");
                getCallBackResponce.getCallBackResponce(code, message, Tag, jsonRootObject);
            } catch (JSONException e) {
                getCallBackResponce.getCallBackResponce(1, message, Tag, null);
            }
        } else if (response.errorBody() == null) {
            // A response with neither a body nor an error body is also reported as status 1.
            getCallBackResponce.getCallBackResponce(1, message, Tag, null);
        } else {
            // Error bodies are parsed the same way as success bodies; if reading the error body
            // throws an IOException, only the stack trace is printed and the callback is not
            // called.
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                int code = jObjError.getInt("ESTATUS");
                if (jObjError.has("MESSAGE"))
                    message = jObjError.getString("MESSAGE");
                getCallBackResponce.getCallBackResponce(code, message, Tag, jObjError);
            } catch (JSONException e) {
                getCallBackResponce.getCallBackResponce(1, message, Tag, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as callAPI but as a GET with no body, so the fields added in the constructor are not
     * sent.
     */
    public void callgetAPI(){
        final String message = context.getString(R.string.commonerror);
        if (Util.isNetworkConnected(context)) {
            APIClient.getInstance().getRestAdapter().getGetResponce(pathurl, token)
                    .enqueue(new Callback<JsonElement>() {
                        @Override
                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                            callBackResponce(response);
                        }

                        @Override
                        public void onFailure(Call<JsonElement> call, Throwable t) {
                            getCallBackResponce.getCallBackResponce(-1, message, Tag, null);
                        }
                    });

        } else
            getCallBackResponce.getCallBackResponce(606, context.getString(R.string.nointernetmessage), Tag, null);

    }

    /**
     * Returns its argument unchanged.
     */
    public int getcode(int i)
    {
        return i;
    }
}
