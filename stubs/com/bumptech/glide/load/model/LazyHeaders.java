// Stand-in for Glide's LazyHeaders: the request headers of a GlideUrl.
package com.bumptech.glide.load.model;

import java.util.HashMap;

public class LazyHeaders extends HashMap<String, String> {
    public static class Builder {
        private final LazyHeaders headers = new LazyHeaders();

        public Builder addHeader(String key, String value) {
            // A repeated key replaces the earlier value here; Glide's builder keeps every value.
            headers.put(key, value);
            return this;
        }

        public LazyHeaders build() {
            return headers;
        }
    }
}
