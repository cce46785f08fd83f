// Stand-in for the maker's base SDK: keeps the build type and account source it is given.
package com.lanvitor.android.sdk.sdkbase;

import android.app.Application;

import java.util.function.Supplier;

public class Sdk {
    private static final AccountLogEvent accountObservable = new AccountLogEvent();
    private static BuildType buildType;
    private static Supplier<AccountInfo> accountInfo;

    public static void init(Application application, BuildType type, Supplier<AccountInfo> account) {
        buildType = type;
        accountInfo = account;
    }

    public static BuildType getBuildType() {
        return buildType;
    }

    public static AccountLogEvent accountObservable() {
        return accountObservable;
    }
}
