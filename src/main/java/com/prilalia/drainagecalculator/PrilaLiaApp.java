/*
 * Builds the shared Retrofit ApiService once, when the process starts, and publishes it in a
 * static field that activities call. The client targets Constants.API_URL, logs full requests and
 * responses under the tag rux, and uses OkHttp with five-minute connect and read timeouts. It
 * turns errors whose message is "401 Unauthorized" into an unauthorized_request broadcast.
 * MultiDex is installed in attachBaseContext, before onCreate runs.
 */
package com.prilalia.drainagecalculator;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class PrilaLiaApp extends Application {
    /**
     * Null until onCreate has run initApiService.
     */
    public static ApiService apiService;
    Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        initApiService();
    }

    private void initApiService() {
        // Replaces the main thread's StrictMode policy with one that flags no violations,
        // including network and disk access.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        RestAdapter.Log log = s -> Log.d("rux", s);
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(Constants.API_URL)
                .setLog(log)
                .setClient(new OkClient(getClient()))
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setErrorHandler(cause -> {
                    try {
                        if (cause.getMessage().equals("401 Unauthorized")) {
                            sendBroadcast(new Intent("unauthorized_request"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return cause;
                })
                .build();

        apiService = restAdapter.create(ApiService.class);
    }

    private OkHttpClient getClient() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(5, TimeUnit.MINUTES); // connect timeout
        client.setReadTimeout(5, TimeUnit.MINUTES);    // socket timeout
        return client;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }
}
