/*
 * Lets React Native open a protocol URL through the router.
 */
package com.lanvitor.android.androiddemo.utils;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.lanvitor.android.router.core.Router;

public class RouterUtil {
    /** Opens a protocol URL from RN and answers "1" once it is started. */
    public static void rnCall(Activity activity, String url, Callback callback) {
        Router.start(activity, url);
        // Runs only after start returns; if start throws, JS never gets an answer.
        callback.invoke("1");
    }
}
