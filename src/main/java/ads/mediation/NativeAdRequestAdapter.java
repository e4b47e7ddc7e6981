/*
 * Request object that passes its first ten constructor arguments unchanged to the AdRequestBase
 * constructor and keeps the eleventh as a delegate reference. ParametersAreNonnullByDefault marks
 * every parameter in this package scope as non-null unless annotated otherwise.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.a20;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class NativeAdRequestAdapter extends AdRequestBase {

    /**
     * Assigned once in the constructor; being final, it cannot be replaced afterwards.
     */
    private final a20 adDelegate;

    public NativeAdRequestAdapter(
            Context context,
            String adUnitId,
            Bundle serverParameters,
            Bundle networkParameters,
            boolean testMode,
            Location location,
            int tagForChildDirectedTreatment,
            int gender,
            String contentUrl,
            String semanticContext,
            a20 adDelegate) {
        super(context, adUnitId, serverParameters, networkParameters, testMode, location, tagForChildDirectedTreatment, gender, contentUrl, semanticContext);
        this.adDelegate = adDelegate;
    }
}
