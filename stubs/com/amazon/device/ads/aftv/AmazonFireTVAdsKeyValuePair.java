// Stand-in for Amazon's Fire TV ads SDK (com.amazon.device.ads.aftv): one ad server targeting
// parameter of a bid response.
package com.amazon.device.ads.aftv;

public final class AmazonFireTVAdsKeyValuePair {

    private final String key;
    private final String value;

    public AmazonFireTVAdsKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
