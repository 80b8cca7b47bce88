/*
 * Implements SuggestionsViewModelDelegate with no behavior: state stays Idle, no suggestion counts
 * as selected, selectedQuery never fires and every callback is ignored.
 */
package com.ralleria.android.neutron.search.internal.viewmodel

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.search.internal.SuggestionAdapterItem
import com.quadafen.util.OperationState
import io.reactivex.disposables.CompositeDisposable

/**
 * Being an object, these LiveData instances are shared by every user of the stub.
 */
object SuggestionsViewModelDelegateStub : SuggestionsViewModelDelegate {
    override val state = mutableLiveData<OperationState<List<SuggestionAdapterItem>, Throwable>>(
        OperationState.Idle
    )

    override val isSuggestionItemSelected = mutableLiveData(false)
    override val selectedQuery = SingleLiveEvent<String>()

    /**
     * There is nothing to subscribe, so the disposables are left untouched.
     */
    override fun init(disposables: CompositeDisposable) {
    }

    override fun onSearchQueryChanged(query: String) {
    }

    override fun onSearchQuerySubmit() {
    }

    override fun onSearchViewFocusChanged(hasFocus: Boolean) {
    }

}
