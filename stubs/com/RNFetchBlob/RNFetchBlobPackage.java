// Stand-in for rn-fetch-blob: a plain ReactPackage (it needs React Native).
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

/**
 * Provides no native modules here, while the real package registers the fetch-blob module.
 */
public class RNFetchBlobPackage implements ReactPackage {
}
