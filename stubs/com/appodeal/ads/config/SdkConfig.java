// Stand-in for the Appodeal SDK's config.SdkConfig: plain placeholder, no ad server. Nothing is
// disabled and there is no cache timeout.
package com.appodeal.ads.config;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    private final Config config = new Config();

    public static SdkConfig getInstance() {
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /** The settings a skippable video request keeps. */
    public Object getSettings() {
        return null;
    }

    /** Refreshes the config. */
    public static void refresh() {
    }

    public static class Config {
        public int getCacheTimeout() {
            return 0;
        }

        /** Whether ads are disabled. */
        public boolean isAdsDisabled() {
            return false;
        }
    }
}
