/*
 * Identifies content referenced by player events. If parentId is empty, an
 * IllegalArgumentException is logged through Timber, and the object is still created.
 */
package com.ralleria.android.eden.api.model

import timber.log.Timber

data class ContentData(val id: String,
                       val parentId: String,
                       val contentType: String,
                       val duration: Int? = null,
                       val closingCreditsTime: Int? = null) {

  init {
    if (parentId.isEmpty()) {
      Timber.e(IllegalArgumentException("ParentId must not be empty"))
    }
  }
}
