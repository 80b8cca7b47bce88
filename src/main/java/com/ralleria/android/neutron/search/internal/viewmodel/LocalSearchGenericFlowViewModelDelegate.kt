/*
 * Runs a debounced local search over data loaded once and publishes adapter items as an
 * OperationState LiveData. init must run before queries are sent: it combines queries from
 * searchQuerySubject with the data result, and switchMap drops any search still running when a
 * newer query arrives. A query the validator accepts is filtered through LocalSearchUseCase, while
 * an invalid one shows all items. The Extension then turns the result into adapter items.
 */
package com.ralleria.android.neutron.search.internal.viewmodel

import androidx.lifecycle.ViewModel
import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.search.internal.entity.SearchQueryValidator
import com.ralleria.android.neutron.search.internal.usecase.LocalSearchUseCase
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.flatMapSuccessResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * Centralizes the search functionality for the generic search flow:
 * - local search
 * - container logic abstracted in parameter extension
 */
class LocalSearchGenericFlowViewModelDelegate<DataT, ExtrasT, ErrorT : Any, AdapterItemT : BindableAdapterItem>(
    private val localSearchUseCase: LocalSearchUseCase,
    private val searchQueryValidator: SearchQueryValidator,
    private val extension: Extension<DataT, ExtrasT, AdapterItemT>
) : ViewModel() {

    /**
     * A PublishSubject keeps no past values, so queries sent before init subscribes are lost.
     */
    val searchQuerySubject = PublishSubject.create<String>()

    interface Extension<DataT, ExtrasT, AdapterItemT : BindableAdapterItem> {
        fun createAdapterItems(
            query: String,
            filteredItems: List<DataT>,
            allData: SearchGenericAllData<DataT, ExtrasT>,
            mapper: (DataT) -> AdapterItemT
        ): List<AdapterItemT>

        // Called only for queries the validator accepts, on the thread that ran the search (the
        // computation scheduler), not the main thread.
        fun onLocalSearchSuccess(query: String, items: List<DataT>) {}
    }

    fun init(
        allDataResult: Single<OperationResult<SearchGenericAllData<DataT, ExtrasT>, ErrorT>>,
        disposables: CompositeDisposable,
        state: NonNullMutableLiveData<OperationState<List<AdapterItemT>, ErrorT>>,
        itemMapper: (DataT) -> AdapterItemT,
        itemQueryKeysResolver: (DataT) -> List<String>
    ) {
        // Fast typing yields one query after 250 ms of quiet, and an unchanged query is not
        // searched again.
        val searchQueryObservable = searchQuerySubject
            .debounce(250, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()

        val allDataResultObservable = allDataResult.toObservable()

        // Emits nothing until both a query and the data result have arrived; after that, each new
        // query is paired with the same data result.
        val subscription = Observables.combineLatest(
            searchQueryObservable,
            allDataResultObservable
        )
            .switchMap { (query: String, allDataResult) ->
                getSearchResultsForQuery(
                    query = query,
                    allDataResult = allDataResult,
                    mapper = itemMapper,
                    itemQueryKeysResolver = itemQueryKeysResolver
                )
            }
            .startWith(OperationState.InProgress)
            .observeOn(AndroidSchedulers.mainThread())


        disposables += subscription.subscribe(state)
        // Sent after subscribing so that the empty query produces the first result, about 250 ms
        // later because of the debounce.
        searchQuerySubject.onNext("")
    }

    private fun getSearchResultsForQuery(
        query: String,
        allDataResult: OperationResult<SearchGenericAllData<DataT, ExtrasT>, ErrorT>,
        mapper: (DataT) -> AdapterItemT,
        itemQueryKeysResolver: (DataT) -> List<String>
    ): Observable<OperationState<List<AdapterItemT>, ErrorT>> {
        return Single.just(allDataResult)
            .flatMapSuccessResult { allData ->
                val allItems = allData.items
                // An invalid query leaves the list unfiltered and skips onLocalSearchSuccess.
                val filteredItemsSingle = if (searchQueryValidator.isValid(query)) {
                    executeLocalSearch(
                        query = query,
                        allItems = allItems,
                        itemQueryKeysResolver = itemQueryKeysResolver
                    )
                } else {
                    Single.just(allItems)
                }

                filteredItemsSingle.map { filteredItems ->
                    extension.createAdapterItems(query, filteredItems, allData, mapper)
                }
            }
            .map { it.toOperationState() }
            .toObservable()
    }

    private fun executeLocalSearch(
        query: String,
        allItems: List<DataT>,
        itemQueryKeysResolver: (DataT) -> List<String>
    ): Single<List<DataT>> {
        return localSearchUseCase
            .execute(query, allItems, itemQueryKeysResolver)
            .doOnSuccess {
                extension.onLocalSearchSuccess(query, it)
            }
    }
}
