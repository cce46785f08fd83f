/*
 * Holds one eagerly built JPushPlugin subclass instance, which every caller of getINSTANCE shares.
 */
package com.lanvitor.android.androiddemo.service;

import com.lanvitor.android.sdk.NirvanaPush.JPushPlugin;

/**
 * The app's one JPush channel for NirvanaPush.
 */
public class JPushPluginEx extends JPushPlugin {
    private static final JPushPluginEx INSTANCE = new JPushPluginEx();

    public static JPushPluginEx getINSTANCE() {
        return INSTANCE;
    }
}
