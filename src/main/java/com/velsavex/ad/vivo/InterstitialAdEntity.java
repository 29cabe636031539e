package com.velsavex.ad.vivo;

/**
 * Holds one slot's ad objects and forwards preLoad and showAd to the one selected by type, which
 * defaults to "default" (InterstitialAd). Only the field matching type is used, so the others may
 * stay null, and an unknown type makes both calls do nothing.
 */
public class InterstitialAdEntity {
    public InterstitialAd interstitialAd;
    public NativeInterstitialAdNew nativeInterstitialAd;
    public NativeMBInterstitialAdNew nativeMBInterstitialAd;
    public IntersititialRewardVideo rewardVideo;
    public InterstitialSplashAd splashAd;
    public InterstitialVideo interstitialVideo;

    public String type = "default";

    public void preLoad(){
        // A switch on a String throws NullPointerException when type is null, so type must be
        // non-null.
        switch (type){
            case "native":
                nativeInterstitialAd.preLoad();
                break;
            case "default":
                interstitialAd.preLoad();
                break;
            case "reward_video":
                rewardVideo.preLoad();
                break;
            case "interstitial_video":
                interstitialVideo.preLoad();
                break;
            case "native_template":
                nativeMBInterstitialAd.preLoad();
                break;
            case "splash":
                splashAd.preLoad();
                break;
            default:
                break;
        }
    }
    public void showAd(){
        switch (type){
            case "native":
                nativeInterstitialAd.showAd();
                break;
            case "default":
                interstitialAd.showAd();
                break;
            case "interstitial_video":
                interstitialVideo.showAd();
                break;
            case "reward_video":
                rewardVideo.showAd();
                break;
            case "native_template":
                nativeMBInterstitialAd.showAd();
                break;
            case "splash":
                splashAd.showAd();
                break;
            default:
                break;
        }
    }

    /**
     * Acts only for native_template, calling loadAndShow on that slot; every other type is
     * ignored.
     */
    public void showNativeTemplate(){
        if (type.equals("native_template")){
            nativeMBInterstitialAd.loadAndShow();
        }
    }
}
