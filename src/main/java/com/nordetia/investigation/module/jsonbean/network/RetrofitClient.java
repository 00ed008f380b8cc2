/*
 * Builds and caches one ApiService and rebuilds it only when the resolved base URL differs from
 * the one it was built with. Every repository call goes through api(). api() is synchronized, so
 * concurrent first calls cannot build two services or leave sApi and sBaseUrl out of step. Every
 * request sent by the built client passes an interceptor that adds a bearer token from Global when
 * one is present.
 */
package com.nordetia.investigation.module.jsonbean.network;

import android.text.TextUtils;

import com.normelor.frame.tool.config.Api;
import com.normelor.frame.tool.config.Global;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client shared by the repositories. The base URL is the system property
 * investigation.server.url when set, else Api.sServerApiUrl; it is read on each call and the
 * client is rebuilt when it changes.
 */
final class RetrofitClient {
    static final String URL_PROPERTY = "investigation.server.url";

    /**
     * Normalised URL that the cached sApi was built with; it is read and written only inside
     * api().
     */
    private static String sBaseUrl;
    private static ApiService sApi;

    private RetrofitClient() {
    }

    static synchronized ApiService api() {
        String url = System.getProperty(URL_PROPERTY, Api.sServerApiUrl);
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (sApi == null || !url.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The token is read on each request rather than when the client is
                            // built, so a new token applies without a rebuild. With an empty or
                            // null token the request goes out unchanged.
                            String token = Global.getIdToken();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            // Set only after the build succeeds, so a failing baseUrl leaves the previous service
            // and URL pair in place.
            sBaseUrl = url;
        }
        return sApi;
    }
}
