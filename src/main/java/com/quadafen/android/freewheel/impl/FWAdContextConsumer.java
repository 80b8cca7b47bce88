/*
 * Packages a call to the ad context as a Consumer. It holds the context and five values, and on
 * accept passes them, with the accepted object cast to Map, to the context's
 * _lambda$new$0$FWAdContext.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.Stream;
import com.quadafen.functional.Consumer;
import com.quadafen.util.ErrorHandler;

import java.util.Map;

public final class FWAdContextConsumer implements Consumer {
    public final FWAdContext context;
    public final ErrorHandler errorHandler;
    public final PreparedContentItem.Data data;
    public final AdPolicy policy;
    public final Stream stream;
    public final PreparedContentItem item;

    public FWAdContextConsumer(FWAdContext context, ErrorHandler errorHandler, PreparedContentItem.Data data, AdPolicy policy, Stream stream, PreparedContentItem item) {
        this.context = context;
        this.errorHandler = errorHandler;
        this.data = data;
        this.policy = policy;
        this.stream = stream;
        this.item = item;
    }

    /**
     * Throws ClassCastException if the accepted object is not a Map; otherwise it only forwards
     * the call and returns nothing.
     */
    @Override
    public final void accept(Object obj) {
        FWAdContext adContext = this.context;
        adContext._lambda$new$0$FWAdContext(this.errorHandler, this.data, this.policy, this.stream, this.item, (Map) obj);
    }
}
