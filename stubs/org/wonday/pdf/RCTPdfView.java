// Stand-in for react-native-pdf: a plain ReactPackage (it needs React Native).
package org.wonday.pdf;

import com.facebook.react.ReactPackage;

/**
 * Empty here, so no PDF view manager is registered, unlike react-native-pdf's RCTPdfView.
 */
public class RCTPdfView implements ReactPackage {
}
