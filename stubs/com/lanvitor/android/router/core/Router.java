// Stand-in for the maker's router: starts a VIEW Intent on the URL it is given.
package com.lanvitor.android.router.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Router {
    public static void start(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
