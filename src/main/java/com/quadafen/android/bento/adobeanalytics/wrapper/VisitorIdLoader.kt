/*
 * Reads the marketing cloud visitor ID off the main thread and keeps the latest result for later
 * readers; the provider can be swapped.
 */
package com.quadafen.android.bento.adobeanalytics.wrapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

internal class VisitorIdLoader(private var marketingCloudIdProvider:
                               () -> String? = defaultMarketingCloudIdProvider) {

  /**
   * Wraps a possibly null ID, since RxJava streams cannot emit null.
   */
  data class MarketingCloudId(val value: String?)

  /**
   * Size one, so getCachedId replays only the last loaded ID and emits nothing before the first
   * load.
   */
  private val marketingIdSubject: Subject<MarketingCloudId> = ReplaySubject.createWithSize(1)

  /**
   * Cold: each subscription reads again on the IO scheduler, then delivers on the main thread.
   */
  fun loadId(): Observable<MarketingCloudId> =
      Observable
          .fromCallable {
            return@fromCallable MarketingCloudId(marketingCloudIdProvider())
          }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext { marketingIdSubject.onNext(it) }

  fun getCachedId(): Observable<MarketingCloudId> =
      marketingIdSubject

  private object defaultMarketingCloudIdProvider : () -> String? {
    override fun invoke(): String? =
        AnalyticsTrackingIdentifiersAssistant.currentVisitorID()
  }

  companion object {
    val INSTANCE = VisitorIdLoader()
  }
}
