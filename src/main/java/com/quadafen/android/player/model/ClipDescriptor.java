package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.PropertyProvider;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a clip of media data.
 */
public interface ClipDescriptor {
  String toVerboseString();

  Optional<Float> getExpectedDurationInSeconds();

  /**
   * These defaults return an immutable empty map, so implementations without custom fields or
   * categories need not override them.
   */
  default Map<String, String> getCustomFieldsData() {
    return Collections.emptyMap();
  }

  default Map<String, String> getMediaGroupSchemeCategories() {
    return Collections.emptyMap();
  }

  PropertyProvider getExtensionData();

  /**
   *
   * @return the id of this clip.
   */
  String getId();
}
