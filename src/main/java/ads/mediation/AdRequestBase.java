/*
 * Holds the parameters of a mediated ad request in final fields that only the constructor sets.
 * Nothing is checked or converted, so a null or out-of-range value reaches readers unchanged.
 * Subclasses read the protected fields directly. The two Bundles are stored as references rather
 * than copies, so later changes the caller makes to them show through these fields.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * The parameters of a mediated ad request, kept as given.
 */
public class AdRequestBase {

    protected final Context context;
    protected final String adUnitId;
    protected final Bundle serverParameters;
    protected final Bundle networkParameters;
    protected final boolean testMode;
    protected final Location location;
    protected final int tagForChildDirectedTreatment;
    protected final int gender;
    protected final String contentUrl;
    protected final String semanticContext;

    public AdRequestBase(Context context, String adUnitId, Bundle serverParameters, Bundle networkParameters,
            boolean testMode, Location location, int tagForChildDirectedTreatment, int gender,
            String contentUrl, String semanticContext) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.serverParameters = serverParameters;
        this.networkParameters = networkParameters;
        this.testMode = testMode;
        this.location = location;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.gender = gender;
        this.contentUrl = contentUrl;
        this.semanticContext = semanticContext;
    }
}
