// Stand-in for the maker's push SDK: the result of a push command.
package com.lanvitor.android.sdk.NirvanaPush;

public class PushCommand {
}
