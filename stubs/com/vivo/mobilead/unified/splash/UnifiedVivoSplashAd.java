package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * A splash whose view, once on screen, counts down SECONDS to onAdTimeOver; its skip button
 * calls onAdSkip.
 */
public class UnifiedVivoSplashAd extends StandInAd {
    public static final int SECONDS = 5;

    private final UnifiedVivoSplashAdListener listener;
    private int secondsLeft = SECONDS;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        LinearLayout adView = adView(activity, adParams.getAppTitle() + " " + text(), "", listener::onAdClick, listener::onAdSkip);
        Button skip = (Button) adView.getChildAt(1);
        onAttach(adView, () -> {
            listener.onAdShow();
            countDown(skip);
        });
        listener.onAdReady(adView);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    private void countDown(Button skip) {
        skip.setText("跳过 " + secondsLeft);
        handler.postDelayed(() -> {
            if (--secondsLeft > 0) {
                countDown(skip);
            } else {
                listener.onAdTimeOver();
            }
        }, 1000);
    }
}
