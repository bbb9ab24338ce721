/*
 * Retrofit declarations for the backend: three GET calls fetch the url list, the blok list and the
 * app configuration, and one form-encoded POST sends a device report. Each method returns a Call
 * that the caller must execute or enqueue, and each path is resolved against the base URL of the
 * Retrofit instance.
 */
package com.dalsavo.smkputrabangsabontang.rest;

import com.dalsavo.smkputrabangsabontang.callback.CallbackBlok;
import com.dalsavo.smkputrabangsabontang.callback.CallbackGetUser;
import com.dalsavo.smkputrabangsabontang.callback.CallbackUrl;
import com.dalsavo.smkputrabangsabontang.models.Value;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * In a request, max-age=0 asks caches for a fresh or revalidated response rather than a stored
     * copy.
     */
    String CACHE = "Cache-Control: max-age=0";
    String AGENT = "Data-Agent:com.dalsavo.smkputrabangsabontang";

    @Headers({CACHE, AGENT})
    @GET("new/api/get_url")
    Call<CallbackUrl> getUrl(@Query("api_key") String api_key, @Query("username") String username);

    @Headers({CACHE, AGENT})
    @GET("apk_config2/get_blok")
    Call<CallbackBlok> get_blok();

    @Headers({CACHE, AGENT})
    @GET("new/api/get_conf")
    Call<CallbackGetUser> getConf(@Query("package_name") String package_name);

    /**
     * Unlike the GET calls, this request carries neither the cache header nor the agent header.
     */
    @FormUrlEncoded
    @POST("apk_config2/post_report")
    Call<Value> PostReport(
            @Field("device") String device,
            @Field("manufacturer") String manufacturer,
            @Field("model") String model,
            @Field("versi_android") String versi_android,
            @Field("package_name") String package_name,
            @Field("versi_apk") String versi_apk,
            @Field("report") String report);
}
