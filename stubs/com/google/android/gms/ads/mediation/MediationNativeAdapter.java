package com.google.android.gms.ads.mediation;

/**
 * Stand-in for Google Mobile Ads' mediation adapter type, an ad service that is not rebuilt here.
 */
public interface MediationNativeAdapter {
}
