package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AndroidX AppCompat's activity, under the name the app's code calls. G() hands the
 * action bar calls on to the platform Activity's own ActionBar.
 */
public class c_2 extends Activity {

    public a_2 G() {
        // Before super.onCreate the window has no decor yet, and getActionBar() is null until it does.
        getWindow().getDecorView();
        return new a_2(getActionBar());
    }
}
