/*
 * Holds public, mutable settings for fetching flump lists and resources, including an API key and
 * a Wi-Fi-only download flag.
 */
package com.obvitro.olmec.media.flump.managing;

public abstract class FlumpConfiguration {
    public String flumpListBaseUrl;
    public String flumpListUrlKey;
    public String flumpListPath;
    public String flumpListPropertyPath;
    public String flumpResourceBaseUrl;
    public String flumpAssetImagePath;
    public String apiKey;
    public boolean downloadFlumpDataOnlyOnWifi;
}
