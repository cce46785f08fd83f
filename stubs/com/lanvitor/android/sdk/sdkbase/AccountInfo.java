// Stand-in for the maker's base SDK: the logged-in account.
package com.lanvitor.android.sdk.sdkbase;

public class AccountInfo {
    public final String userId;
    public final String token;

    public AccountInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
