/*
 * Contract for processing a download package's URLs asynchronously, with completion signalled by a
 * Completable.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import io.reactivex.Completable

interface DownloadUrlsProcessor {
  fun process(downloadPackageId: String, urls: Collection<String>): Completable

  companion object {
    /**
     * No-op processor that completes at once and ignores the URLs.
     */
    val NONE = object : DownloadUrlsProcessor {
      override fun process(downloadPackageId: String, urls: Collection<String>): Completable {
        return Completable.complete()
      }
    }
  }
}
