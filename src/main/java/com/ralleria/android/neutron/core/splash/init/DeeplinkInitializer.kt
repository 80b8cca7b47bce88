/*
 * Enriches DeeplinkData in two chained steps: it resolves a content model from an mgid, then looks
 * up the parent series for episodes and clips. Both lookups go through GetSingleContentUseCase.
 * Lookup errors and empty results are absorbed, so each step passes the incoming data on unchanged
 * instead of failing the chain.
 */
package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.core.splash.GetSingleContentUseCase
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import com.quadafen.playplex.domain.config.MGIDFormatter
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

/**
 * Looks for a streamable/entity based on a mgid or entity type and legacy id.
 * Also, if the content model belongs to a series then it will search for the parent series.
 * The result from all this operations are passed through the DeeplinkData object.
 */
class DeeplinkInitializer @Inject constructor(
    private val getSingleContentUseCase: GetSingleContentUseCase,
    appConfiguration: AppConfiguration
) {

    /**
     * Used only to build a playable mgid from a legacy entity type and id when no content mgid is
     * given.
     */
    private val mgidFormatter = MGIDFormatter(appConfiguration)

    /**
     * The order matters: the parent-series step reads deeplinkContentModel, which only the first
     * step fills in.
     */
    fun getDeepLink(initialDeeplinkData: DeeplinkData): Single<DeeplinkData> {
        return Single.just(initialDeeplinkData)
            .flatMap { updateDeeplinkDataWithContentModel(it) }
            .flatMap { updateDeeplinkDataWithParentSeries(it) }
    }

    private fun updateDeeplinkDataWithContentModel(deeplinkData: DeeplinkData): Single<DeeplinkData> {
        val mgid = getMgid(deeplinkData)
        // When no mgid can be derived, the use case is not called and the input is emitted as is.
        return mgid?.let {
            getSingleContentUseCase
                .execute(it)
                .onErrorReturn { CoreModel.EMPTY }
                .map { coreModel ->
                    if (coreModel == CoreModel.EMPTY)
                        deeplinkData
                    else
                        deeplinkData.copy(deeplinkContentModel = coreModel)
                }
        } ?: Single.just(deeplinkData)
    }

    /**
     * Only Episode and Clip have a parent series to fetch; any other model, or none, gives an
     * empty Maybe.
     */
    private fun updateDeeplinkDataWithParentSeries(deeplinkData: DeeplinkData): Single<DeeplinkData> {
        val parentSeries =
            when (val contentModel = deeplinkData.deeplinkContentModel) {
                is Episode ->
                    getParentSeries(contentModel.parentEntity.mgid)
                is Clip ->
                    getParentSeries(contentModel.parentEntity.mgid)
                else -> Maybe.empty()
            }
        // toSingle emits the original deeplinkData when the Maybe completes empty, so a missing
        // series never fails the Single.
        return parentSeries.map { series ->
            deeplinkData.copy(deeplinkContentParentSeries = series)
        }.toSingle(deeplinkData)
    }

    /**
     * If the result is not a SeriesItem, cast emits an error, which is turned into EMPTY and then
     * filtered out, giving an empty Maybe.
     */
    private fun getParentSeries(parentMgid: String) =
        getSingleContentUseCase.execute(parentMgid)
            .cast(SeriesItem::class.java)
            .onErrorReturn { SeriesItem.EMPTY }
            .filter { it != SeriesItem.EMPTY }

    private fun getMgid(deeplinkData: DeeplinkData): String? {
        // The content mgid takes precedence over the legacy id.
        return if (deeplinkData.contentMgid != null) {
            deeplinkData.contentMgid
        } else {
            // Needs both entityTypeForLegacy and legacyId; if either is null the result is null
            // and no content lookup happens.
            deeplinkData.entityTypeForLegacy?.let { entityType ->
                deeplinkData.legacyId?.let { legacyId ->
                    mgidFormatter.formatPlayable(EntityType.from(entityType), legacyId)
                }
            }
        }
    }
}
