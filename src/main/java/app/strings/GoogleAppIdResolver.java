package app.strings;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import w1.o_2;

public final class GoogleAppIdResolver {

    public static String getGoogleAppId(Context context, String googleAppId, String strResourcePackageName) {
        o_2.h(context);

        String appIdResource = "google_app_id";
        Resources resources = context.getResources();
        // A null or empty package name falls back to ResourceLookup's package resolution.
        String packageName = TextUtils.isEmpty(strResourcePackageName) ? ResourceLookup.getResourcePackageName2(context) : strResourcePackageName;
        // Returns null when the google_app_id string is absent.
        return ResourceLookup.getStringByName(appIdResource, resources, packageName);
    }

}
