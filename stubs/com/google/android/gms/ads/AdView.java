package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a view that layouts can
 * hold, in which no ad ever loads. Each load reports onAdFailedToLoad to the listener set, so that
 * the app's own banner takes its place.
 */
public class AdView extends View {

    private AdListener listener;
    private boolean failed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        failed = true;
        report();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        report();
    }

    /**
     * setAdListener also calls this, so a listener set after loadAd still hears the failure, which
     * the library's view does not replay.
     */
    private void report() {
        if (failed && listener != null) {
            listener.onAdFailedToLoad(new LoadAdError("No ad to show."));
        }
    }
}
