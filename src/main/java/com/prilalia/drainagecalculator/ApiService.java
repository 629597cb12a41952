/*
 * Retrofit 1 declarations for the backend: one GET fetches content for a named screen, and two
 * form-encoded POSTs register a device token. Each method returns nothing and reports its outcome
 * asynchronously through its Callback.
 */
package com.prilalia.drainagecalculator;

import com.prilalia.drainagecalculator.beans.Content;
import com.prilalia.drainagecalculator.beans.Generic;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

 public interface ApiService {


     /**
      * The screen argument is sent in the query string as screen=value.
      */
     @GET("/drainage/app-content/content")
    public void getContent(
             @Query("screen") String screen,
             Callback<Content> callback
     );
     @FormUrlEncoded
   @POST("/notifications/device-app")
    void registerDevice(
           @Field("device_token") String deviceToken,
           @Field("apps") String apps,
           Callback<Generic> callback
   );

    /**
     * MainActivity calls this first and calls registerDevice only when this one reports success.
     */
    @FormUrlEncoded
    @POST("/notifications/get-device-token")
    void registerToken(
            @Field("device_token") String deviceToken,
            @Field("device_type") String deviceType,
            Callback<Generic> callback
    );


}
