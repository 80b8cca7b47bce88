/*
 * Maps numeric download error codes to failure causes, falling back to UNKNOWN.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

enum class DownloadFailureCause(val errorCode: Int?) {
  PHYSICAL_STORAGE_EXCEEDED(1),
  SETTINGS_STORAGE_LIMIT_EXCEEDED(2),
  OUTDATED_APP_VERSION(3),
  CORRUPTED_ZIP(4),
  UNKNOWN(null);

  /**
   * True only for the two storage-limit causes; worked out once per constant.
   */
  val isStorageRelated by lazy {
    this in setOf(SETTINGS_STORAGE_LIMIT_EXCEEDED, PHYSICAL_STORAGE_EXCEEDED)
  }

  companion object {
    /**
     * A null code matches UNKNOWN, whose code is null; an unmatched code such as 7 also yields
     * UNKNOWN.
     */
    fun fromInt(errorCode: Int?): DownloadFailureCause {
      return values()
          .firstOrNull { it.errorCode == errorCode }
          ?: UNKNOWN
    }
  }
}
