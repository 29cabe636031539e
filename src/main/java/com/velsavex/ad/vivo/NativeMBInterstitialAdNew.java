/*
 * Loads and shows a vivo native express (template) interstitial ad in an overlay added over the
 * activity content, and reports each request, show, click and error through the owning VivoAd's
 * listeners. Callers use preLoad to fetch without displaying, loadAndShow to fetch and display at
 * once, or showAd to display an ad that is already ready. The flags isPreload and isAdReady are
 * shared between these entry points and the SDK callbacks, and they decide whether a finished load
 * is displayed. showNativeAd builds the overlay lazily through initNativeBannerView and places the
 * ready view in it, and hideNativeAd removes the overlay again. When a preload fails or showAd
 * finds nothing ready, control passes to the VivoAd's configured slot at index + 1.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class NativeMBInterstitialAdNew {

    /**
     * Inflated layout that holds the ad view. It is replaced each time initNativeBannerView builds
     * a new overlay.
     */
    private RelativeLayout nativeIconAdView;
    private Context mContext;
    private boolean noShow = false;
    private String nativePosId = "";
    /**
     * Position of this slot in the VivoAd's configured list. The fallback paths hand off to
     * indexcount + 1.
     */
    private int indexcount = 0;
    private String _adId = null;
    private VivoAd _vivoAd = null;
    private Activity mActivity;
    UnifiedVivoNativeExpressAd nativeExpressAd = null;
    /**
     * Set by preLoad (true) and loadAndShow (false). initAd copies it when a request starts, so
     * later changes do not affect a load that is already running.
     */
    private boolean isPreload = false;
    /**
     * True from onAdReady until the ad is shown or clicked, its video reports an error, or a
     * preload fails.
     */
    private boolean isAdReady = false;
    /**
     * Full-screen overlay in the activity content. Null means no overlay is attached and the next
     * show must build one.
     */
    private RelativeLayout rootContainer = null;
    private RelativeLayout bannerContainer = null;
    private ImageView clIView,app_iv;
    private int clIViewValue;
    private VivoNativeExpressView nativeExpressView;
    public NativeMBInterstitialAdNew(VivoAd vivoAd, Activity activity, String adId, int index) {
        _vivoAd = vivoAd;
        mActivity = activity;
        indexcount = index;
        _adId = adId;
    }

    private void initAd() {
        // Every call builds a new ad object and listener. The isPreload of the request that
        // started this load decides what its onAdReady does.
        final boolean preload = isPreload;
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request, AdEventConfig.native_mb_intersititial_request);
        AdParams.Builder adParamsBuilder = new AdParams.Builder(_adId);
        adParamsBuilder.setVideoPolicy(1);
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏广告 >>>>" + _adId);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, adParamsBuilder.build(), new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdClick #index=" + indexcount);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_click_success, AdEventConfig.native_mb_intersititial_click_success + "adid=" + _adId);
                // A click hides the overlay and consumes the ad, so the next show has to start a
                // fresh load.
                hideNativeAd();
                isAdReady = false;
            }

            @Override
            public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdShow #index=" + indexcount);
                // Showing consumes the ad, so a later showAd falls through to the next slot unless
                // a new load has completed.
                isAdReady = false;
                _vivoAd.intersititialAdShowCount++;
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_success, AdEventConfig.native_mb_intersititial_show_success + "adid=" + _adId);
            }

            @Override
            public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdClose #index=" + indexcount);
                hideNativeAd();
                // After closing, preloading starts again from the first configured slot (index 0),
                // not from this one.
                _vivoAd.preLoadIntersitialAdByConfigs(0);
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdFailed #index=" + indexcount + " #adid=" +_adId+ " #code=" + vivoAdError.getCode() +  " #msg=" +vivoAdError.getMsg() );
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request_error, AdEventConfig.native_mb_intersititial_request_error+ " #adid=" +_adId+ " #code=" + vivoAdError.getCode() +  " #msg=" +vivoAdError.getMsg());
                // Only a failed preload is passed on to the next slot. A failed load that was
                // meant to show at once is only reported.
                if (preload) {
                    _vivoAd.preLoadIntersitialAdByConfigs(indexcount+1);
                    isAdReady = false;
                }
            }

            @Override
            public void onAdReady(VivoNativeExpressView view) {
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request_success, AdEventConfig.native_mb_intersititial_request_success);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdReady #index=" + indexcount+" #adid="+_adId + " #isPreload=" + isPreload);
                // Kept so that showNativeAd can attach this view later, for example after a
                // preload.
                nativeExpressView = view;
                isAdReady = true;
                // A load started by loadAndShow displays as soon as it arrives. A preloaded ad
                // waits for showAd or loadAndShow.
                if(preload == false){
                    showNativeAd();
                }
            }
        });
        nativeExpressAd.loadAd();
    }

    public void showNativeAd() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With no ready view, this starts a load instead of showing. That load shows on
                // arrival only if isPreload is false at that moment. After preLoad(), for example,
                // it fetches silently.
                if (nativeExpressView == null || isAdReady == false) {
                    loadAd();
                } else {
                    // The overlay must exist first, because nativeIconAdView is used directly
                    // below.
                    initNativeBannerView();
                    nativeExpressView.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoStart() {
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoPlay() {
                        }

                        @Override
                        public void onVideoCompletion() {
                        }

                        @Override
                        public void onVideoError(VivoAdError vivoAdError) {
                            isAdReady = false;
                            _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_error, AdEventConfig.native_mb_intersititial_show_error + " #adid=" + _adId + " #code=" + vivoAdError.getCode() +  " #msg=" +vivoAdError.getMsg());
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoError>>>>", vivoAdError.getCode() + "--====" + vivoAdError.getMsg());
                        }

                        @Override
                        public void onVideoCached() {
                        }
                    });

                    // Drops any earlier ad view, so the layout holds only the current one.
                    nativeIconAdView.removeAllViews();
                    // This code already runs on the UI thread, so Activity.runOnUiThread runs the
                    // action immediately rather than posting it.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeIconAdView.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


                        }
                    });
                }
            }
        });
    }

    private void initNativeBannerView() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdView >>>>", rootContainer, " >>>>>>", nativeIconAdView);
        // Clears the old content even when the overlay is reused, because the body below runs only
        // when no overlay exists.
        if (nativeIconAdView != null) {
            nativeIconAdView.removeAllViews();
        }
        // The overlay is built once and reused until hideNativeAd clears it. The orientation is
        // therefore read only when a new overlay is built.
        if (rootContainer == null) {
            rootContainer = new RelativeLayout(mActivity);
            RelativeLayout.LayoutParams rootContainerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootContainerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            // addContentView places the overlay above the activity's existing content instead of
            // replacing it.
            mActivity.addContentView(rootContainer, rootContainerParam);
            rootContainer.setGravity(Gravity.CENTER);
            bannerContainer = new RelativeLayout(mActivity);
            RelativeLayout.LayoutParams bannerCLParams;
            // Portrait uses the portrait layout, pushed down by a top margin. Every other
            // orientation uses the landscape layout with no margin.
            if(JNIHelper.getScreenOrientation(mActivity) == Configuration.ORIENTATION_PORTRAIT)
            {
                nativeIconAdView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.native_mb_interstitial_layout, null);
                bannerCLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                bannerCLParams.setMargins(0, getTopMargin(), 0, 0);
            }else {
                nativeIconAdView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.native_mb_interstitial_layout_landscape, null);
                bannerCLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }
            bannerContainer.setLayoutParams(bannerCLParams);
            bannerContainer.addView(nativeIconAdView);
            rootContainer.addView(bannerContainer);

        }
    }

    public void hideNativeAd()
    {
        // Any exception is printed and swallowed, so hiding never throws into the click or close
        // callbacks that call it.
        try {
            if (nativeIconAdView != null) {
                // The inflated layout is only hidden here. It is discarded with the overlay below,
                // and the next show inflates a new one.
                nativeIconAdView.setVisibility(View.INVISIBLE);
            }
            if (rootContainer != null) {
                rootContainer.removeAllViews();
                // The emptied overlay leaves the activity, and clearing the reference makes the
                // next show build a new one, so overlays do not pile up in the content.
                ((ViewGroup) rootContainer.getParent()).removeView(rootContainer);
                rootContainer = null;
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    // Top margin for the portrait layout: one thirteenth of the display height
    private int getTopMargin() {
        Point point = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(point);
        // Integer division: a 2400 px tall display gives 2400 / 13 = 184 px.
        return point.y / 13;
    }

    public void loadAndShow(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd loadAndShow  #index=" + indexcount + " #id=" + _adId + " #isAdReady=" + isAdReady);
        // Cleared before loading, so a load started here displays itself in onAdReady.
        isPreload = false;
        if (isAdReady) {
            // A preloaded ad is shown at once without a new request.
            showNativeAd();
        } else {
            loadAd();
        }
    }

    public void preLoad() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd preLoad  #index=" + indexcount + " #id=" + _adId + " #isAdReady=" + isAdReady);
        // Repeated preLoad calls start no new request while an ad is ready. They only mark that
        // the next load should not display itself.
        isPreload = true;
        if (!isAdReady) {
            loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd loadAd  #index=" + indexcount);
        // Each call builds a new UnifiedVivoNativeExpressAd and replaces the reference to the
        // previous one.
        initAd();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd showAd  #index=" + indexcount + " #isAdReady=" + isAdReady);
        if (isAdReady) {
            showNativeAd();
        } else {
            // With nothing ready, this slot does not load. The show request moves on to the next
            // configured slot.
            _vivoAd.showInterstitialAdByConfigIndex(indexcount+1);
        }
    }

}
