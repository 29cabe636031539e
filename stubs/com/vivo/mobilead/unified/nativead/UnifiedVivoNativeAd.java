package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * A self-rendered native ad: the app draws the response and registers its container.
 */
public class UnifiedVivoNativeAd extends StandInAd {
    private final UnifiedVivoNativeAdListener listener;

    public UnifiedVivoNativeAd(Activity activity, AdParams adParams, UnifiedVivoNativeAdListener listener) {
        super(activity, adParams);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady(Collections.singletonList(new NativeResponse(text(), "vivo native ad", listener)));
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
