/*
 * Builds a fresh OkHttp client with 15-second connect and read timeouts on each call. It also
 * reports, through the connectivity service, whether the device has an available active network.
 */
package com.bradadex.httplib.http.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientServer {

    public static OkHttpClient getOkHttpClient(Context ct) {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 检查是否有网络
     */
    public static boolean isOpenNetwork(Context ct) {
        ConnectivityManager connManager = (ConnectivityManager) ct.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // No active network gives null info, which counts as offline.
        return info != null && info.isAvailable();
    }
}
