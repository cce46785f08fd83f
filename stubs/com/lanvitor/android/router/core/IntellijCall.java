// Stand-in for the maker's router call: starts an Intent with action "module/action" and the values as extras.
package com.lanvitor.android.router.core;

import android.content.Context;
import android.content.Intent;

public class IntellijCall {
    private final Intent intent;

    private IntellijCall(Intent intent) {
        this.intent = intent;
    }

    public static IntellijCall create(String module, String action) {
        return new IntellijCall(new Intent(module + "/" + action));
    }

    public IntellijCall put(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void call(Context context) {
        context.startActivity(intent);
    }
}
