package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: no rewarded ad ever
 * loads, and each load reports failure.
 */
public class RewardedAd {

    /**
     * Fails before returning and ignores every argument but the callback, where the library loads
     * over the network and reports later.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad to show."));
    }
}
