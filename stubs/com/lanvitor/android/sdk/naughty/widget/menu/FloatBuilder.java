// Stand-in for the maker's RN container: its floating menu, keeping the plugin flag.
package com.lanvitor.android.sdk.naughty.widget.menu;

public class FloatBuilder {
    private static final FloatBuilder INSTANCE = new FloatBuilder();
    private boolean plugin;

    public static FloatBuilder getInstance() {
        return INSTANCE;
    }

    public void setPlugin(boolean plugin) {
        this.plugin = plugin;
    }
}
