/*
 * Response body of the message-count call; Gson fills totalCount, which stays 0 when the field is
 * absent.
 */
package com.lanvitor.android.androiddemo.service;

public class MessageCountModel {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }
}
