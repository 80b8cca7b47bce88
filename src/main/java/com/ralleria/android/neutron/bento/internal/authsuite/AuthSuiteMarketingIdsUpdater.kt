/*
 * Pushes marketing IDs into AuthSuite from two sources: the cached visitor ID stream and the
 * Adjust marketing IDs. Each update method adds one subscription to the shared disposables
 * container. Each subscription drops missing values, switches to the main thread and calls
 * setMarketingIds; errors are only logged. clear() blanks the IDs held by AuthSuite and cancels
 * every pending subscription, so the update methods must be called again to resume.
 */
package com.ralleria.android.neutron.bento.internal.authsuite

import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.analytics.model.AdjustInputEntity
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIds
import com.ralleria.android.neutron.modulesapi.adjust.AdjustMarketingIdsProvider
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater
import com.quadafen.android.bento.adobeanalytics.wrapper.VisitorIdLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AuthSuiteMarketingIdsUpdater @Inject constructor(
    private val visitorIdLoader: VisitorIdLoader,
    private val adjustMarketingIdsProvider: AdjustMarketingIdsProvider,
    private val authSuite: AuthSuite
) : MarketingIdsUpdater {

    /**
     * Holds the subscriptions from both update methods so clear() can cancel them together;
     * clear() keeps the container usable for later subscriptions, unlike dispose().
     */
    private val disposables = CompositeDisposable()

    override fun clear() {
        // Resets AuthSuite to an empty Adobe ID and no Adjust ID.
        authSuite.setMarketingIds("", null)
        disposables.clear()
    }

    override fun updateAdobeMarketingIds() {
        // The filter drops null and empty values, so the `!!` below cannot throw.
        // distinctUntilChanged stops the same cached ID from being sent twice in a row.
        disposables += visitorIdLoader.getCachedId().filter { it.value.isNullOrEmpty().not() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onNext = {
                authSuite.setMarketingIds(adobeId = it.value!!)
            })
    }

    override fun updateAdjustMarketingIds() {
        // onSuccess fires at most once per call. If either ID is null or empty, the filter ends
        // the stream without touching AuthSuite.
        disposables += adjustMarketingIdsProvider.getMarketingIds()
            .filter { it.adid.isNullOrEmpty().not() && it.googleAdId.isNullOrEmpty().not() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                authSuite.setMarketingIds(adobeId = null, adjustId = it.toAdjustInputEntity())
            })
    }

    /**
     * The `!!` operators rely on the filter in updateAdjustMarketingIds having already rejected
     * null adid and googleAdId.
     */
    private fun AdjustMarketingIds.toAdjustInputEntity(): AdjustInputEntity =
        AdjustInputEntity(adid = this.adid!!, gpsAdid = this.googleAdId!!)
}
