package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the banner's callbacks.
 */
public abstract class AdListener {

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
