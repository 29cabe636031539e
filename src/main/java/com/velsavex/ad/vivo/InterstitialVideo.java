/*
 * Wraps a vivo unified interstitial video ad for one slot in VivoAd's interstitial config list.
 * Calling loadAd or preLoad creates a new SDK ad, attaches an ad listener and a media listener,
 * then starts loading, and onAdReady marks the ad ready. showAd plays it on the UI thread or, when
 * it is not ready, passes the request to slot _index + 1. Shows and closes update VivoAd's shared
 * counter and insertVideoIsPlayIng flag. A close restarts preloading from slot 0, and a load
 * failure moves preloading to the next slot.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class InterstitialVideo {

    private Activity mActivity = null;

    private String _adId = null;
    private VivoAd _vivoAd = null;
    private int _index = 0;
    /**
     * Set by onAdReady, and cleared by init, onAdShow and showAd; preLoad and showAd branch on it.
     */
    private boolean isUnfiedInterstitialReady = false;

    private UnifiedVivoInterstitialAd vivoInterstitialAd = null;

    /**
     * Only stores its arguments; nothing loads until loadAd or preLoad is called.
     */
    public InterstitialVideo(Activity mActivity, String id, VivoAd vivoAd, int index) {
        _adId = id;
        _vivoAd = vivoAd;
        _index = index;
        this.mActivity = mActivity;
    }

    /**
     * Builds a new SDK ad on every call and reports intersititial_video_request first. Exceptions
     * while building or loading are printed and swallowed, leaving the ad not ready.
     */
    private void init() {
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request);

        isUnfiedInterstitialReady = false;

        try {
            AdParams.Builder builder = new AdParams.Builder(_adId);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs"));

            vivoInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, builder.build(), new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady() {
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request_success, AdEventConfig.intersititial_video_request_success);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onAdReady  #index=" + _index + " #id=" + _adId);
                    isUnfiedInterstitialReady = true;
                }

                @Override
                public void onAdFailed(final VivoAdError ndError) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onAdFailed  #index=" + _index + " #id=" + _adId + " #code=" + ndError.getCode() + " #msg=" + ndError.getMsg());
                    // The next slot's preload is started before the error is reported, and the
                    // report is wrapped so that an exception there cannot escape the callback.
                    _vivoAd.preLoadIntersitialAdByConfigs(_index+1);
                    try {
                        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request_error, AdEventConfig.intersititial_video_request_error + " #code=" + ndError.getCode() + " #msg=" + ndError.getMsg());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClick() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onAdClick  #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_click_success, AdEventConfig.intersititial_video_click_success);
                }

                @Override
                public void onAdShow() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onAdShow  #index=" + _index + " #id=" + _adId);
                    ++_vivoAd.intersititialAdShowCount;
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success);
                    // Shared with the splash class, which sets this flag on show; here onAdClose
                    // clears it.
                    _vivoAd.insertVideoIsPlayIng = true;
                    isUnfiedInterstitialReady = false;
                }

                @Override
                public void onAdClose() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onAdClose  #index=" + _index + " #id=" + _adId);
                    // After a close, the flag is cleared and the chain starts again at slot 0, so
                    // closing slot 2 leads to slot 0 being preloaded.
                    _vivoAd.insertVideoIsPlayIng = false;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo : onAdClose >>>>");
                    _vivoAd.preLoadIntersitialAdByConfigs(0);
                }
            });

            // Of these callbacks, only onVideoError and onVideoCompletion do anything, and both
            // leave readiness unchanged.
            vivoInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoError(final VivoAdError adError) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo onVideoError  #index=" + _index + " #id=" + _adId);
                    try{
                        // A playback error is reported under the show-error key, with the SDK's
                        // code and message added.
                        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error + " #code=" + adError.getCode() + " #msg=" + adError.getMsg());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCached(){
                }

                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoCompletion() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo : onVideoCompletion >>>>");
                }

                @Override
                public void onVideoPause() {

                }
            });
            // Loading starts only after both listeners are attached, so no callback is missed.
            vivoInterstitialAd.loadVideoAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads only when no ad is held ready, so a ready ad is not replaced.
     */
    public void preLoad(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo preLoad  #index=" + _index + " #id=" + _adId + " #IsReady=" + isUnfiedInterstitialReady);
        if(!this.isUnfiedInterstitialReady){
            loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo loadAd  #index=" + _index);
        init();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialVideo showAd  #index=" + _index + " #isUnfiedInterstitialReady=" + isUnfiedInterstitialReady);

        if(isUnfiedInterstitialReady){
            // Cleared before the show is posted, so the same ad cannot be shown twice.
            isUnfiedInterstitialReady = false;
            mActivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    // Shows the ad through the activity on the UI thread; on a not-ready call,
                    // slot 1 would instead pass the request to slot 2.
                    vivoInterstitialAd.showVideoAd(mActivity);
                }
            });

        }else{
            // not ready: fall back to the next configured interstitial
            _vivoAd.showInterstitialAdByConfigIndex(_index + 1);
        }
    }
}
