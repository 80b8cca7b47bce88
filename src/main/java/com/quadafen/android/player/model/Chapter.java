package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * DTO for a Chapter.<br/>
 */
public interface Chapter extends ChapterDescriptor {
  /**
   * This is the key findChapterByMgid on VMNContentItem matches against. Overlays and beacons are
   * what a chapter adds beyond its descriptor.
   */
  MGID getMgid();

  Set<VMNStreamOverlay> getOverlays();

  Set<Beacon> getBeacons();

  /**
   * The offset into the chapter at which to initialize playback, if defined.
   *
   * @return the requested chapter offset or {@link Optional#empty() empty} if chapter offset is undefined
   */
  Optional<Long> getChapterOffset(TimeUnit timeUnit);

  /**
   * The requested offset into the chapter at which to initialize playback, if defined, in seconds.
   *
   * @return the requested chapter offset or {@link Optional#empty() empty} if chapter offset is undefined
   */
  Optional<Float> getChapterOffsetInSeconds();
}
