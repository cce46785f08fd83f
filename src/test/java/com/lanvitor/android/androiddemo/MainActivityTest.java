/*
 * Robolectric tests of MainActivity. It first starts LauncherActivity and then, after a delay,
 * routes to the login or the main RN module depending on whether a token is stored. Its buttons
 * open a web page, an RN component and the main module.
 */
package com.lanvitor.android.androiddemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.lanvitor.android.androiddemo.user.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * Pops the next started intent, so each call consumes one; it gives null when none is left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The very first start must be LauncherActivity.
        assertEquals(LauncherActivity.class.getName(), next().getComponent().getClassName());
    }

    private String route() {
        start();
        // Routing is delayed, so nothing else is started right after setup.
        assertNull(next());
        // Advances the main looper's clock by two seconds, so the routing delay must be at most
        // that; the activity finishes once it has routed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
        return next().getDataString();
    }

    @Test
    public void splashRoutesToLoginWithoutToken() {
        assertTrue(route().contains("module=carManagementLogin"));
    }

    @Test
    public void splashRoutesToMainWithToken() {
        // Logging in before start switches the route to the main module.
        UserInfoManger.login("tok", "bearer", "u1", "i1");
        assertTrue(route().contains("module=carManagementMain"));
    }

    /**
     * Checks the label before clicking, so a changed layout fails here rather than at a later
     * assertion.
     */
    private Intent click(int id, String label) {
        Button button = activity.findViewById(id);
        assertEquals(label, button.getText());
        button.performClick();
        return next();
    }

    @Test
    public void buttonsOpenWebRnAndMainModule() {
        start();
        Intent web = click(R.id.act_home_standard_unify_item_view_web, "web");
        // The web button goes through a router call whose action is module/action, with the page
        // address as an extra.
        assertEquals("jarvisWebview/open", web.getAction());
        assertEquals("http://f2e.example/projects/jarvis/jarvis-tower-h5-demo/index.html#/", web.getStringExtra("url"));
        // The rn button opens the demo RN component by name.
        assertEquals("jarvis_rn_demo", click(R.id.act_home_standard_unify_item_view_rn, "rn").getStringExtra("componentName"));
        assertTrue(click(R.id.act_home_standard_unify_item_view_pydemo, "pydemo").getDataString().contains("module=carManagementMain"));
    }
}
