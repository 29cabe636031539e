/*
 * Wraps one reward-video ad unit used as an interstitial slot at position _index of the owning
 * VivoAd's configured order. loadAd or preLoad builds a fresh SDK ad with its listeners and starts
 * loading, and onAdReady sets rewardVideoisReady. showAd shows the ad on the UI thread only while
 * that flag is set. When the ad is not ready, or fails to load, control passes to the VivoAd with
 * _index + 1, so slots fall through in order. Callbacks update the shared VivoAd show counter and
 * playing flag and report events through its _iAdListeners.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class IntersititialRewardVideo {

    private String _adId = null;
    private VivoAd _vivoAd = null;
    /**
     * Position of this slot in the VivoAd's configured list; _index + 1 names the slot tried on
     * failure or when this one is not ready.
     */
    private int _index = 0;

    /**
     * Set only by onAdReady and cleared at the start of each init, on onAdShow and in showAd, so
     * it is true only between a finished load and the next show or reload.
     */
    private boolean rewardVideoisReady = false;
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd = null;
    private Activity mActivity = null;


    /**
     * Stores the slot data and does not load; until loadAd or preLoad succeeds the ready flag is
     * false, so showAd hands off to the next index without touching the null ad.
     */
    public IntersititialRewardVideo(Activity activity, String id, VivoAd vivoAd, int index) {
        this._adId = id;
        this._vivoAd = vivoAd;
        this._index = index;
        this.mActivity = activity;

    }


    private void init() {
        // The request event is sent before the try block, so it is reported even when building the
        // ad throws.
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);
        rewardVideoisReady = false;
        try {
            //实例化AdParams.Builder对象
            AdParams.Builder builder = new AdParams.Builder(_adId);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs"));
            // Loading is asynchronous: the outcome arrives later through onAdReady or onAdFailed
            // on this listener.
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, builder.build(), new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_request_success, AdEventConfig.video_request_success);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onAdReady " + " #index=" + _index + " #id=" + _adId);
                    rewardVideoisReady = true;
                }

                @Override
                public void onAdShow() {
                    // Increments the show counter shared with InterstitialAd and marks a video as
                    // playing until onAdClose clears the flag.
                    _vivoAd.intersititialAdShowCount++;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onAdShow " + " #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_show_success, AdEventConfig.video_show_success);
                    _vivoAd.insertVideoIsPlayIng = true;
                    rewardVideoisReady = false;
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // init already cleared the ready flag, so a failure only passes the load on
                    // (slot 0 failing preloads slot 1) and reports the error code and message.
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onAdFailed " + " #index=" + _index + " #id=" + _adId + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
                    //失败向下顺延
                    _vivoAd.preLoadIntersitialAdByConfigs(_index + 1);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_request_error, AdEventConfig.video_request_error + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
                }

                @Override
                public void onAdClick() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onAdClick " + " #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_click_success, AdEventConfig.video_click_success);
                }

                @Override
                public void onAdClose() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onAdClose " + " #index=" + _index + " #id=" + _adId);
                    // After a close, preloading restarts from index 0, so the first configured
                    // slot is refilled first.
                    _vivoAd.insertVideoIsPlayIng = false;

                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo : onAdClose >>>>");
                    _vivoAd.preLoadIntersitialAdByConfigs(0);
                }

                @Override
                public void onRewardVerify() {

                }
            });
            vivoRewardVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    // Only playback errors are reported; the other media callbacks just log or do
                    // nothing.
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo onVideoError " + " #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.video_show_error, AdEventConfig.video_show_error + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
                }

                @Override
                public void onVideoCompletion() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo : onVideoCompletion >>>>");
                }

                @Override
                public void onVideoCached() {

                }
            });
            vivoRewardVideoAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preLoad() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo preLoad " + " #index=" + _index + " #id=" + _adId + " #IsReady=" + rewardVideoisReady);
        // Skips reloading while an ad is ready, because init would replace it with a new unloaded
        // instance.
        if (!rewardVideoisReady) {
            this.loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo loadAd " + " #index=" + _index);
        // Unlike preLoad, this always rebuilds and reloads, discarding any ready ad.
        init();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "IntersititialRewardVideo showAd " + " #index=" + _index + " #rewardVideoisReady=" + rewardVideoisReady);
        // The flag is cleared before the show is posted, so a second quick call does not post
        // the same ad again.
        if (rewardVideoisReady) {
            rewardVideoisReady = false;
            // runOnUiThread runs the show at once when already on the UI thread and otherwise
            // queues it there.
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd(mActivity);
                }
            });
        } else {
            // Not ready: with _index 1, for example, the VivoAd is asked to show index 2, so one
            // call can walk down the list.
            _vivoAd.showInterstitialAdByConfigIndex(_index + 1);
        }
    }

}
