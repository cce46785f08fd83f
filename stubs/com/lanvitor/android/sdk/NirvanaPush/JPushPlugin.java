// Stand-in for the maker's push SDK: its JPush channel.
package com.lanvitor.android.sdk.NirvanaPush;

public class JPushPlugin {
}
