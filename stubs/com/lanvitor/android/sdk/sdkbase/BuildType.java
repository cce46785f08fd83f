// Stand-in for the maker's base SDK: its environments.
package com.lanvitor.android.sdk.sdkbase;

public enum BuildType {
    DEV, PRE, PROD
}
