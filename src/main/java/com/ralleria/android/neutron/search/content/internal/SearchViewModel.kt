/*
 * Drives a search screen by joining two delegates, one for search results and one for query
 * suggestions. Query changes, submits, focus and back presses are passed on to the delegates.
 * Their state LiveData is merged with combineLatest into visibility flags and the result list
 * shown through the binders. At construction, the initial screen content fetch feeds a
 * SingleSubject, which goes to the search delegate along with the shared CompositeDisposable and
 * the click callback. onCleared disposes that container, and clicks publish the chosen model
 * through showDetails.
 */
package com.ralleria.android.neutron.search.content.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.android.neutron.bindableadapter.MultiViewTypeHandler
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.combineLatest
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.search.SearchConfig
import com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel
import com.ralleria.android.neutron.search.R
import com.ralleria.android.neutron.search.content.internal.viewmodel.SearchViewModelDelegate
import com.ralleria.android.neutron.search.internal.SearchResultsNavigationEventPublisher
import com.ralleria.android.neutron.search.internal.SuggestionAdapterItem
import com.ralleria.android.neutron.search.internal.usecase.FetchSearchItemsUseCase
import com.ralleria.android.neutron.search.internal.usecase.SearchResponse
import com.ralleria.android.neutron.search.internal.viewmodel.SuggestionsViewModelDelegate
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

