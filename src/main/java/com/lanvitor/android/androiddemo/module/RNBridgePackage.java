/*
 * Exposes one React Native module, named RNBridge, through which JS hands login state and privacy
 * consent to native code. createNativeModules builds a new module on each call, wrapping the given
 * context. Login and logout pass straight to UserInfoManger. setPrivacyPolicyVersion writes the
 * version into its own preferences file and then starts push setup.
 */
package com.lanvitor.android.androiddemo.module;

import android.app.Application;
import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.lanvitor.android.androiddemo.BaseConfig;
import com.lanvitor.android.androiddemo.user.UserInfoManger;

import java.util.Collections;
import java.util.List;

public class RNBridgePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new RNBridgeModule(reactContext));
    }

    /** Hands the RN login state and privacy consent to native. */
    public static class RNBridgeModule extends ReactContextBaseJavaModule {
        RNBridgeModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "RNBridge";
        }

        /**
         * Stores all four values and reports the login to the SDK's account observers (see
         * UserInfoManger.login).
         */
        public void login(String token, String tokenType, String userId, String iid) {
            UserInfoManger.login(token, tokenType, userId, iid);
        }

        /**
         * Clears every stored login value and reports the previous account as logged out.
         */
        public void logout() {
            UserInfoManger.logout();
        }

        /** Stores the version where hasSetPrivacy reads it, then starts push. */
        public void setPrivacyPolicyVersion(String version) {
            Context context = getReactApplicationContext();
            // apply() writes to disk later but updates the in-memory preferences at once, so a
            // hasSetPrivacy read straight after this already sees the version.
            context.getSharedPreferences("privacyPolicyVersion", Context.MODE_PRIVATE).edit()
                    .putString("privacyPolicyVersion", version).apply();
            // The cast relies on the application context being the app's Application object.
            BaseConfig.initPush((Application) context.getApplicationContext());
        }
    }
}
