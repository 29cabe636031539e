package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * The view of a native template ad: shown once on screen, with a close button.
 */
public class VivoNativeExpressView extends FrameLayout {
    private MediaListener mediaListener = null;

    VivoNativeExpressView(Context context, String text, UnifiedVivoNativeExpressAdListener listener) {
        super(context);
        addView(StandInAd.adView(context, text, "关闭", () -> listener.onAdClick(this), () -> listener.onAdClose(this)));
        StandInAd.onAttach(this, () -> listener.onAdShow(this));
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }
}
