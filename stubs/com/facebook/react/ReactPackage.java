// Stand-in for React Native's ReactPackage (RN needs native libraries the JVM can't load).
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public interface ReactPackage {
    /**
     * Has a default empty list here, whereas React Native requires implementing this and
     * createViewManagers.
     */
    default List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
