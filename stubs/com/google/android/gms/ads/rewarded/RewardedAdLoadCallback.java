package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here.
 */
public abstract class RewardedAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded(RewardedAd ad) {}
}
