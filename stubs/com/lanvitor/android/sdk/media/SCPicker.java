// Stand-in for the maker's media picker: keeps the image loader and uploader its screens use.
package com.lanvitor.android.sdk.media;

import android.widget.ImageView;

import com.lanvitor.android.sdk.media.core.listener.MediaUploader;

public class SCPicker {
    private static final SCPicker INSTANCE = new SCPicker();
    private ImageLoader imageLoader;
    private MediaUploader mediaUploader;

    public static SCPicker with() {
        return INSTANCE;
    }

    public SCPicker imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public SCPicker mediaUploader(MediaUploader mediaUploader) {
        this.mediaUploader = mediaUploader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public MediaUploader getMediaUploader() {
        return mediaUploader;
    }

    public interface ImageLoader {
        void loadImage(Object context, ImageView view, String imageUrl, int index, String token);
    }
}