@ViewModelScope
class SearchViewModel @Inject constructor(
    private val fetchSearchItemsUseCase: FetchSearchItemsUseCase,
    private val searchViewModelDelegate: SearchViewModelDelegate,
    private val suggestionsViewModelDelegate: SuggestionsViewModelDelegate,
    private val navIdParamUpdater: NavIdParamUpdater,
    searchConfig: SearchConfig,
) : ViewModel(),
    SearchResultsNavigationEventPublisher,
    SearchGenericViewModel {

    override var isTitleVisible = false
        private set

    override val showDetails = SingleLiveEvent<CoreModel>()

    override val closeEvent = SingleLiveEvent<Void>()

    val state = searchViewModelDelegate.state

    /**
     * Diffing runs through the comparison functions at the bottom, which ignore both positions.
     */
    val binder: BindingRecyclerViewBinder<SearchContentAdapterItem> =
        BindingRecyclerViewBinder(
            MultiViewTypeHandler(),
            areContentsTheSame = ::areSearchContentsTheSame,
            areItemsTheSame = ::areSearchItemsTheSame,
        )

    val suggestionsState = suggestionsViewModelDelegate.state

    /**
     * Any state without success data, such as in progress or error, yields an empty list, so the
     * suggestions binder is cleared instead of receiving null.
     */
    val suggestionsList: LiveData<List<SuggestionAdapterItem>> =
        suggestionsState.map { it.successData ?: emptyList() }

    val suggestionsBinder: BindingRecyclerViewBinder<SuggestionAdapterItem> =
        BindingRecyclerViewBinder(
            MultiViewTypeHandler(),
            areContentsTheSame = ::areSuggestionsTheSame,
            areItemsTheSame = ::areSuggestionsTheSame,
        )

    override val selectedQuery = suggestionsViewModelDelegate.selectedQuery

    override val toolbarHasBackgroundColor = searchConfig.toolbarHasBackgroundColor

    val isSuggestionItemSelected = suggestionsViewModelDelegate.isSuggestionItemSelected

    /**
     * Suggestions show only while their state is Success or InProgress and no suggestion item is
     * selected. The !! requires isSuggestionItemSelected to hold a value whenever this is
     * computed.
     */
    val isSuggestionsVisible: LiveData<Boolean> =
        suggestionsState.combineLatest(isSuggestionItemSelected) { state, isSelected ->
            when (state) {
                is OperationState.Success, is OperationState.InProgress -> !isSelected!!
                else -> false
            }
        }

    val isSuggestionsNotVisibleAndSelectedOrNoError: LiveData<Boolean> =
        suggestionsState.combineLatest(
            isSuggestionItemSelected,
            isSuggestionsVisible,
        ) { state, isSelected, isSuggestionsVisible ->
            when (isSuggestionsVisible) {
                // While suggestions are hidden, this is true if a suggestion was selected or if
                // the suggestion state is not Error. For example, an Error with nothing selected
                // gives false, which hides both search progress and search results.
                false -> isSelected!! || state !is OperationState.Error
                else -> false
            }
        }

    /**
     * Suggestion loading always shows progress, while search loading shows it only when the
     * combined flag above is true.
     */
    override val isProgressVisible: LiveData<Boolean> =
        state.combineLatest(
            suggestionsState,
            isSuggestionsNotVisibleAndSelectedOrNoError,
        ) { state, suggestionsState, isSuggestionsNotVisibleAndSelectedOrNoError ->
            (state is OperationState.InProgress && isSuggestionsNotVisibleAndSelectedOrNoError == true) ||
                suggestionsState is OperationState.InProgress
        }

    /**
     * Results show only for a successful search while the combined flag is true.
     */
    val isSearchResultsVisible: LiveData<Boolean> =
        state.combineLatest(
            isSuggestionsNotVisibleAndSelectedOrNoError,
        ) { state, isSuggestionsNotVisibleAndSelectedOrNoError ->
            state is OperationState.Success && isSuggestionsNotVisibleAndSelectedOrNoError == true
        }

    @Suppress("UNCHECKED_CAST")
    val searchItems: LiveData<List<SearchContentAdapterItem>> =
        isSearchResultsVisible.combineLatest(state) { isSearchResultsVisible, state ->
            when (isSearchResultsVisible!!) {
                // The cast is unchecked, so successData must actually hold
                // SearchContentAdapterItem values; when results are hidden, the empty list clears
                // the binder.
                true -> state!!.successData!! as List<SearchContentAdapterItem>
                else -> emptyList()
            }
        }

    override val searchQueryHintText = Text.of(R.string.search_hint)

    /**
     * A SingleSubject keeps its one result, so the search delegate receives the fetch outcome even
     * if it subscribes after the fetch has finished.
     */
    private val searchScreenContentResultSubject =
        SingleSubject.create<OperationResult<SearchResponse, Throwable>>()

    private val disposables = CompositeDisposable()

    init {
        // This init block sits after every property above, including disposables and the subject,
        // so they are already set when the delegates receive them.
        initializeViewModels()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    override fun onSearchQueryChanged(query: String) {
        // The suggestions delegate is told first, then the search delegate.
        suggestionsViewModelDelegate.onSearchQueryChanged(query)
        searchViewModelDelegate.onSearchQueryChanged(query)
    }

    override fun onSearchQuerySubmit(query: String) {
        // The selection flag is read here before the suggestions delegate handles the submit, and
        // it may be null if never set.
        searchViewModelDelegate.onSearchQuerySubmit(query, isSuggestionItemSelected.value)
        suggestionsViewModelDelegate.onSearchQuerySubmit()
    }

    override fun onSearchViewFocusChanged(hasFocus: Boolean) {
        suggestionsViewModelDelegate.onSearchViewFocusChanged(hasFocus)
    }

    override fun onBackPressed() {
        searchViewModelDelegate.onBackPressed()
        // The close event fires only after the search delegate has handled the back press.
        closeEvent.call()
    }

    fun onItemBoundAt(index: Int) {
        searchViewModelDelegate.onItemBoundAt(index)
    }

    private fun initializeViewModels() {
        // The fetch is subscribed into the subject before the search delegate gets that subject in
        // init.
        fetchSearchScreenItems()
        searchViewModelDelegate.init(
            disposables,
            ::onSearchItemClicked,
            searchScreenContentResultSubject,
        )

        suggestionsViewModelDelegate.init(disposables)
    }

    /**
     * This method should be called only during VM init.
     */
    private fun fetchSearchScreenItems() {
        fetchSearchItemsUseCase.execute().subscribe(searchScreenContentResultSubject)
    }

    private fun onSearchItemClicked(coreModel: CoreModel) {
        showDetails.value = coreModel

        if (coreModel is SeriesItem) {
            // Only series items update the nav id, with the title after the "Search:" prefix, so a
            // title "Alpha" gives "Search:Alpha".
            navIdParamUpdater.setNavId("Search:${coreModel.title}")
        }
    }

    /**
     * Only two Content items with equal homeModel count as the same contents, so two NoResults
     * items always compare as different.
     */
    internal fun areSearchContentsTheSame(
        oldItem: SearchContentAdapterItem,
        newItem: SearchContentAdapterItem,
        previousPosition: Int,
        nextPosition: Int,
    ) = oldItem is SearchContentAdapterItem.Content &&
        newItem is SearchContentAdapterItem.Content &&
        oldItem.homeModel == newItem.homeModel

    /**
     * A NoResults new item is never matched, and other items need the content check above to pass.
     */
    internal fun areSearchItemsTheSame(
        oldItem: SearchContentAdapterItem,
        newItem: SearchContentAdapterItem,
        previousPosition: Int,
        nextPosition: Int,
    ) = newItem !is SearchContentAdapterItem.NoResults &&
        areSearchContentsTheSame(oldItem, newItem, previousPosition, nextPosition)

    /**
     * Any two headers match regardless of their data, and Content items match by bindableItem.text
     * alone. The same function serves both item and content checks.
     */
    internal fun areSuggestionsTheSame(
        oldItem: SuggestionAdapterItem,
        newItem: SuggestionAdapterItem,
        previousPosition: Int,
        nextPosition: Int,
    ) = (oldItem is SuggestionAdapterItem.Header && newItem is SuggestionAdapterItem.Header) ||
        (
            oldItem is SuggestionAdapterItem.Content &&
                newItem is SuggestionAdapterItem.Content &&
                oldItem.bindableItem.text == newItem.bindableItem.text
            )
}
