/*
 * Static store of the current login, kept in one SharedPreferences file. login writes the token,
 * token type, user id and iid, then notifies the SDK's account observable; logout reports the
 * account that was stored and clears the file. init must run first, because every other method
 * uses sp and throws a NullPointerException before it has run. A user counts as logged in only
 * while a userId is stored.
 */
package com.lanvitor.android.androiddemo.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvitor.android.sdk.sdkbase.AccountInfo;
import com.lanvitor.android.sdk.sdkbase.Sdk;

/** Login state handed over by the RN login module, kept in SharedPreferences across restarts. */
public class UserInfoManger {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp.getString("token", null);
    }

    public static String getTokenType() {
        return sp.getString("tokenType", null);
    }

    public static UserInfo getUserInfo() {
        String userId = sp.getString("userId", null);
        // No stored userId means no login, so null; iid may still be null when a userId is
        // present.
        return userId == null ? null : new UserInfo(userId, sp.getString("iid", null));
    }

    public static AccountInfo getAccountInfo() {
        UserInfo userInfo = getUserInfo();
        // Pairs the user id with the token, which may be null; no user gives null.
        return userInfo == null ? null : new AccountInfo(userInfo.getUserId(), getToken());
    }

    public static void login(String token, String tokenType, String userId, String iid) {
        sp.edit().putString("token", token).putString("tokenType", tokenType)
                .putString("userId", userId).putString("iid", iid).apply();
        // apply() has already updated the in-memory values, so getAccountInfo here sees the
        // account that was just stored.
        Sdk.accountObservable().loggedIn(getAccountInfo());
    }

    public static void logout() {
        // Read before clearing, so loggedOut receives the account that was logged in, or null if
        // there was none.
        AccountInfo accountInfo = getAccountInfo();
        sp.edit().clear().apply();
        Sdk.accountObservable().loggedOut(accountInfo);
    }

    public static class UserInfo {
        private final String userId;
        private final String iid;

        UserInfo(String userId, String iid) {
            this.userId = userId;
            this.iid = iid;
        }

        public String getUserId() {
            return userId;
        }

        public String getIid() {
            return iid;
        }
    }
}
