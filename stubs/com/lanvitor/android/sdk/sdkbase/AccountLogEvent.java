// Stand-in for the maker's base SDK: its account observable, telling listeners of a login or logout.
package com.lanvitor.android.sdk.sdkbase;

import java.util.ArrayList;
import java.util.List;

public class AccountLogEvent {
    private final List<OnAccountChangedListener> listeners = new ArrayList<>();

    public void registerListener(OnAccountChangedListener listener) {
        listeners.add(listener);
    }

    public void loggedIn(AccountInfo accountInfo) {
        listeners.forEach(l -> l.onAccountLoggedIn(accountInfo, false));
    }

    public void loggedOut(AccountInfo accountInfo) {
        listeners.forEach(l -> l.onAccountLoggedOut(accountInfo, false));
    }

    public interface OnAccountChangedListener {
        void onAccountLoggedIn(AccountInfo accountInfo, boolean b);
        void onAccountLoggedOut(AccountInfo accountInfo, boolean b);
    }
}
