/*
 * Robolectric test of the badge flow against a local message server that is fed from a TSV file.
 * Both BaseConfig.setBadgeNumber and a delivered push notification fetch the logged-in user's
 * count and broadcast it. The server's address reaches ServiceAccessorEx through the
 * message.server system property.
 */
package com.lanvitor.android.androiddemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanvitor.android.androiddemo.user.UserInfoManger;
import com.lanvitor.android.sdk.NirvanaPush.NirvanaPush;
import com.lanvitor.android.sdk.NirvanaPush.NotificationMessage;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Path;
import java.util.List;

import messageserver.MessageServer;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> badges() throws InterruptedException {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // 30 tries at 100 ms wait about three seconds for a broadcast from the background fetch;
        // the loop rechecks the same list, so it relies on that list filling as broadcasts are
        // sent.
        for (int i = 0; i < 30 && sent.isEmpty(); i++) Thread.sleep(100);
        return sent;
    }

    private int badge() throws InterruptedException {
        // Removing the first intent consumes it, so the next check sees only later broadcasts.
        Intent intent = badges().remove(0);
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", intent.getAction());
        // The class name comes from the launch intent, so MainActivity must be the launcher
        // activity.
        assertEquals(MainActivity.class.getName(), intent.getStringExtra("badge_count_class_name"));
        return intent.getIntExtra("badge_count", -1);
    }

    @Test
    public void badgeShowsTheServersCountForTheUser() throws Exception {
        // Port 0 picks a free port; per the data file, u1 has 3 messages and u2 has 1.
        HttpServer server = MessageServer.start(Path.of("stubs/messageserver/messages.tsv"), 0);
        // Set before any fetch, because getRegInfoService reads the property every time it builds
        // a client.
        System.setProperty("message.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        UserInfoManger.login("tok", "bearer", "u1", "i1");
        BaseConfig.setBadgeNumber(app);
        assertEquals(3, badge());

        UserInfoManger.login("tok", "bearer", "u2", "i2");
        BaseConfig.initPush(app);
        // A notification delivered to the receiver that initPush registered refreshes the badge,
        // now with u2's count.
        NirvanaPush.deliver(app, new NotificationMessage(), true);
        assertEquals(1, badge());

        server.stop(0);
        // With the server stopped the fetch fails and nothing is broadcast; the three-second wait
        // in badges bounds this check.
        BaseConfig.setBadgeNumber(app);
        assertTrue(badges().isEmpty());
    }
}
