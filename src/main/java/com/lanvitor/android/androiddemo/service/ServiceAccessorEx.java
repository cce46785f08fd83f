/*
 * Describes the message server's one call, GET message/count, which sends the app code both as a
 * query parameter and as a header, and reads the JSON reply into MessageCountModel through Gson.
 */
package com.lanvitor.android.androiddemo.service;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ServiceAccessorEx {
    /** The message server; the system property "message.server" points it at another host. */
    public static RegInfoService getRegInfoService() {
        // Builds a new client and reads the property on every call, so a property set later takes
        // effect on the next call; Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("message.server", "http://message.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RegInfoService.class);
    }

    public interface RegInfoService {
        @GET("message/count")
        Call<MessageCountModel> getMessageInfo(@Query("appCode") String appCode, @Query("userId") String userId,
                                               @Header("App-Code") String appCodeHeader);
    }
}
