package com.velsavex.configs;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings, read from assets/sdk_config.json by JNIHelper.
 */
public class SdkConfig {
    /** Also the tag of the SDK's log lines. */
    public String adName;
    /** The interstitial slots, in the order they are tried. */
    public List<AdSlot> intersititialAds = new ArrayList<>();

    /**
     * type picks the ad class built in VivoAd; id becomes the AdParams position id.
     */
    public static class AdSlot {
        public String type;
        public String id;
    }
}
