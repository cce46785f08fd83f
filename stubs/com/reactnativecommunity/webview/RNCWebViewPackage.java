// Stand-in for react-native-webview: a plain ReactPackage (it needs React Native).
package com.reactnativecommunity.webview;

import com.facebook.react.ReactPackage;

/**
 * Empty here, so no webview view manager is registered, unlike react-native-webview's package.
 */
public class RNCWebViewPackage implements ReactPackage {
}
