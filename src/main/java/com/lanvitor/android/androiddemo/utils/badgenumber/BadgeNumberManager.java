/*
 * Wraps a context to push an app icon badge count to launchers that listen for the badge
 * broadcast; from makes a new wrapper on every call.
 */
package com.lanvitor.android.androiddemo.utils.badgenumber;

import android.content.Context;
import android.content.Intent;

public class BadgeNumberManager {
    private final Context context;

    private BadgeNumberManager(Context context) {
        this.context = context;
    }

    public static BadgeNumberManager from(Context context) {
        return new BadgeNumberManager(context);
    }

    /** Sends the launcher badge broadcast with the count, the package and its launcher activity. */
    public void setBadgeNumber(int count) {
        String packageName = context.getPackageName();
        // This needs a launcher activity: without one it is null, getComponent below throws, and
        // no broadcast is sent.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.sendBroadcast(new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", packageName)
                .putExtra("badge_count_class_name", launcher.getComponent().getClassName()));
    }
}
