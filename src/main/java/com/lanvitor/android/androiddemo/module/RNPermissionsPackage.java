/*
 * Exposes one React Native module, RNPermissions, which answers JS whether this app holds a named
 * permission. Each createNativeModules call makes a new module bound to the given context.
 */
package com.lanvitor.android.androiddemo.module;

import android.content.pm.PackageManager;
import android.os.Process;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.Collections;
import java.util.List;

public class RNPermissionsPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new RNPermissionsModule(reactContext));
    }

    /** Tells RN whether a permission is granted. */
    public static class RNPermissionsModule extends ReactContextBaseJavaModule {
        RNPermissionsModule(ReactApplicationContext reactContext) {
            super(reactContext);
        }

        @Override
        public String getName() {
            return "RNPermissions";
        }

        public void check(String permission, Callback callback) {
            // Checking against this process's own pid and uid reports what the app itself holds.
            // The callback gets a single boolean, true only for PERMISSION_GRANTED; for example, a
            // granted CAMERA answers true and an ungranted RECORD_AUDIO answers false.
            callback.invoke(getReactApplicationContext().checkPermission(permission, Process.myPid(), Process.myUid())
                    == PackageManager.PERMISSION_GRANTED);
        }
    }
}
