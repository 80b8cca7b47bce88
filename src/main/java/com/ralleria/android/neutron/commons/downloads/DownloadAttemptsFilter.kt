/*
 * Narrows a collection of download URLs to the eligible ones, delivered asynchronously as a
 * Single.
 */
package com.ralleria.android.neutron.commons.downloads

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

interface DownloadAttemptsFilter {
  fun onlyEligibleUrls(urls: Collection<String>): Single<List<String>>

  companion object {
    // NONE filters nothing: it emits every URL as a list, in the collection's iteration order.
    val NONE: DownloadAttemptsFilter = object : DownloadAttemptsFilter {
      override fun onlyEligibleUrls(urls: Collection<String>): Single<List<String>> {
        return urls.toList().toSingle()
      }
    }
  }
}
