// Stand-in for lottie-react-native: a plain ReactPackage (it needs React Native).
package com.airbnb.android.react.lottie;

import com.facebook.react.ReactPackage;

/**
 * Supplies no view manager here, while lottie-react-native's package supplies the Lottie view
 * manager.
 */
public class LottiePackage implements ReactPackage {
}
