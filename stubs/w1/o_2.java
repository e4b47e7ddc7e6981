package w1;

import android.content.Context;

/**
 * Stand-in for a Google Play services internal check, not rebuilt here: h(context) asks for a
 * non-null context.
 */
public class o_2 {

    public static Context h(Context context) {
        if (context == null) {
            throw new NullPointerException("null reference");
        }
        return context;
    }
}
