/*
 * Opens the login store before BaseConfig's app setup runs, because every UserInfoManger read
 * needs init to have run first.
 */
package com.lanvitor.android.androiddemo;

import android.app.Application;

import com.lanvitor.android.androiddemo.user.UserInfoManger;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UserInfoManger.init(this);
        BaseConfig.initApp(this);
    }
}
