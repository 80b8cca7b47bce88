/*
 * Describes one native ad slot as a ContentDescriptor. Its start comes from the slot's time
 * position, its duration from its ads, its id from its custom id, and its extension data from the
 * owning context's properties. It is never segmented, seekable or live and always reports being an
 * ad.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.model.Chapter;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.functional.Optional;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableMap;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * One ad break of an ad context, placed at its position in the content; as the content it plays, it
 * lasts the summed length of its ads and can't be seeked.
 */
public class FWAdSlot implements ContentDescriptor {

    private final FWAdContext context;
    private final ISlot nativeSlot;

    FWAdSlot(FWAdContext context, ISlot nativeSlot) {
        this.context = context;
        this.nativeSlot = nativeSlot;
    }

    public ISlot nativeSlot() {
        return nativeSlot;
    }

    public FWAdContext getContext() {
        return context;
    }

    public String getCustomId() {
        return nativeSlot.getCustomId();
    }

    @Override
    public TimePosition getStartPosition() {
        // The SDK's double seconds are narrowed to float before conversion.
        return TimePosition.make((float) nativeSlot.getTimePosition());
    }

    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
        // The total is summed fresh on each call: ads of 15 s and 30 s give 45 s, and a slot with
        // no ads gives 0 s, never an empty Optional.
        double total = 0;
        for (IAdInstance instance : nativeSlot.getAdInstances()) {
            total += instance.getDuration();
        }
        return Optional.of((float) total);
    }

    @Override
    public NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments() {
        return Utils.emptyNavigableMap();
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public TimeInterval boundsFor(Chapter chapter) {
        // The chapter is ignored, so every chapter gets the whole break, from its start for its
        // summed duration.
        return TimeInterval.make(getStartPosition(), getExpectedDurationInSeconds().get());
    }

    @Override
    public boolean isSegmented() {
        return false;
    }

    @Override
    public boolean isAd() {
        return true;
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public String getId() {
        return getCustomId();
    }

    @Override
    public PropertyProvider getExtensionData() {
        return context.getProperties();
    }

    @Override
    public String toString() {
        return "FWAdSlot{" + getCustomId() + " at " + getStartPosition() + "}";
    }
}
