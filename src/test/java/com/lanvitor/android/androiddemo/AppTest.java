/*
 * Robolectric tests that run the real App start-up and then check what it configured: the SDK
 * build settings, the RNBridge and RNPermissions modules, the picker's image loader and uploader,
 * the constants map, and the protocol and share answers. Everything is reached through the RN
 * container interface that start-up hands to RNManager.init, and modules are found by name among
 * its custom packages. Answers from every callback collect in one list, so a test checks several
 * of them together afterwards.
 */
package com.lanvitor.android.androiddemo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lanvitor.android.androiddemo.module.RNBridgePackage.RNBridgeModule;
import com.lanvitor.android.androiddemo.module.RNPermissionsPackage.RNPermissionsModule;
import com.lanvitor.android.androiddemo.user.UserInfoManger;
import com.lanvitor.android.sdk.NirvanaPush.NirvanaPush;
import com.lanvitor.android.sdk.media.SCPicker;
import com.lanvitor.android.sdk.naughty.RNManager;
import com.lanvitor.android.sdk.prome.Prome;
import com.lanvitor.android.sdk.sdkbase.BuildType;
import com.lanvitor.android.sdk.sdkbase.Sdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Robolectric creates this from the manifest's application class, so App.onCreate has already
     * run when a test starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final RNManager.Interface container = RNManager.getInterface();
    private final List<Object> answers = new ArrayList<>();
    /**
     * Appends every argument of every invoke in call order, so answers[0] is the first value
     * answered.
     */
    private final Callback callback = args -> answers.addAll(Arrays.asList(args));

    @SuppressWarnings("unchecked")
    private <T> T module(String name) {
        for (ReactPackage reactPackage : container.getCustomPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(new ReactApplicationContext(app))) {
                if (module.getName().equals(name)) return (T) module;
            }
        }
        // No module with that name fails the test, naming the module.
        throw new AssertionError(name);
    }

    @Test
    public void startConfiguresTheSdksForThisReleaseBuild() {
        assertTrue(app instanceof App);
        // The expected values are the ones the release start-up passes to each SDK.
        assertEquals(BuildType.PROD, Sdk.getBuildType());
        assertEquals(3, Prome.config.getServerType());
        assertFalse(RNManager.isDebug());
    }

    @Test
    public void bridgeLoginConsentAndLogoutDrivePush() {
        RNBridgeModule bridge = module("RNBridge");
        // Push has not been set up before consent, so no receiver is registered yet.
        assertTrue(NirvanaPush.getReceivers().isEmpty());
        bridge.login("tok", "bearer", "u1", "i1");
        assertEquals("tok", UserInfoManger.getToken());
        // Login alone registers no tag while privacy consent is missing.
        assertTrue(NirvanaPush.getTags().isEmpty());

        bridge.setPrivacyPolicyVersion("2");
        assertTrue(BaseConfig.hasSetPrivacy(app));
        // Consent with a user already logged in registers the single app tag.
        assertEquals("[carManagement-enterprise]", NirvanaPush.getTags().toString());
        // A second initPush must not add another receiver, so the count stays 1.
        BaseConfig.initPush(app);
        assertEquals(1, NirvanaPush.getReceivers().size());

        bridge.logout();
        assertNull(UserInfoManger.getToken());
        // Logout unregisters the tag.
        assertTrue(NirvanaPush.getTags().isEmpty());
        bridge.login("tok2", "bearer", "u2", "i2");
        // Once push is running, a later login registers the tag again.
        assertEquals(1, NirvanaPush.getTags().size());
    }

    @Test
    public void pickerLoadsWithTheTokenOnlyWhenGivenAndNamesItsUploadHost() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2x2 PNG that the local server returns for every request, so decoding always yields a
        // drawable.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, which is read back two lines below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the path together with the token header, or "null" when the header is
            // missing.
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Lanvitor-Security-Token"));
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        SCPicker.ImageLoader loader = SCPicker.with().getImageLoader();
        ImageView withToken = new ImageView(app), without = new ImageView(app);
        // A null view and an empty URL must load nothing, so neither may appear among the recorded
        // requests.
        loader.loadImage(app, null, url + "/none", 0, "tok");
        loader.loadImage(app, new ImageView(app), "", 0, "tok");
        loader.loadImage(app, withToken, url + "/a", 0, "tok");
        // Index 1 with a null token checks that no token header is sent.
        loader.loadImage(app, without, url + "/b", 1, null);
        // Loads finish on background threads and post to the main looper, so this polls up to 50
        // times at 100 ms (about five seconds) and runs the posted tasks each time.
        for (int i = 0; i < 50 && (withToken.getDrawable() == null || without.getDrawable() == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(without.getDrawable());
        // Sorted because the two fetches run on separate threads and can arrive in either order.
        assertEquals("[/a tok, /b null]", requests.stream().sorted().toList().toString());
        // The uploader's host comes from start-up configuration.
        assertEquals("https://upload.example/upload", SCPicker.with().getMediaUploader().getHost());
    }

    @Test
    public void constantsFollowTheLoginState() {
        // Keys present in both states; copying into a TreeMap sorts the keys, so the string
        // comparison does not depend on map order.
        String common = "appBuild=512121221, appName=carManagement, appScheme=carManagement, appVersion=1.0.1, env=1, ";
        assertEquals("{" + common + "primaryColor=#FF571A}", new TreeMap<>(container.getConstants()).toString());
        UserInfoManger.login("tok", "bearer", "u1", "i1");
        // After login the token, the token type and the iid join the map; the user id does not.
        assertEquals("{" + common + "iid=i1, primaryColor=#FF571A, tokenType=bearer, userToken=tok}",
                new TreeMap<>(container.getConstants()).toString());
    }

    @Test
    public void protocolUrlIsStartedAndAnsweredAndShareAnswers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null URL starts no activity.
        container.parseProtocol(activity, null, callback);
        assertNull(shadowOf(activity).getNextStartedActivity());
        container.parseProtocol(activity, "carManagement://open/x", callback);
        // The URL is started unchanged as the intent's data.
        assertEquals("carManagement://open/x", shadowOf(activity).getNextStartedActivity().getDataString());
        container.toShare(activity, null, "https://a.example", "t", null, callback);
        // Each parseProtocol answers 1, even the one with a null URL, and share answers one map;
        // the map goes through a TreeMap so that its keys print in a fixed order.
        assertEquals("[1, 1, {platform=WeiXin, result=1}]", List.of(answers.get(0), answers.get(1),
                new TreeMap<>((Map<?, ?>) answers.get(2))).toString());
    }

    @Test
    public void permissionsModuleAnswersGrantedOrNot() {
        // Only CAMERA is granted, so the two checks answer true and then false.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        RNPermissionsModule permissions = module("RNPermissions");
        permissions.check("android.permission.CAMERA", callback);
        permissions.check("android.permission.RECORD_AUDIO", callback);
        assertEquals(List.of(true, false), answers);
    }
}
