// Stand-in for the maker's RN container: its log.
package com.lanvitor.android.sdk.naughty.util;

public class RNUtils {
    public static void log(String msg) {
        android.util.Log.d("RN", msg);
    }
}
