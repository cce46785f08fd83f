// Stand-in for React Native's Callback: an answer to JS.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
