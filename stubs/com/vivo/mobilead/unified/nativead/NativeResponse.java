package com.vivo.mobilead.unified.nativead;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * One self-rendered native ad; registering its container puts it on show.
 */
public class NativeResponse {
    private final String title;
    private final String desc;
    private final UnifiedVivoNativeAdListener listener;

    NativeResponse(String title, String desc, UnifiedVivoNativeAdListener listener) {
        this.title = title;
        this.desc = desc;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /** A tap on the container is then the ad's click. */
    public void registerView(VivoNativeAdContainer container) {
        container.setOnClickListener(v -> listener.onAdClick(this));
        listener.onAdShow(this);
    }
}
