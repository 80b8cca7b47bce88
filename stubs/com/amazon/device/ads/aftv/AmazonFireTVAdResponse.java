// Stand-in for Amazon's Fire TV ads SDK (com.amazon.device.ads.aftv): the answer to a bid request:
// targeting parameters on success, a reason on failure.
package com.amazon.device.ads.aftv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AmazonFireTVAdResponse {

    private final List<AmazonFireTVAdsKeyValuePair> targetingParams;
    private final String reason;

    public AmazonFireTVAdResponse(List<AmazonFireTVAdsKeyValuePair> targetingParams, String reason) {
        this.targetingParams = Collections.unmodifiableList(new ArrayList<>(targetingParams));
        this.reason = reason;
    }

    public List<AmazonFireTVAdsKeyValuePair> getAdServerTargetingParams() {
        return targetingParams;
    }

    public String getReasonString() {
        return reason;
    }
}
