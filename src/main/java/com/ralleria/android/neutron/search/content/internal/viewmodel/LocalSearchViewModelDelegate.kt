/*
 * Runs the local content search screen by handing search work to
 * LocalSearchGenericFlowViewModelDelegate and reporting user actions to SearchStateUpdater. init
 * must be called first. It stores the click handler, turns successful SearchResponse results into
 * SearchGenericAllData, and passes the shared state LiveData to the flow delegate so that it can
 * publish results. Query changes and submits both feed the delegate's query subject, and item
 * clicks come back through the mapper's callback.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.sybenia.shared.core.doNothing
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.commons.homeModelTitle
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.ralleria.android.neutron.search.content.internal.data.SearchAdapterItemMapper
import com.ralleria.android.neutron.search.content.internal.reporting.SearchStateUpdater
import com.ralleria.android.neutron.search.internal.usecase.SearchResponse
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SearchGenericAllData
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.OperationState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

internal class LocalSearchViewModelDelegate(
    private val searchStateUpdater: SearchStateUpdater,
    private val searchAdapterItemMapper: SearchAdapterItemMapper,
    private val flowDelegate: LocalSearchGenericFlowViewModelDelegate<CoreModel, LocalSearchContentExtras, Throwable, SearchContentAdapterItem>
) : SearchViewModelDelegate {

    /**
     * This is set only in init, so a click before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchItemClickHandler: (CoreModel) -> Unit

    /**
     * Starts as Idle. The flow delegate receives this instance in init and writes the search
     * states into it.
     */
    override val state: NonNullMutableLiveData<OperationState<List<SearchContentAdapterItem>, Throwable>> =
        mutableLiveData(OperationState.Idle)

    override fun init(
        disposables: CompositeDisposable,
        searchItemClickHandler: (CoreModel) -> Unit,
        searchScreenContentResult: Single<OperationResult<SearchResponse, Throwable>>) {

        this.searchItemClickHandler = searchItemClickHandler

        // Each adapter item gets onSearchItemClicked as its click callback. The resolver gives one
        // query key per model, its homeModelTitle.
        flowDelegate.init(
            searchScreenContentResult.mapSuccessResult(::toSearchGenericAllData),
            disposables,
            state,
            itemMapper = { searchAdapterItemMapper.map(it, this::onSearchItemClicked) },
            itemQueryKeysResolver = { model: CoreModel -> listOf(model.homeModelTitle) }
        )
    }

    override fun onItemBoundAt(index: Int) = doNothing

    /**
     * Typing and submitting behave the same way here.
     */
    override fun onSearchQueryChanged(query: String) {
        flowDelegate.searchQuerySubject.onNext(query)
    }

    /**
     * isTypeAheadInput is ignored, and the query is pushed exactly as in onSearchQueryChanged.
     */
    override fun onSearchQuerySubmit(query: String, isTypeAheadInput: Boolean) {
        flowDelegate.searchQuerySubject.onNext(query)
    }

    /**
     * Reports the search as abandoned for the BASIC type and the LOCAL feed.
     */
    override fun onBackPressed() =
        searchStateUpdater.onAbandoned(SearchSharedState.SearchType.BASIC, SearchSharedState.FeedType.LOCAL)

    /**
     * The caller's handler runs before the conversion is reported. The report receives the list
     * currently held in state together with the clicked model and the column count.
     */
    override fun onSearchItemClicked(coreModel: CoreModel, homeModel: HomeModel, columnCount: Int) {
        searchItemClickHandler(coreModel)

        searchStateUpdater.onConverted(
            state.value.successData as List<SearchContentAdapterItem>,
            homeModel,
            columnCount
        )
    }

    /**
     * Called only on success values through mapSuccessResult, which pairs the response items with
     * the module title extras.
     */
    private fun toSearchGenericAllData(response: SearchResponse) =
        SearchGenericAllData(
            response.items,
            LocalSearchContentExtras(response.searchModuleTitle)
        )
}
