// Stand-in for the maker's push SDK: a delivered notification or message.
package com.lanvitor.android.sdk.NirvanaPush;

public class NotificationMessage {
}
