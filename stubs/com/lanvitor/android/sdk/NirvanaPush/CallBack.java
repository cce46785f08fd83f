// Stand-in for the maker's push SDK: the answer to a tag registration.
package com.lanvitor.android.sdk.NirvanaPush;

public interface CallBack {
    void onSuccess();
    void onFail(String s);
}
