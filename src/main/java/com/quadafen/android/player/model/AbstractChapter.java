/*
 * Gives a chapter a complete Chapter implementation once a subclass supplies its interval within
 * the content item, its index, the item and, through Chapter, its mgid. Derived values come from
 * those: the id and content type come from the mgid, the start offset and expected duration from
 * the interval, and liveness from the item. Every optional descriptive field and every collection
 * is empty, so a subclass overrides only the ones it has.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.URIPattern;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A chapter described by its place in its content item ({@link #interval()}), its mgid and index.
 * Everything else a {@link Chapter} reports follows from those or is absent: no ad pods, overlays,
 * beacons, side-loaded captions or start offset; live when the content item is live.
 */
public abstract class AbstractChapter implements Chapter {

    public abstract TimeInterval interval();

    public abstract int getIndex();

    public abstract VMNContentItem getContentItem();

    @Override
    public List<AdPod> getAdPods() {
        return Collections.emptyList();
    }

    @Override
    public Optional<SideLoadedCaption> getSideLoadedCaptions() {
        return Optional.empty();
    }

    @Override
    public boolean isLive() {
        // Asks the item on every call, so the subclass's getContentItem must not return null.
        return getContentItem().isLive();
    }

    @Override
    public boolean isDvr() {
        return false;
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public boolean isReportable() {
        return true;
    }

    @Override
    @Deprecated
    public boolean containsPosition(TimePosition pos) {
        // The containment rule, including how the end points count, is TimeInterval's.
        return interval().contains(pos);
    }

    @Override
    public Optional<String> getContentType() {
        // Always present; for an mgid with fewer than three fields it holds the empty type that
        // MGID returns.
        return Optional.of(getMgid().getContentType());
    }

    @Override
    public Optional<String> getSeasonN() {
        return Optional.empty();
    }

    @Override
    public Optional<String> getEpisodeN() {
        return Optional.empty();
    }

    @Override
    public Optional<String> getArtist() {
        return Optional.empty();
    }

    @Override
    public Optional<String> getOwnerOrg() {
        return Optional.empty();
    }

    @Override
    public Optional<String> getLinearPubDate() {
        return Optional.empty();
    }

    @Override
    public Optional<String> getFranchise() {
        return Optional.empty();
    }

    @Override
    @Deprecated
    public long getStartOffset() {
        // Milliseconds from the item's start to the chapter's start; a chapter whose interval
        // starts 90 seconds in gives 90000.
        return TimePosition.timeBetween(TimePosition.ZERO, interval().start, TimeUnit.MILLISECONDS);
    }

    @Override
    public Optional<URIPattern> getMediagenURL() {
        return Optional.empty();
    }

    @Override
    public Set<VMNStreamOverlay> getOverlays() {
        return Collections.emptySet();
    }

    @Override
    public Set<Beacon> getBeacons() {
        return Collections.emptySet();
    }

    @Override
    public Optional<Long> getChapterOffset(TimeUnit timeUnit) {
        // Empty even though interval() knows the start; here only getStartOffset reports it.
        return Optional.empty();
    }

    @Override
    public Optional<Float> getChapterOffsetInSeconds() {
        return Optional.empty();
    }

    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
        // Always present, taken straight from the length of the interval.
        return Optional.of(interval().durationInSeconds());
    }

    @Override
    public PropertyProvider getExtensionData() {
        return PropertyProvider.EMPTY;
    }

    @Override
    public String getId() {
        return getMgid().asString();
    }

    @Override
    public String toVerboseString() {
        // For example, a subclass named LiveChapter at index 2 prints LiveChapter{<mgid> #2
        // <interval>}, with the interval in its own format.
        return getClass().getSimpleName() + "{" + getMgid() + " #" + getIndex() + " " + interval() + "}";
    }
}
