// Stand-in for the maker's Jarvis web view SDK: keeps the configuration that is installed.
package com.lanvitor.android.jarvis.webview.connectors;

import android.app.Application;

import java.util.List;
import java.util.Map;

public class JarvisWebviewConfig {
    private static JarvisWebviewConfig installed;
    private String scheme;
    private String appName;
    private LazyCookieCallback cookie;

    public static JarvisWebviewConfig builder(Application application) {
        return new JarvisWebviewConfig();
    }

    public JarvisWebviewConfig setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public JarvisWebviewConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public JarvisWebviewConfig setCookie(LazyCookieCallback cookie) {
        this.cookie = cookie;
        return this;
    }

    public void installDefault() {
        installed = this;
    }

    public interface LazyCookieCallback {
        Map<String, String> getCookies();
        List<String> getHostWhiteList();
    }
}
