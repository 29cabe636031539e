/*
 * Wraps one standard interstitial slot at position _index of the owning VivoAd's configured order,
 * following the same flow as the reward-video slot. init creates a new SDK interstitial and starts
 * loading; onAdReady sets isInterstitialReady, while onAdShow and onAdFailed clear it. showAd
 * shows after a 100 ms delay only when ready and otherwise asks the VivoAd to show index _index +
 * 1. Failures preload _index + 1, and a close preloads from index 0.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.os.Handler;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class InterstitialAd {
    private String _adId = null;
    private VivoAd _vivoAd = null;
    private int _index = 0;

    /**
     * True only between onAdReady and the next show or failure; unlike the reward-video slot, init
     * does not reset it.
     */
    private boolean isInterstitialReady = false;
    private UnifiedVivoInterstitialAd mInterstialAd = null;

    private Activity mActivity = null;


    public InterstitialAd(Activity activity, String id, VivoAd vivoAd, int index) {
        this._adId = id;
        this._vivoAd = vivoAd;
        this._index = index;
        this.mActivity = activity;

    }


    /**
     * There is no try block here, so an exception from building or loading reaches the caller of
     * loadAd or preLoad.
     */
    private void init() {
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request);
        AdParams.Builder builder = new AdParams.Builder(_adId);
        mInterstialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_request_success, AdEventConfig.intersititial_request_success);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialAd : onAdReady" + " #index=" + _index);
                isInterstitialReady = true;
            }

            @Override
            public void onAdShow() {
                // Increments the same counter as the reward-video slot, then sends both the
                // overall and the per-type show events.
                _vivoAd.intersititialAdShowCount++;
                isInterstitialReady = false;
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialAd : onAdFailed" + " #index=" + _index + " #code=" + vivoAdError.getCode() + "  #广告id=" + _adId + " #errorCode=" + vivoAdError.getCode());
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + " #code=" + vivoAdError.getCode() + "默认插屏广告失败;广告id=" + _adId + " #errorCode=" + vivoAdError.getCode());

                // Clears the flag, then passes the load to the next slot; index 2 failing, for
                // example, preloads index 3.
                isInterstitialReady = false;
                //失败向下顺延
                _vivoAd.preLoadIntersitialAdByConfigs(_index + 1);
            }

            @Override
            public void onAdClick() {
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_click_success, AdEventConfig.intersititial_click_success);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialAd : onAdClick" + " #index=" + _index + " #id=" + _adId);
            }

            @Override
            public void onAdClose() {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialAd : onAdClose" + " #index=" + _index);
                // Closing restarts preloading at index 0.
                _vivoAd.preLoadIntersitialAdByConfigs(0);
            }
        });
        mInterstialAd.loadAd();
    }

    public void preLoad() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Interstitial preLoad " + " #index=" + _index + " #id=" + _adId + " #IsReady=" + isInterstitialReady);
        // Skips init while ready, so the loaded ad is not replaced by a new one.
        if (!isInterstitialReady) {
            this.loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Interstitial loadAd " + " #index=" + _index);
        init();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Interstitial showAd " + " #index=" + _index + " #isInterstitialReady=" + isInterstitialReady);
        if (isInterstitialReady) {
            isInterstitialReady = false;

            // A Handler built with no arguments posts to the calling thread's Looper, so showAd
            // must run on a thread that has one. The show runs 100 ms later, and the flag is
            // already cleared, so a repeat call in between falls through to the next slot.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mInterstialAd.showAd();
                }
            }, 100);
        } else {
            // Not ready: the VivoAd is asked to show the next slot, _index + 1.
            _vivoAd.showInterstitialAdByConfigIndex(_index + 1);
        }
    }

}
