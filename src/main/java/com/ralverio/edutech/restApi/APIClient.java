package com.ralverio.edutech.restApi;

import com.ralverio.edutech.interfaces.Urls;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for the whole app. Every call passes its own absolute @Url, so the base
 * URL only has to be valid. When the system property "edutech.backend" is set (it is unset on a
 * device), every request is sent to that scheme, host and port instead, with its path and query
 * kept.
 */
public class APIClient {

    private static APIClient instance;
    private ExecuteAPI executeAPI;

    private APIClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on every request, so a backend set after the first call still applies.
                        String backend = System.getProperty("edutech.backend");
                        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
                        if (target != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        executeAPI = new Retrofit.Builder()
                .baseUrl(Urls.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ExecuteAPI.class);
    }

    public static synchronized APIClient getInstance() {
        if (instance == null) {
            instance = new APIClient();
        }
        return instance;
    }

    public ExecuteAPI getRestAdapter() {
        return executeAPI;
    }
}
