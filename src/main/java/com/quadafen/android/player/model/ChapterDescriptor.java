/*
 * Declares the read-only view of one chapter: it adds ad breaks, an optional side-loaded caption,
 * playback-mode flags and optional metadata strings to the clip contract. Because it is
 * Serializable, every implementation must keep its fields serializable or mark them transient.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.URIPattern;
import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.util.List;

public interface ChapterDescriptor extends ClipDescriptor, Serializable {
  /**
   * Each AdPod carries its own start position, so AdPod.startTimeComparator() can order this list
   * by time whatever order an implementation returns it in.
   */
  List<AdPod> getAdPods();
  Optional<SideLoadedCaption> getSideLoadedCaptions();
  boolean isLive();

  boolean isDvr();

  boolean isVirtual();

  boolean isReportable();

  @Deprecated
  boolean containsPosition(TimePosition pos);

  Optional<String> getContentType();

  Optional<String> getSeasonN();

  Optional<String> getEpisodeN();

  Optional<String> getArtist();

  Optional<String> getOwnerOrg();

  Optional<String> getLinearPubDate();

  Optional<String> getFranchise();

  /**
   *
   * @return the start offset of this chapter in the content.
   */
  @Deprecated
  long getStartOffset();

  Optional<URIPattern> getMediagenURL();

  /**
   *
   * @return the title of this chapter.
   */
  Optional<String> getTitle();
}
