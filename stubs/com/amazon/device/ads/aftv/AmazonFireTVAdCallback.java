// Stand-in for Amazon's Fire TV ads SDK (com.amazon.device.ads.aftv): receives the answer to a bid
// request.
package com.amazon.device.ads.aftv;

public interface AmazonFireTVAdCallback {

    void onSuccess(AmazonFireTVAdResponse response);

    void onFailure(AmazonFireTVAdResponse response);
}
