// Stand-in for react-native-view-shot: a plain ReactPackage (it needs React Native).
package fr.greweb.reactnativeviewshot;

import com.facebook.react.ReactPackage;

/**
 * Empty here, so no view-shot module is registered, unlike react-native-view-shot's package.
 */
public class RNViewShotPackage implements ReactPackage {
}
