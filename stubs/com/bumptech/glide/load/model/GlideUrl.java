// Stand-in for Glide's GlideUrl: a URL with request headers.
package com.bumptech.glide.load.model;

public class GlideUrl {
    private final String url;
    private final LazyHeaders headers;

    /**
     * This stub does no empty-URL check; Glide's GlideUrl throws on an empty URL.
     */
    public GlideUrl(String url, LazyHeaders headers) {
        this.url = url;
        this.headers = headers;
    }

    public String toStringUrl() {
        return url;
    }

    public LazyHeaders getHeaders() {
        return headers;
    }
}
