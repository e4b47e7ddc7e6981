package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: the status initialization reports.
 */
public class InitializationStatus {
}
