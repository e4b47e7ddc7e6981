package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX Core's ContextCompat, under the name the app's code calls.
 */
public class a_2 {

    /** A drawable resource, handed on to Context.getDrawable. */
    public static Drawable d(Context context, int id) {
        return context.getDrawable(id);
    }
}
