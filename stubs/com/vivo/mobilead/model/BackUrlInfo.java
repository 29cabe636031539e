package com.vivo.mobilead.model;

/**
 * Stand-in for the vivo ad SDK, which no registry serves; written from its callers here, not the vendor's code.
 * Where the ad sends the user back to after a click.
 */
public class BackUrlInfo {
    public final String backUrl;
    public final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
