package com.velsavex.ad;

/**
 * Implemented by the host app, which gets every ad event through it.
 */
public interface IAdListeners {
    /**
     * key is an AdEventConfig.key id; value is its readable text, sometimes with details appended.
     */
    void sendEvent(String key, String value);
}
