// Stand-in for the maker's camera recognition SDK: keeps its settings.
package com.lanvitor.android.sdk.camera.plugin;

import okhttp3.OkHttpClient;

public class DefaultCameraSdk {
    private static String baseUrl;
    private static OkHttpClient client;

    public static void initRecognizeBaseUrl(String url, OkHttpClient okHttpClient) {
        baseUrl = url;
        client = okHttpClient;
    }

    public static void initCameraTools() {
    }
}
