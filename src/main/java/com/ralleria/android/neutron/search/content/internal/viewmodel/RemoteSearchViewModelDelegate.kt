/*
 * Runs a remote search: each submitted query goes into a subject, and switchMap turns it into a
 * stream of operation states that is posted on the main thread into the shared state LiveData. For
 * each query a new paged list is built, and its pages race against the shared error subject, so
 * whichever emits first supplies the results. Empty pages and errors fall back to the screen
 * content single, headed by a NoResults or Error item. Completion, conversion and abandon events
 * go to the state updater. init must run before any query or click, because it sets the lateinit
 * fields the pipeline reads.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.sybenia.playplex.paging.PagedList
import com.sybenia.shared.core.doNothing
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.modulesapi.search.SearchSharedState
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.ralleria.android.neutron.search.content.internal.data.RemoteSearchItemsPagedListFactory
import com.ralleria.android.neutron.search.content.internal.data.SearchAdapterItemMapper
import com.ralleria.android.neutron.search.content.internal.reporting.SearchStateUpdater
import com.ralleria.android.neutron.search.internal.usecase.SearchResponse
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.flatMapOnSuccess
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

class RemoteSearchViewModelDelegate(
    private val remoteSearchItemsPagedListFactory: RemoteSearchItemsPagedListFactory,
    private val searchAdapterItemMapper: SearchAdapterItemMapper,
    private val searchStateUpdater: SearchStateUpdater
) :
    SearchViewModelDelegate {

    /**
     * Starts as Idle and is written only by the query pipeline subscribed in init.
     */
    override val state: NonNullMutableLiveData<OperationState<List<SearchContentAdapterItem>, Throwable>> =
        mutableLiveData<OperationState<List<SearchContentAdapterItem>, Throwable>>(OperationState.Idle)

    /**
     * Assigned in init; a click before init throws UninitializedPropertyAccessException.
     */
    private lateinit var searchItemClickHandler: (CoreModel) -> Unit

    private val searchQuerySubject = PublishSubject.create<SearchQuery>()
    /**
     * Shared by all queries; onError forwards only errors of the active query, so a stale paged
     * list cannot fail a newer search.
     */
    private val errorSubject = PublishSubject.create<Throwable>()

    /**
     * Null from the start of each query until its first emission, which makes completion reports
     * count the first page and lets onItemBoundAt ignore binds in between.
     */
    private var currentPagedList: PagedList<SearchContentAdapterItem>? = null

    /**
     * Checked by reference in onError, so a resubmitted query with equal text and flag still
     * counts as a different query.
     */
    private var activeSearchQuery: SearchQuery? = null

    private lateinit var searchItemsResult: Single<OperationResult<SearchResponse, Throwable>>

    override fun init(
        disposables: CompositeDisposable,
        searchItemClickHandler: ((CoreModel) -> Unit),
        searchScreenContentResult: Single<OperationResult<SearchResponse, Throwable>>
    ) {
        this.searchItemClickHandler = searchItemClickHandler
        this.searchItemsResult = searchScreenContentResult

        // switchMap drops the previous query's stream when a new query arrives, so only the latest
        // search writes to state.
        disposables += searchQuerySubject.switchMap { searchQuery ->
            getSearchResultsForQuery(searchQuery)
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(state)
    }

    override fun onItemBoundAt(index: Int) {
        // Indices at or past the current size are not forwarded, and nothing happens while the
        // list is null.
        currentPagedList?.let { pagedList ->
            if (index < pagedList.size) {
                pagedList.accessElement(index)
            }
        }
    }

    override fun onSearchQueryChanged(query: String) {
        doNothing
    }

    override fun onSearchQuerySubmit(query: String, isTypeAheadInput: Boolean) {
        searchQuerySubject.onNext(SearchQuery(query, isTypeAheadInput))
    }

    override fun onSearchItemClicked(coreModel: CoreModel, homeModel: HomeModel, columnCount: Int) {
        // Reports the items shown now before the click handler receives the model.
        searchStateUpdater.onConverted(state.value.successData, homeModel, columnCount)
        searchItemClickHandler.invoke(coreModel)
    }

    override fun onBackPressed() {
        searchStateUpdater.onAbandoned(SearchSharedState.SearchType.BASIC, SearchSharedState.FeedType.API)
    }

    internal fun onError(error: Throwable, searchQuery: SearchQuery) {
        if (searchQuery !== activeSearchQuery) return
        // Search failed => update sharedState accordingly
        updateSharedCompleteSearchState(searchQuery, isSuccess = false)
        // Reaches only the stream of the active query; errors of older queries are dropped above.
        errorSubject.onNext(error)
    }

    private fun getSearchResultsForQuery(searchQuery: SearchQuery): Observable<OperationState<List<SearchContentAdapterItem>, Throwable>> {
        // Clearing the list first makes the completion report of this query's first page carry
        // isFirstPage true.
        currentPagedList = null
        activeSearchQuery = searchQuery
        val pagedList = remoteSearchItemsPagedListFactory.create(
            searchQuery.query,
            onItemClick = this::onSearchItemClicked,
            onError = { error: Throwable -> onError(error, searchQuery) }
        )

        // Get PagedList results as OperationResult.Success always (no other OperationResult case possible => we don't care about errors here)
        val searchPagedListResult =
            pagedList
                .observableListNonNull
                .map { it.toOperationSuccess<List<SearchContentAdapterItem>, Throwable>() }
                .flatMapSingle { pagedListSuccessResult ->
                    Single.just(pagedListSuccessResult)
                        .flatMapOnSuccess { items ->
                            handleSearchResults(searchQuery, items)
                        }
                }

        // Handle errors here all together
        val errorResult =
            errorSubject
                .flatMapSingle {
                    // Each error maps the screen content into an Error item followed by its mapped
                    // models.
                    searchItemsResult
                        .mapSuccessResult {
                            SearchContentAdapterItem.Error(it.searchModuleTitle) + createSearchAdapterItems(it.items)
                        }
                }

        // Get the first that emits: search results (PagedList.items) or error
        return Observable.ambArray(searchPagedListResult, errorResult)
            .map { it.toOperationState() }
            // At this point it is safe to store the PagedList reference since it either emits many items if successful or error if failed
            .doOnNext {
                // After this, isFirstPage is false for every later page of the same query.
                currentPagedList = pagedList
            }.startWith(OperationState.InProgress)
    }

    fun handleSearchResults(
        searchQuery: SearchQuery,
        items: List<SearchContentAdapterItem>
    ): Single<OperationResult<List<SearchContentAdapterItem>, Throwable>> {
        // If items are empty => prepend a NoResults item
        val hasResults = items.isNotEmpty()
        // An empty page is reported as unsuccessful and not displayed, even though the NoResults
        // fallback then fills the list.
        updateSharedCompleteSearchState(searchQuery, isSuccess = hasResults)

        return if (items.isEmpty()) {
            searchItemsResult
                .mapSuccessResult {
                    // For query "abc" and two fallback models the list holds three items:
                    // NoResults("abc") first, then the two mapped models.
                    SearchContentAdapterItem.NoResults(it.searchModuleTitle, searchQuery.query) + createSearchAdapterItems(it.items)
                }
        } else {
            // Non-empty pages pass through unchanged as a success.
            Single.just(items.toOperationSuccess())
        }
    }

    /**
     * Mapped items use this delegate's click handler, so clicks on fallback items report
     * conversion like search results.
     */
    fun createSearchAdapterItems(items: List<CoreModel>) = items.map { coreModel ->
        searchAdapterItemMapper.map(coreModel, onItemClick = this@RemoteSearchViewModelDelegate::onSearchItemClicked)
    }

    /**
     * Search type and feed type are fixed to BASIC and API; only the query data and outcome vary.
     */
    private fun updateSharedCompleteSearchState(searchQuery: SearchQuery, isSuccess: Boolean) {
        searchStateUpdater.onCompleted(
            searchType = SearchSharedState.SearchType.BASIC,
            feedType = SearchSharedState.FeedType.API,
            searchQuery = searchQuery.query,
            isSuccessful = isSuccess,
            isTypeAheadUsed = searchQuery.isTypeAhead,
            isFirstPage = currentPagedList == null,
            isResultDisplayed = isSuccess
        )
    }

    /**
     * Data class equality compares text and flag, but the active-query check uses identity.
     */
    data class SearchQuery(
        val query: String,
        val isTypeAhead: Boolean
    )
}
