// Stand-in for react-native-image-crop-picker: a plain ReactPackage (it needs React Native).
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

/**
 * Empty here, so no image picker module is registered, unlike react-native-image-crop-picker's
 * package.
 */
public class PickerPackage implements ReactPackage {
}
