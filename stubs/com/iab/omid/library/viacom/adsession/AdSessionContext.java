// Stand-in for the IAB Open Measurement SDK (com.iab.omid.library.viacom): what a native ad session
// measures with: partner, service script and verification scripts.
package com.iab.omid.library.viacom.adsession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSessionContext {

    public final Partner partner;
    public final String omidJsScriptContent;
    public final List<VerificationScriptResource> verificationScriptResources;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, String script, List<VerificationScriptResource> resources, String customReferenceData) {
        this.partner = partner;
        this.omidJsScriptContent = script;
        this.verificationScriptResources = Collections.unmodifiableList(new ArrayList<>(resources));
        this.customReferenceData = customReferenceData;
    }

    /**
     * Nothing is checked here; OMID throws for a null partner or script, or custom reference data
     * over 256 characters.
     */
    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
                                                                List<VerificationScriptResource> verificationScriptResources,
                                                                String customReferenceData) {
        return new AdSessionContext(partner, omidJsScriptContent, verificationScriptResources, customReferenceData);
    }
}
