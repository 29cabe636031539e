/*
 * Requests native ads for one configured position id and, on show, renders the kept response's
 * title and description into an inflated layout added over the activity's content. isAdReady links
 * the steps: onAdReady sets it, and onAdShow and onAdFailed clear it. So preLoad only requests
 * again after the last response was shown or failed, and showAd only draws a response that is
 * really loaded. Closing the overlay removes it and restarts preloading from slot 0 of VivoAd's
 * chain. Each step is reported to the host through VivoAd's listener.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

import java.util.List;

/**
 * Self-rendered native interstitial slot: the first response of a load is shown in an overlay
 * added to the activity, and the chain goes on at index + 1 on failure or when not ready.
 */
public class NativeInterstitialAdNew {

    private String _adId = null;
    private VivoAd _vivoAd = null;
    private Activity mActivity;
    /**
     * Position of this slot in VivoAd's list; the next slot is indexcount + 1, and the value also
     * tags the log lines.
     */
    private int indexcount = 0;
    /**
     * True from onAdReady until onAdShow or onAdFailed; both preLoad and showAd branch on it.
     */
    private boolean isAdReady = false;
    /**
     * First response of the latest successful load; showNativeAd reads it, so it must be set
     * before any show.
     */
    private NativeResponse nativeResponse = null;
    /**
     * The overlay now in the activity, or null when none is; the null check makes repeat hides do
     * nothing.
     */
    private VivoNativeAdContainer rootContainer = null;

    public NativeInterstitialAdNew(VivoAd vivoAd, Activity activity, String adId, int index) {
        _vivoAd = vivoAd;
        mActivity = activity;
        indexcount = index;
        _adId = adId;
    }

    /**
     * Each call builds a new ad object and listener and starts a load; the request event goes out
     * first, so failed attempts are counted too.
     */
    private void initAd() {
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_request, AdEventConfig.native_intersititial_request);
        AdParams.Builder adParamsBuilder = new AdParams.Builder(_adId);
        new UnifiedVivoNativeAd(mActivity, adParamsBuilder.build(), new UnifiedVivoNativeAdListener() {
            @Override
            public void onAdReady(List<NativeResponse> list) {
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_request_success, AdEventConfig.native_intersititial_request_success);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdNew onAdReady #index=" + indexcount + " #adid=" + _adId);
                // Only the first response is kept; any later entries of the list are dropped.
                nativeResponse = list.get(0);
                isAdReady = true;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdNew onAdFailed #index=" + indexcount + " #adid=" + _adId + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_request_error, AdEventConfig.native_intersititial_request_error + " #adid=" + _adId + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
                // Cleared so that a show on this slot hands on instead of drawing the earlier
                // response still held in nativeResponse.
                isAdReady = false;
                //失败向下顺延
                _vivoAd.preLoadIntersitialAdByConfigs(indexcount + 1);
            }

            @Override
            public void onAdClick(NativeResponse response) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdNew onAdClick #index=" + indexcount);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_click_success, AdEventConfig.native_intersititial_click_success + "adid=" + _adId);
            }

            @Override
            public void onAdShow(NativeResponse response) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdNew onAdShow #index=" + indexcount);
                // One load gives one show.
                isAdReady = false;
                // The count lives on VivoAd, one counter for the chain rather than one per slot.
                _vivoAd.intersititialAdShowCount++;
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_show_success, AdEventConfig.native_intersititial_show_success + "adid=" + _adId);
            }
        }).loadAd();
    }

    /**
     * Views must be built on the UI thread; from that thread runOnUiThread runs at once, otherwise
     * it queues. Requires nativeResponse, which showAd ensures through isAdReady.
     */
    private void showNativeAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflated with a null parent, so the layout's root becomes the overlay; the cast
                // needs that root to be a VivoNativeAdContainer.
                rootContainer = (VivoNativeAdContainer) LayoutInflater.from(mActivity).inflate(R.layout.native_interstitial_layout, null);
                ((TextView) rootContainer.findViewById(R.id.native_title)).setText(nativeResponse.getTitle());
                ((TextView) rootContainer.findViewById(R.id.native_desc)).setText(nativeResponse.getDesc());
                rootContainer.findViewById(R.id.native_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdNew close #index=" + indexcount);
                        hideNativeAd();
                        // Restarts at slot 0; when this is slot 0, onAdShow has cleared isAdReady,
                        // so a new request is sent.
                        _vivoAd.preLoadIntersitialAdByConfigs(0);
                    }
                });
                // MATCH_PARENT both ways makes the overlay cover the content on top of the
                // existing views.
                mActivity.addContentView(rootContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Registering the container makes a tap on it the ad's click.
                nativeResponse.registerView(rootContainer);
            }
        });
    }

    /**
     * Detaches the overlay from the parent addContentView gave it; a call before any show, or a
     * second call, does nothing.
     */
    public void hideNativeAd() {
        if (rootContainer != null) {
            ((ViewGroup) rootContainer.getParent()).removeView(rootContainer);
            rootContainer = null;
        }
    }

    /**
     * Skips only while a loaded response waits; a preload during a load still in flight starts
     * another request.
     */
    public void preLoad() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd preLoad  #index=" + indexcount + " #id=" + _adId + " #isAdReady=" + isAdReady);
        if (!isAdReady) {
            loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd loadAd  #index=" + indexcount);
        initAd();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeInterstitialAd showAd  #index=" + indexcount + " #isAdReady=" + isAdReady);
        // Example: with slots [native, default], a native slot whose load failed passes the show
        // to slot 1; past the last slot VivoAd does nothing.
        if (isAdReady) {
            showNativeAd();
        } else {
            _vivoAd.showInterstitialAdByConfigIndex(indexcount + 1);
        }
    }
}
