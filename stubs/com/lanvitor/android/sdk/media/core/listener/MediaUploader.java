// Stand-in for the maker's media picker: where its uploads go.
package com.lanvitor.android.sdk.media.core.listener;

public interface MediaUploader {
    String getHost();
}
