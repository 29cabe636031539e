/*
 * Loads a vivo splash ad and uses it as an interstitial, drawn inside a full-screen overlay that
 * the constructor inflates, hides and adds on top of the activity's content. loadAd or preLoad
 * builds a fresh SDK ad whose listener stores the delivered view and sets splashIsReady. showAd
 * then attaches that view on the UI thread, or hands the request to VivoAd's next configured
 * index. A skip or time-over hides the overlay, destroys the ad and restarts preloading from index
 * 0, while a load failure moves preloading to index + 1. The class shares VivoAd's event
 * listeners, show counter and insertVideoIsPlayIng flag with the other interstitial types.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.velsavex.Local.LocalTools;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class InterstitialSplashAd {

    private Activity mActivity = null;

    private String _adId = null;
    private VivoAd _vivoAd = null;
    /**
     * Position of this ad in VivoAd's interstitial config list; failure paths pass _index + 1 to
     * VivoAd, and hideAd passes 0.
     */
    private int _index = 0;
    /**
     * True only from onAdReady until onAdShow, a showAd call or the next init; preLoad and showAd
     * both branch on it.
     */
    private boolean splashIsReady = false;

    private UnifiedVivoSplashAd vivoInterstitialSplashAd = null;

    private RelativeLayout rootContainer = null;
    private FrameLayout mContainerView = null;

    /**
     * View handed over by onAdReady; each successful load replaces it, and showAd places it into
     * mContainerView.
     */
    View adView;

    public InterstitialSplashAd(Activity mActivity, String id, VivoAd vivoAd, int index) {
        _adId = id;
        _vivoAd = vivoAd;
        _index = index;
        // Must be assigned before initSplashView runs, because that method inflates the overlay
        // with this activity and adds it to the activity.
        this.mActivity = mActivity;
        initSplashView();
    }

    /**
     * Each call reports splash_request, clears readiness and replaces vivoInterstitialSplashAd
     * with a new SDK object and listener. Any exception while building or loading is printed and
     * swallowed, which leaves splashIsReady false.
     */
    private void init() {
        _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.splash_request, AdEventConfig.splash_request);

        splashIsReady = false;
        try {
            AdParams.Builder builder = new AdParams.Builder(_adId);
            builder.setFetchTimeout(3000);
            builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs"));
            // getAppName returns null when the label lookup fails, so the title may be null.
            builder.setAppTitle(getAppName(mActivity)); //应用名称
            builder.setAppDesc("好玩的休闲游戏"); //应用描述
            vivoInterstitialSplashAd = new UnifiedVivoSplashAd(mActivity, new UnifiedVivoSplashAdListener() {
                @Override
                public void onAdFailed(final VivoAdError ndError) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash onAdFailed  index=" + _index + " id=" + _adId + " code=" + ndError.getCode() + " msg=" + ndError.getMsg());
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.splash_request_error, AdEventConfig.splash_request_error + " code=" + ndError.getCode() + " msg=" + ndError.getMsg());
                    // Moves preloading down the config list, so if slot 2 fails, VivoAd is asked
                    // to preload slot 3.
                    _vivoAd.preLoadIntersitialAdByConfigs(_index+1);
                }

                @Override
                public void onAdReady(View adView) {
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.splash_request_success, AdEventConfig.splash_request_success);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash onAdReady  #index=" + _index + " #id=" + _adId);
                    splashIsReady = true;
                    InterstitialSplashAd.this.adView = adView;
                }

                @Override
                public void onAdClick() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash onAdClick  #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.splash_click_success, AdEventConfig.splash_click_success);
                }

                @Override
                public void onAdSkip() {
                    // A skip and a time-over both end the display through hideAd.
                    hideAd();
                }

                @Override
                public void onAdTimeOver() {
                    hideAd();
                }

                @Override
                public void onAdShow() {
                    // This counter lives on VivoAd and is also incremented by
                    // InterstitialVideo.onAdShow, so it counts shows of both types.
                    ++_vivoAd.intersititialAdShowCount;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash onAdShow  #index=" + _index + " #id=" + _adId);
                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.splash_show_success, AdEventConfig.splash_show_success);
                    _vivoAd.insertVideoIsPlayIng = true;
                    splashIsReady = false;
                }
            }, builder.build());
            vivoInterstitialSplashAd.loadAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests a new ad only when none is held ready, so an ad that is already loaded is kept and
     * not fetched again.
     */
    public void preLoad(){
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash preLoad  #index=" + _index + " #id=" + _adId + " #IsReady=" + splashIsReady);
        if(!this.splashIsReady){
            loadAd();
        }
    }

    public void loadAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash loadAd  #index=" + _index);
        init();
    }

    public void showAd() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "InterstitialSplash showAd  #index=" + _index + " #isReady=" + splashIsReady   + " #adView="+ adView);

        if(splashIsReady){
            // Cleared before the show is posted so a second showAd cannot reuse the same ad.
            splashIsReady = false;
            mActivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    // If adView is still null, nothing is drawn, although readiness has already
                    // been cleared above.
                    if(adView != null) {
                        rootContainer.setVisibility(View.VISIBLE);
                        // Clears the container so that it holds only the newest ad view.
                        mContainerView.removeAllViews();
                        mContainerView.addView(adView);
                        mContainerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else{
            // not ready: fall back to the next configured interstitial
            _vivoAd.showInterstitialAdByConfigIndex(_index + 1);
        }
    }

    /**
     * Called once, from the constructor. The overlay fills the parent, stays INVISIBLE until
     * showAd runs, and its layout resource is picked from the screen orientation.
     */
    private void initSplashView() {
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        LayoutInflater layoutInflater = LayoutInflater.from(mActivity);
        if(JNIHelper.getScreenOrientation(mActivity) == Configuration.ORIENTATION_PORTRAIT) {
            rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.welcome_landscap_layout, null);
        }else{
            rootContainer = (RelativeLayout) layoutInflater.inflate(R.layout.welcome_layout, null);
        }
        rootContainer.setVisibility(View.INVISIBLE);
        mActivity.addContentView(rootContainer, adParams);

        ImageView logoImageView = rootContainer.findViewById(R.id.logo);
        // The logo is picked by package-name prefix; any other package keeps the image that the
        // layout defines.
        if(mActivity.getPackageName().startsWith("com.ywhy")) {
            logoImageView.setImageResource(R.drawable.yw_logo);
        }else if(mActivity.getPackageName().startsWith("com.qhwl")){
            logoImageView.setImageResource(R.drawable.qh_logo);
        }else if(mActivity.getPackageName().startsWith("com.jfwx")){
            logoImageView.setImageResource(R.drawable.jf_logo);
        }

        TextView copyRightTextView = rootContainer.findViewById(R.id.copyRight);
        TextView registerNumTextView = rootContainer.findViewById(R.id.registerNum);
        // Replaces the placeholder words "name" and "num" in the layout's text with values from
        // the local config.
        copyRightTextView.setText(copyRightTextView.getText().toString().replace("name",  JNIHelper.getLocalConfigStr("copyright_owner")));
        registerNumTextView.setText(registerNumTextView.getText().toString().replace("num",  JNIHelper.getLocalConfigStr("register_num")));
        LogUtil.debug(JNIHelper.getSdkConfig().adName, JNIHelper.getLocalConfigStr("copyright_owner") + ">>软著>>" +   JNIHelper.getLocalConfigStr("register_num"));

        ImageView view_yesold = rootContainer.findViewById(R.id.yesold);
        // Only suitable_age values 12 and 16 change the image; any other value leaves the layout
        // default.
        if(JNIHelper.getLocalConfigInt("suitable_age") == 12) {
            view_yesold.setImageResource(R.drawable.ys_12);
        }else if(JNIHelper.getLocalConfigInt("suitable_age") == 16) {
            view_yesold.setImageResource(R.drawable.ys_16);
        }

        // Container that showAd fills; both it and rootContainer must be set here before showAd
        // runs.
        mContainerView = rootContainer.findViewById(R.id.container_splash_ad_view);
    }

    /**
     * Reached only from the listener, so vivoInterstitialSplashAd already exists. It saves the
     * current time under "splash_time", hides the overlay, destroys the SDK ad and restarts
     * preloading from the first slot.
     */
    private void hideAd() {
        LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
        rootContainer.setVisibility(View.INVISIBLE);
        vivoInterstitialSplashAd.destroy();
        _vivoAd.preLoadIntersitialAdByConfigs(0);
    }

    /**
     * Looks up the application's label resource id through PackageInfo and resolves it to a
     * string; any exception, such as a missing resource, is printed and null is returned.
     */
    public synchronized String getAppName(Context context){
        try{
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
