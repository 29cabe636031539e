package com.velsavex.ad.vivo;

import android.app.Activity;

import com.velsavex.ad.IAdListeners;
import com.velsavex.configs.SdkConfig;
import com.velsavex.jni.JNIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The interstitial chain of the vivo module, one InterstitialAdEntity per configured slot; the
 * host creates it after JNIHelper.init and gets every ad event through its IAdListeners.
 */
public class VivoAd {
    public IAdListeners _iAdListeners = null;
    /**
     * Raised by the slots on each show; one count for the whole chain, never reset here.
     */
    public int intersititialAdShowCount = 0;
    public boolean insertVideoIsPlayIng = false;

    private List<InterstitialAdEntity> interstitialAdEntities = new ArrayList<>();

    public VivoAd(Activity activity, IAdListeners iAdListeners) {
        _iAdListeners = iAdListeners;
        // The list is read once, so slots added to the config later get no entity; JNIHelper.init
        // must have run, or getSdkConfig returns null.
        List<SdkConfig.AdSlot> slots = JNIHelper.getSdkConfig().intersititialAds;
        for (int index = 0; index < slots.size(); index++) {
            SdkConfig.AdSlot slot = slots.get(index);
            InterstitialAdEntity entity = new InterstitialAdEntity();
            entity.type = slot.type;
            // Each ad gets its index so it can pass a failed load or an unready show to index + 1.
            switch (slot.type) {
                case "native":
                    entity.nativeInterstitialAd = new NativeInterstitialAdNew(this, activity, slot.id, index);
                    break;
                case "default":
                    entity.interstitialAd = new InterstitialAd(activity, slot.id, this, index);
                    break;
                case "reward_video":
                    entity.rewardVideo = new IntersititialRewardVideo(activity, slot.id, this, index);
                    break;
                case "interstitial_video":
                    entity.interstitialVideo = new InterstitialVideo(activity, slot.id, this, index);
                    break;
                case "native_template":
                    entity.nativeMBInterstitialAd = new NativeMBInterstitialAdNew(this, activity, slot.id, index);
                    break;
                case "splash":
                    entity.splashAd = new InterstitialSplashAd(activity, slot.id, this, index);
                    break;
                // An unknown type still gets an empty entity, which keeps list positions equal to
                // config indices.
                default:
                    break;
            }
            interstitialAdEntities.add(entity);
        }
    }

    /**
     * Preloads the slot at index; past the last slot nothing happens, which ends a chain of failed
     * loads.
     */
    public void preLoadIntersitialAdByConfigs(int index) {
        // A negative index throws IndexOutOfBoundsException; only the upper end is checked.
        if (index < interstitialAdEntities.size()) {
            interstitialAdEntities.get(index).preLoad();
        }
    }

    /**
     * Shows the slot at index; a slot that is not ready hands on to index + 1.
     */
    public void showInterstitialAdByConfigIndex(int index) {
        if (index < interstitialAdEntities.size()) {
            interstitialAdEntities.get(index).showAd();
        }
    }

    /**
     * Loads and shows at once the native template slot at index; other types ignore it.
     */
    public void showNativeTemplateByConfigIndex(int index) {
        if (index < interstitialAdEntities.size()) {
            interstitialAdEntities.get(index).showNativeTemplate();
        }
    }
}
