package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 */
public interface UnifiedVivoNativeAdListener {
    void onAdReady(List<NativeResponse> list);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick(NativeResponse response);

    void onAdShow(NativeResponse response);
}
