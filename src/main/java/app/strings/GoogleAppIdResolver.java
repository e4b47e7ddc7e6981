/*
 * Resolves the string resource named google_app_id, returning null when it is absent; a null or
 * empty package name falls back to ResourceLookup's choice.
 */
package app.strings;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

public final class GoogleAppIdResolver {

    public static String getGoogleAppId(Context context, String googleAppId, String strResourcePackageName) {
        // Fails fast on a null context before any resource access.
        Preconditions.checkNotNull(context);

        String packageName = TextUtils.isEmpty(strResourcePackageName) ? ResourceLookup.getResourcePackageName(context) : strResourcePackageName;
        return ResourceLookup.getStringByName("google_app_id", context.getResources(), packageName);
    }

}
