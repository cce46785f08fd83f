// Stand-in for the maker's Prome pop-up SDK: keeps its settings.
package com.lanvitor.android.sdk.prome;

import android.app.Application;

public class Prome {
    public static final Config config = new Config();

    public static void init(Application application) {
    }

    public static class Config {
        private boolean hideSuccessToast;
        private int serverType;

        public void setHideSuccessToast(boolean hideSuccessToast) {
            this.hideSuccessToast = hideSuccessToast;
        }

        public void setServerType(int serverType) {
            this.serverType = serverType;
        }

        public int getServerType() {
            return serverType;
        }
    }
}
