// Stand-in for the maker's push SDK: receives what the push service delivers.
package com.lanvitor.android.sdk.NirvanaPush;

import android.content.Context;

public interface IPushReceiver {
    void onReceiveNotification(Context context, NotificationMessage notificationMessage);
    void onNotificationClicked(Context context, NotificationMessage notificationMessage);
    void onMessageReceived(Context context, NotificationMessage notificationMessage);
    void onCommandResult(Context context, PushCommand pushCommand);
}
