package com.galsavio.android.uvp.player.resource_provider;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;

/**
 * Wrapper for FriendlyObstruction
 */
class FriendlyObstructionWrapper implements FriendlyObstruction {
    
    final IMAProvider provider;
    final Object item;

    /**
     * Default Constructor
     *
     * @param provider IMA provider instance
     * @param item item to be wrapped
     */
    FriendlyObstructionWrapper(IMAProvider provider, Object item) {
        this.provider = provider;
        this.item = item;
    }

    /**
     * Return the object view (A View)
     *
     * @return Presentable view
     */
    @Override
    public View getView() {
        // Throws ClassCastException if the wrapped item is not a View. A null item returns null.
        return (View)item;
    }

    /**
     * Retrieve the purpose for the wrapped object
     *
     * @return Purpose instance
     */
    @Override
    public FriendlyObstructionPurpose getPurpose() {
        FriendlyObstructionPurpose purpose = FriendlyObstructionPurpose.VIDEO_CONTROLS;
        // Builds a new obstruction through the provider's factory on every call only to read its
        // purpose, which is always VIDEO_CONTROLS here.
        FriendlyObstruction obstruction = provider.imaFactory.createFriendlyObstruction((View)item, purpose, "OMID");
        return obstruction.getPurpose();
    }

    /**
     * Return the detailed reason
     *
     * @return Reason
     */
    @Override
    public String getDetailedReason() {
        return "OMID";
    }
}
