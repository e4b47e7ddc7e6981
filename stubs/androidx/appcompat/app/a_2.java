package androidx.appcompat.app;

import android.app.ActionBar;

/**
 * Stand-in for AndroidX AppCompat's action bar, under the name the app's code calls: each call is
 * handed on to the platform ActionBar.
 */
public class a_2 {

    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Display options. */
    public void s(int options) {
        bar.setDisplayOptions(options);
    }

    /** Custom view from a layout resource. */
    public void q(int layoutId) {
        bar.setCustomView(layoutId);
    }

    /** Title. */
    public void u(CharSequence title) {
        bar.setTitle(title);
    }
}
