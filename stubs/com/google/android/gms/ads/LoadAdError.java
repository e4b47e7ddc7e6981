package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the error every load reports.
 */
public class LoadAdError {

    private final String message;

    /**
     * Takes only a message, where the library's error also carries a code and a domain.
     */
    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
