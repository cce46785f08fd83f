// Stand-in for the maker's push SDK: keeps the plugin, receivers and tags it is given;
// deliver() does what the push service does.
package com.lanvitor.android.sdk.NirvanaPush;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NirvanaPush {
    private static JPushPlugin plugin;
    private static final List<IPushReceiver> receivers = new ArrayList<>();
    private static final Set<String> tags = new HashSet<>();

    public static void registerPush(String tag, CallBack callBack) {
        setTag(tag, true, callBack);
    }

    public static void unregisterPush(String tag, CallBack callBack) {
        setTag(tag, false, callBack);
    }

    private static void setTag(String tag, boolean on, CallBack callBack) {
        if (plugin == null) {
            callBack.onFail("push is not initialised");
            return;
        }
        if (on) tags.add(tag); else tags.remove(tag);
        callBack.onSuccess();
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static List<IPushReceiver> getReceivers() {
        return receivers;
    }

    /** Hands a notification, or with notification false a message, to every receiver. */
    public static void deliver(Context context, NotificationMessage message, boolean notification) {
        for (IPushReceiver receiver : receivers) {
            if (notification) receiver.onReceiveNotification(context, message);
            else receiver.onMessageReceived(context, message);
        }
    }

    public static class Builder {
        private JPushPlugin plugin;

        public Builder registerPlugin(JPushPlugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public Builder addPushReceiver(IPushReceiver receiver) {
            receivers.add(receiver);
            return this;
        }

        public void init(Application application) {
            NirvanaPush.plugin = plugin;
        }
    }
}
