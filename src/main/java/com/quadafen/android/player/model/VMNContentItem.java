/*
 * Extends the content contract with chapter access by index, position and MGID, plus item-level
 * metadata. The nested Type enum classifies an item and carries fixed live, DVR and segmented
 * flags. The abstract Builder gathers fields through public fields or fluent setters, and a
 * subclass's build() assembles the item, which may fail with PlayerException. Deprecated methods
 * default to false or empty, so implementations may leave them out.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * DTO interface for a piece of video content.<br/>
 * Instances of this interface represent one of the following:<br/>
 * <ul>
 * <li>a piece of content such as a {@link Type#SINGLE_CLIP video clip} (with only one {@link Chapter chapter}),</li>
 * <li>a {@link Type#FULL_EPISODE full episode} (several chapters, <em>playlist-like</em>),</li>
 * <li>a VOD {@link Type#STITCHED_EPISODE stitched episode} (several chapters, <em>playlist-like</em>),</li>
 * <li>a curated {@link Type#PLAYLIST playlist}, or</li>
 * <li>a {@link Type#LIVESTREAM video livestream}.</li>
 * </ul>
 */
public interface VMNContentItem extends ContentDescriptor, Serializable {
  Chapter getChapter(int indexZeroBased);

  @Deprecated
  Optional<PlayheadPosition> getEndPosition();

  Optional<Chapter> findChapterAtPosition(TimePosition position);

  Optional<Chapter> chapterContaining(TimePosition position);

  Chapter findChapterByMgid(MGID mgid);

  int getIndexOfChapter(Chapter c);

  int getChaptersCount();

  /**
   * Content ID.
   */
  MGID getMgid();

  String getPlayerConfig();

  Type getContentType();

  /**
   * Without an override, every item reports that it is not eligible for ad insertion.
   */
  @Deprecated
  default boolean isEligibleForAdInsertion() {
    return false;
  }

  /**
   * Collections.emptyList() is immutable, so callers must not add to the list this default
   * returns.
   */
  @Deprecated
  default List<Stream> getStreams() {
    return Collections.emptyList();
  }

  boolean isFullEpisode();

  @Deprecated
  default Optional<Stream> streamContaining(TimePosition pos) {
    return Optional.empty();
  }

  Optional<String> getTitle();

  boolean isPlaylist();

  boolean isAuthRequired();

  /**
   * @return app name
   */
  String getAppName();

  default Optional<String> getTmsEpisodeId() {
    return Optional.empty();
  }

  /**
   * The value is a String rather than a boolean, and it is empty unless an implementation
   * overrides this method.
   */
  default Optional<String> getEnableResumePlayback() {
    return Optional.empty();
  }

  String toVerboseString();

  /**
   * Each constant has a display label and three flags. Only LIVESTREAM and DVR are live, only DVR
   * is dvr, and only FULL_EPISODE and STITCHED_EPISODE are segmented.
   */
  enum Type {
    SINGLE_CLIP("Single clip", false, false, false),
    FULL_EPISODE("Segmented episode", false, false, true),
    STITCHED_EPISODE("Stitched episode", false, false, true),
    STITCHED_CLIP("Stitched clip", false, false, false),
    MONOLITHIC_EPISODE("Monolithic episode", false, false, false),
    PLAYLIST("Playlist", false, false, false),
    LIVESTREAM("Livestream", true, false, false),
    DVR("Livestream w/ DVR", true, true, false);


    public final String label;
    public final boolean live, dvr, segmented;

    Type(String label, boolean live, boolean dvr, boolean segmented) {
      this.label = label;
      this.live = live;
      this.dvr = dvr;
      this.segmented = segmented;
    }

    /**
     * Combines the constant name and label; for example, DVR gives "DVR/Livestream w/ DVR".
     */
    @Override
    public String toString() {
      return name() + "/" + label;
    }
  }

  /**
   * mgid and appName are fixed when the builder is constructed, and each builder gets its own
   * extensions object. Every other field is public and mutable, and each setter returns this so
   * calls can be chained. The Boolean fields are boxed, so null is a distinct state from false.
   */
  abstract class Builder {
    public final MGID mgid;
    public final Properties extensions = new Properties();
    public final String appName;
    public String playerConfig;
    public Boolean coppaCompliant;
    @Deprecated
    public URI link;
    public String linkAsString;
    public String description;
    public Boolean eligibleForAdInsertion;

    @Deprecated
    public URI thumbnailUrl;
    public String thumbnailUrlAsString;
    public Boolean fullEpisode;
    public String tmsEpisodeId;
    public Boolean authRequired;
    public Type contentType;
    public List<Stream> streams;
    public String title;
    public UUID instanceId;
    public String type;
    public String enableResumePlayback;

    protected Builder(MGID mgid, String appName) {
      this.mgid = mgid;
      this.appName = appName;
    }

    public Builder playerConfig(String playerConfig) {
      this.playerConfig = playerConfig;
      return this;
    }

    public Builder coppaCompliant(Boolean coppaCompliant) {
      this.coppaCompliant = coppaCompliant;
      return this;
    }

    public Builder eligibleForAdInsertion(Boolean eligibleForAdInsertion) {
      this.eligibleForAdInsertion = eligibleForAdInsertion;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder tmsEpisodeId(String tmsEpisodeId) {
      this.tmsEpisodeId = tmsEpisodeId;
      return this;
    }

    public Builder authRequired(Boolean authRequired) {
      this.authRequired = authRequired;
      return this;
    }

    public Builder fullEpisode(Boolean fullEpisode) {
      this.fullEpisode = fullEpisode;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * The URI and String forms of link exclude each other. Each setter clears the other form, so
     * only the value from the last call survives.
     */
    @Deprecated
    public Builder link(URI link) {
      this.link = link;
      this.linkAsString = null;
      return this;
    }

    public Builder link(String link) {
      this.linkAsString = link;
      this.link = null;
      return this;
    }

    public Builder type(String type) {
      this.type = type;
      return this;
    }

    public Builder contentType(Type contentType) {
      this.contentType = contentType;
      return this;
    }

    /**
     * Like link, each thumbnail setter clears the other form, leaving only the last value set.
     */
    @Deprecated
    public Builder thumbnailUrl(URI thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
      this.thumbnailUrlAsString = null;
      return this;
    }

    public Builder thumbnailUrl(String thumbnailUrl) {
      this.thumbnailUrlAsString = thumbnailUrl;
      this.thumbnailUrl = null;
      return this;
    }

    public Builder streams(List<? extends Stream> streams) {
      // The list is copied, so later changes to the caller's list do not reach the builder. A null
      // argument stays null.
      this.streams = streams == null ? null : new ArrayList<>(streams);
      return this;
    }

    public Builder streams(Stream... streams) {
      // Arrays.asList wraps the array without copying it, so the list is fixed-size and changes to
      // the array's elements show through. Calling streams() with no arguments gives an empty
      // list, while an explicit null array gives null.
      this.streams = streams == null ? null : Arrays.asList(streams);
      return this;
    }

    public Builder instanceId(UUID instanceId) {
      this.instanceId = instanceId;
      return this;
    }

    public Builder enableResumePlayback(String enableResumePlayback){
      this.enableResumePlayback = enableResumePlayback;
      return this;
    }

    /**
     * Subclasses turn the collected fields into an item and signal failure with PlayerException.
     */
    public abstract VMNContentItem build() throws PlayerException;
  }
}
