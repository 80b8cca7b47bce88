/*
 * Turns search-box text into suggestion rows and publishes them through the state LiveData. Each
 * query string goes into a subject and is classified by the type detector. It is then switched to
 * either predictive results for that text or the recent-search list, and switchMap drops an
 * earlier request when a newer query arrives. The isSuggestionItemSelected flag is set on submit
 * or when a row is picked, and cleared when the search view regains focus; while it is set,
 * non-empty query updates are blocked. init must run before queries arrive, because a
 * PublishSubject does not replay earlier values.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.neutron.search.content.internal.usecase.GetRecentSearchItemsUseCase
import com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel
import com.ralleria.android.neutron.search.internal.SuggestionAdapterItem
import com.ralleria.android.neutron.search.internal.domain.SuggestionQuery
import com.ralleria.android.neutron.search.internal.domain.SuggestionTypeDetector
import com.ralleria.android.neutron.search.internal.usecase.GetPredictiveSearchItemsUseCase
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegate
import com.quadafen.util.OperationState
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.startWithProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

class SuggestionsViewModelDelegateImpl(
    private val predictiveSearchItemsUseCase: GetPredictiveSearchItemsUseCase,
    private val recentSearchItemsUseCase: GetRecentSearchItemsUseCase,
    private val suggestionTypeDetector: SuggestionTypeDetector,
) : SuggestionsViewModelDelegate {

    override val state: NonNullMutableLiveData<OperationState<List<SuggestionAdapterItem>, Throwable>> =
        OperationState.Idle.mutableLiveData()

    override val selectedQuery: SingleLiveEvent<String> = SingleLiveEvent()

    // Used to decide if further query changes should be pushed for suggestions
    override val isSuggestionItemSelected = false.mutableLiveData()

    private val searchQuerySubject: PublishSubject<String> = PublishSubject.create()

    override fun init(disposables: CompositeDisposable) {
        // Starting with an empty string makes detection and loading run once right away, without
        // waiting for the first keystroke.
        val results = searchQuerySubject.startWith("")
            .compose(suggestionTypeDetector::detect)
            .switchMap { suggestionQuery ->
                when (suggestionQuery) {
                    is SuggestionQuery.PredictiveSearchQuery -> showPredictiveSearchResults(suggestionQuery.value)
                    else -> showRecentSearchList()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())

        // Results are moved to the main thread before being written into state, and the
        // subscription joins the caller's disposables, so disposing them stops further updates.
        disposables += results.subscribe(state)
    }

    override fun onSearchQueryChanged(query: String) {
        // When onSearchQueryChanged callback triggers after suggestion selected, avoid pushing further suggestions to the observables,
        // so the state does not change and the observers are not notified afterwards.
        if (!isSuggestionItemSelected.value || query.isEmpty()) {
            // Empty query always passes through
            searchQuerySubject.onNext(query)
        }
    }

    override fun onSearchQuerySubmit() {
        isSuggestionItemSelected.value = true
    }

    /**
     * Only gaining focus clears the flag; losing focus leaves it unchanged, so queries stay
     * blocked until the user returns to the field.
     */
    override fun onSearchViewFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            isSuggestionItemSelected.value = false
        }
    }

    private fun showPredictiveSearchResults(query: String): Observable<OperationState<List<SuggestionAdapterItem>, Throwable>> =
        predictiveSearchItemsUseCase.execute(query)
            .mapSuccessResult(::toAdapterItems)
            .startWithProgress()

    /**
     * The header is added after the strings become Content rows, so it is never wrapped as a row
     * itself.
     */
    private fun showRecentSearchList(): Observable<OperationState<List<SuggestionAdapterItem>, Throwable>> =
        recentSearchItemsUseCase.execute()
            .mapSuccessResult(::toAdapterItems)
            .mapSuccessResult(::addHeaderIfListNotEmpty)
            .map { it.toOperationState() }
            .toObservable()

    /**
     * Reached from a row's click callback; setting the flag makes later non-empty query changes be
     * ignored until focus returns.
     */
    private fun onSuggestionSelected(query: String) {
        selectedQuery.value = query
        isSuggestionItemSelected.value = true
    }

    /**
     * Each row's callback captures its own string, so clicking a row reports exactly that text.
     */
    private fun toAdapterItems(items: List<String>): List<SuggestionAdapterItem> =
        items.map { item ->
            SuggestionAdapterItem.Content(SearchSimpleTextItemViewModel(item) { onSuggestionSelected(item) })
        }

    /**
     * For ["a", "b"] this gives [Header, "a", "b"]; an empty list stays empty, so no lone header
     * appears.
     */
    private fun addHeaderIfListNotEmpty(items: List<SuggestionAdapterItem>): List<SuggestionAdapterItem> =
        if (items.isNotEmpty()) {
            listOf(SuggestionAdapterItem.Header) + items
        } else {
            items
        }
}
