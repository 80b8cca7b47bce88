/*
 * Describes playable content as a map of segments keyed by start position, together with
 * seekability, live and segmentation flags and per-chapter bounds. Callers read content only
 * through this contract, and EMPTY stands in where no content exists. Deprecated members have
 * defaults, so implementations need not override them.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableMap;

public interface ContentDescriptor  {

  /**
   * Keys are segment start positions, so NavigableMap.floorEntry(pos) returns the segment starting
   * at or before a position.
   */
  NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments();

  Optional<Float> getExpectedDurationInSeconds();

  boolean isSeekable();

  /**
   * With this default, any stream gets the zero-length interval at ZERO unless an implementation
   * overrides it.
   */
  @Deprecated
  default TimeInterval boundsFor(Stream stream) {
    return TimeInterval.make(TimePosition.ZERO, TimePosition.ZERO);
  }

  TimeInterval boundsFor(Chapter chapter);

  boolean isSegmented();

  @Deprecated
  default boolean isAd() {
    return false;
  }

  @Deprecated
  default boolean isDvr() {
    return false;
  }

  boolean isLive();

  String getId();

  PropertyProvider getExtensionData();

  TimePosition getStartPosition();

  /**
   * A descriptor without any content: zero-length, non-live and non-seekable.
   */
  ContentDescriptor EMPTY = new ContentDescriptor() {
    // An empty map, so floorEntry and similar lookups return null for every position.
    @Override
    public NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments() {
      return Utils.emptyNavigableMap();
    }

    @Override
    public boolean isSeekable() {
      return false;
    }

    @Override
    public TimeInterval boundsFor(Stream stream) {
      return TimeInterval.make(TimePosition.ZERO, TimePosition.ZERO);
    }

    @Override
    public TimeInterval boundsFor(Chapter chapter) {
      return TimeInterval.make(TimePosition.ZERO, TimePosition.ZERO);
    }

    @Override
    public boolean isSegmented() {
      return false;
    }

    @Override
    public boolean isAd() {
      return false;
    }

    @Override
    public boolean isDvr() {
      return false;
    }

    @Override
    public String getId() {
      return "";
    }

    @Override
    public PropertyProvider getExtensionData() {
      return Properties.EMPTY;
    }

    @Override
    public TimePosition getStartPosition() {
      return TimePosition.ZERO;
    }

    @Override
    public boolean isLive() {
      return false;
    }

    // Present as zero rather than empty, so callers see a known zero length instead of an unknown
    // one.
    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
      return Optional.of(0f);
    }
  };
}
