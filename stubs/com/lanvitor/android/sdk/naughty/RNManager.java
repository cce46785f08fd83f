// Stand-in for the maker's RN container (React Native does not run on the JVM): keeps what init and
// setRouterInterface are given and hands it back, as the container does when a screen asks.
package com.lanvitor.android.sdk.naughty;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;

import java.util.List;
import java.util.Map;

public class RNManager {
    private static final RNManager INSTANCE = new RNManager();
    private static boolean debug;
    private static Interface anInterface;
    private static RouterInterface routerInterface;
    private String componentName;

    public static RNManager getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, boolean isDebug, Interface i) {
        debug = isDebug;
        anInterface = i;
    }

    public static void setRouterInterface(RouterInterface router) {
        routerInterface = router;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Interface getInterface() {
        return anInterface;
    }

    public RNManager setComponentName(String componentName) {
        this.componentName = componentName;
        return this;
    }

    public void startActivity(Activity activity) {
        activity.startActivity(new Intent(RNManager.class.getName()).putExtra("componentName", componentName));
    }

    public interface RouterInterface {
        void handleData(String str, String url);
        void onComplete();
    }

    public interface Interface {
        boolean isShowLoading();
        Map<String, String> handleHost();
        String getAppVersion();
        String getAppName();
        Map<String, Object> getConstants();
        void handleData(int success, Map<String, Object> data);
        void handleModulesData(String data);
        void handleException(Exception exception, String message);
        void handleLifeCycle(Activity activity, String s, Map<String, Object> map);
        List<ReactPackage> getCustomPackages();
        void parseProtocol(Activity activity, String url, Callback callback);
        void toShare(Activity activity, String thumbUrl, String webUrl, String title, String description, Callback callback);
    }
}
