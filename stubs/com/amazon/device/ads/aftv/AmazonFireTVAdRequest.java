// Stand-in for Amazon's Fire TV ads SDK (com.amazon.device.ads.aftv): a bid request. There is no ad
// service behind this stand-in, so executing a request always answers onFailure, with no targeting
// parameters, on a thread of its own (the real request is asynchronous too).
package com.amazon.device.ads.aftv;

import android.content.Context;

import java.util.Collections;

public final class AmazonFireTVAdRequest {

    private final Builder request;

    private AmazonFireTVAdRequest(Builder request) {
        this.request = request;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the app id and callback are used. The ad break pattern, timeout and test flag, which
     * shape the real SDK's request, are ignored.
     */
    public void executeRequest() {
        final AmazonFireTVAdCallback callback = request.callback;
        new Thread(() -> callback.onFailure(new AmazonFireTVAdResponse(Collections.emptyList(),
                "No ad service is available for app " + request.appId)), "aftv-request").start();
    }

    public static final class Builder {
        private String appId;
        private Context context;
        private AdBreakPattern adBreakPattern;
        private long timeOut;
        private AmazonFireTVAdCallback callback;
        private boolean testFlag;

        public Builder withAppID(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder withAdBreakPattern(AdBreakPattern adBreakPattern) {
            this.adBreakPattern = adBreakPattern;
            return this;
        }

        public Builder withTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder withCallback(AmazonFireTVAdCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withTestFlag(boolean testFlag) {
            this.testFlag = testFlag;
            return this;
        }

        /** A request needs its callback. */
        public AmazonFireTVAdRequest build() {
            if (callback == null) {
                throw new IllegalStateException("An ad request needs a callback");
            }
            return new AmazonFireTVAdRequest(this);
        }
    }
}
