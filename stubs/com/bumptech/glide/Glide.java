// Stand-in for Glide (served only as AARs): fetches the URL off the main thread, decodes it with
// BitmapFactory and sets the bitmap on the view from the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class Glide {
    private String url;
    private LazyHeaders headers = new LazyHeaders();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide load(GlideUrl glideUrl) {
        headers = glideUrl.getHeaders();
        return load(glideUrl.toStringUrl());
    }

    /**
     * Uses one thread per load, with no cache, no resizing and no cancelling of an earlier load
     * into the view, all of which Glide does.
     */
    public void into(ImageView view) {
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                headers.forEach(connection::setRequestProperty);
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (Exception e) {
                android.util.Log.w("Glide", url, e);
            }
        }).start();
    }
}
