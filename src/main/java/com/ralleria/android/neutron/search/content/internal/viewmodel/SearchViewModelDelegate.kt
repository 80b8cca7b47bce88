/*
 * Declares the contract a search screen view model uses to delegate its work. The implementer
 * exposes a LiveData of operation states that hold adapter rows. It is set up through init with
 * disposables, an item-click handler and the content source, and it then receives query, back,
 * bind and click events.
 */
package com.ralleria.android.neutron.search.content.internal.viewmodel

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.ralleria.android.neutron.commons.HomeModel
import com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem
import com.ralleria.android.neutron.search.internal.usecase.SearchResponse
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

interface SearchViewModelDelegate {
    /**
     * Carries Idle, loading or result states holding SearchContentAdapterItem lists or a
     * Throwable.
     */
    val state: NonNullMutableLiveData<OperationState<List<SearchContentAdapterItem>, Throwable>>

    /**
     * The caller passes in the CompositeDisposable, which holds subscriptions made during init.
     */
    fun init(
        disposables: CompositeDisposable,
        searchItemClickHandler: (CoreModel) -> Unit,
        searchScreenContentResult: Single<OperationResult<SearchResponse, Throwable>>
    )

    fun onItemBoundAt(index: Int)
    fun onSearchQueryChanged(query: String)
    fun onSearchQuerySubmit(query: String, isTypeAheadInput: Boolean)
    fun onBackPressed()
    fun onSearchItemClicked(coreModel: CoreModel, homeModel: HomeModel, columnCount: Int)
}
