package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a request carries nothing.
 */
public class AdRequest {

    /**
     * Unlike the library's builder, this one has no setters, such as for keywords or a content
     * URL.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
