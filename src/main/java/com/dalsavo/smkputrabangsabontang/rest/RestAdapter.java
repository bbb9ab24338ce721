/*
 * Builds a Retrofit implementation of ApiInterface for a given base URL, backed by an OkHttp
 * client with fixed timeouts; each call builds a new client and adapter.
 */
package com.dalsavo.smkputrabangsabontang.rest;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {
    public static ApiInterface createAPI(String urlDasar) {
        ApiInterface apiInterface;
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connecting and writing give up after 10 seconds; reading waits up to 30, so slower
        // responses still arrive.
        config.connectTimeout(10L, unit);
        config.writeTimeout(10L, unit);
        config.readTimeout(30L, unit);
        // OkHttp requires HTTP_1_1 in this list; HTTP/2 is used only when the server negotiates
        // it.
        config.protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        OkHttpClient httpClient = config.build();

        apiInterface =
                new Retrofit.Builder()
                        .baseUrl(urlDasar)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build()
                        .create(ApiInterface.class);
        return apiInterface;
    }
}
