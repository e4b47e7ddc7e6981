package app.strings;

import android.content.Context;
import android.content.res.Resources;

import t1.l_2;

public final class ResourceLookup {

    /**
     * If l_2.a cannot be resolved, the app's own package name is used instead.
     */
    public static String getResourcePackageName2(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(l_2.a);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        int resId = resources.getIdentifier(name, "string", packageName);
        // Zero means no string resource has that name, and callers get null instead of an
        // exception.
        if (resId == 0) {
            return null;
        } else {
            try {
                return resources.getString(resId);
            } catch (Resources.NotFoundException e) {
                return null;
            }
        }
    }

}
