/*
 * Declares the Retrofit endpoints the app calls, each taking a full or relative URL at call time:
 * a form-encoded POST, a GET with an Authorization header, a multipart upload and a file download.
 */
package com.ralverio.edutech.restApi;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ExecuteAPI {
    /**
     * Each map entry becomes a form field, with Retrofit converting the values to strings.
     */
    @FormUrlEncoded
    @POST
    Call<JsonElement> getResponce(@Url String url, @Header("Authorization") String token,
                                  @FieldMap HashMap<String, Object> params
    );

    @GET
    Call<JsonElement> getGetResponce(@Url String url, @Header("Authorization") String token);

    @Multipart
    @POST
    Call<JsonElement> setMultipartData(
            @Url String url,
            @PartMap Map<String, RequestBody> partMap,
            @Part @Nullable ArrayList<MultipartBody.Part> file
    );

    /**
     * Streaming lets the caller read the body as it arrives instead of Retrofit buffering it all
     * in memory.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
