package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal type, an ad service that is not rebuilt here.
 */
public class a20 {
}
