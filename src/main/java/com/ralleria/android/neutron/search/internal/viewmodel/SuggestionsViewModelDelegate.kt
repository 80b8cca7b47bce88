/*
 * Describes a suggestion-list delegate by its observable outputs and the search-box events that
 * drive it. state carries an OperationState holding either the suggestion items or a Throwable.
 * selectedQuery carries the chosen query as a single event. init receives the owner's
 * CompositeDisposable, so any subscriptions an implementation makes can be disposed together with
 * the owner's.
 */
package com.ralleria.android.neutron.search.internal.viewmodel

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.search.internal.SuggestionAdapterItem
import com.quadafen.util.OperationState
import io.reactivex.disposables.CompositeDisposable

/**
 * The suggestions under the search box (recent searches, predictive results) of a search screen.
 */
interface SuggestionsViewModelDelegate {
    val state: NonNullMutableLiveData<OperationState<List<SuggestionAdapterItem>, Throwable>>

    /**
     * True once a suggestion was picked or the query submitted, until the search box regains focus.
     */
    val isSuggestionItemSelected: NonNullMutableLiveData<Boolean>

    val selectedQuery: SingleLiveEvent<String>

    fun init(disposables: CompositeDisposable)

    fun onSearchQueryChanged(query: String)

    fun onSearchQuerySubmit()

    fun onSearchViewFocusChanged(hasFocus: Boolean)
}
