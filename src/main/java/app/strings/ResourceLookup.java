/*
 * Helpers for resolving string resources by name: one chooses which package to search, the other
 * maps a name to its string, turning every miss into null instead of an exception.
 */
package app.strings;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.R;

public final class ResourceLookup {

    /**
     * If Play services' own string cannot be resolved, the app's own package name is used instead.
     */
    public static String getResourcePackageName(Context context) {
        String packageName;
        try {
            // The owning package is found by asking which package holds a known Play services
            // library string.
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        int resId = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no resource matches, so 0 means not found.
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
