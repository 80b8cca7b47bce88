/*
 * Drives a searchable list of MvpdEntity providers. At construction it hands the use case's
 * provider list, the shared `state` LiveData and two mapping functions to `flowDelegate`, which
 * filters on each query pushed into its `searchQuerySubject` and writes the result into `state`.
 * Each row is a text item whose click sends the entity's code and logo URL to `mvpdLoginViewModel`
 * and fires `clearCurrentFocus`. Auth-failure and navigation events are the login view model's own
 * event objects re-exposed here, and every subscription lands in `disposables`, which `onCleared`
 * disposes.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.MvpdEntity
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailData
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.auth.usecase.providers.GetAllMvpdsDetailsUseCase
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel
import com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel
import com.ralleria.android.neutron.search.internal.viewmodel.LocalSearchGenericFlowViewModelDelegate
import com.ralleria.android.neutron.search.internal.viewmodel.SearchGenericAllData
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.util.OperationState
import com.quadafen.util.mapSuccessResult
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@ViewModelScope
class SearchMvpdViewModel @Inject constructor(
    getAllMvpdsDetailsUseCase: GetAllMvpdsDetailsUseCase,
    private val flowDelegate: LocalSearchGenericFlowViewModelDelegate<MvpdEntity, Nothing?, NetworkErrorModel, SearchMvpdAdapterItem>,
    private val mvpdLoginViewModel: MvpdLoginViewModel
) : ViewModel(), SearchGenericViewModel, SearchMvpdEventPublisher {

    private val disposables = CompositeDisposable()

    /**
     * Rows count as the same item only when their positions match, so a filtered list reuses rows
     * by index. Content counts as equal only for two Text items with equal text, and any other
     * pair is rebound. Example: filtering [A, B] down to [B] keeps position 0 but rebinds it,
     * because its text changes from A to B.
     */
    val binder = BindingRecyclerViewBinder<SearchMvpdAdapterItem>(
        areItemsTheSame = { _: SearchMvpdAdapterItem, _: SearchMvpdAdapterItem, oldPosition: Int, newPosition: Int ->
            oldPosition == newPosition
        },
        isContentTheSame = { old: SearchMvpdAdapterItem, new: SearchMvpdAdapterItem, _: Int, _: Int ->
            when {
                old is SearchMvpdAdapterItem.Text && new is SearchMvpdAdapterItem.Text -> old.bindableItem.text == new.bindableItem.text
                else -> false
            }
        }
    )

    /**
     * Starts Idle and is written by `flowDelegate` once `init` passes it in; `isProgressVisible`
     * is derived from it.
     */
    val state: NonNullMutableLiveData<OperationState<List<SearchMvpdAdapterItem>, NetworkErrorModel>> =
        mutableLiveData(OperationState.Idle)

    val clearCurrentFocus: SingleLiveEvent<Void> = SingleLiveEvent()
    override val closeEvent = SingleLiveEvent<Void>()

    /**
     * These are the same instances held by `mvpdLoginViewModel`, so events it publishes during
     * login reach observers of this view model.
     */
    override val showAuthFailEvents: SingleLiveEvent<AuthFailData> = mvpdLoginViewModel.showAuthFailEvents
    override val navigateToContentEvents: SingleLiveEvent<SuccessfulSignIn> = mvpdLoginViewModel.navigateToContentEvents

    /**
     * `disposables` and `state` are declared above this block so they are already initialized
     * here; moving them below it would hand null to the delegate.
     */
    init {
        flowDelegate.init(
            allDataResult = getAllMvpdsDetailsUseCase.execute().mapSuccessResult { SearchGenericAllData(it.providers, null) },
            disposables = disposables,
            state = state,
            itemMapper = this::convertToAdapterItem,
            itemQueryKeysResolver = this::getQueryKeysForMvpd,
        )
    }

    override val isProgressVisible: LiveData<Boolean> = state
        .map { it.isInProgress() }

    override val selectedQuery = SingleLiveEvent<String>()
    override val searchQueryHintText: IText = Text.of(R.string.search_hint_providers)

    override val isTitleVisible: Boolean = true
    override val toolbarHasBackgroundColor: Boolean = true

    /**
     * Typing and submitting both push the query into the same subject, so submitting adds no
     * separate behaviour.
     */
    override fun onSearchQueryChanged(query: String) {
        flowDelegate.searchQuerySubject.onNext(query)
    }

    override fun onSearchQuerySubmit(query: String) {
        flowDelegate.searchQuerySubject.onNext(query)
    }

    override fun onSearchViewFocusChanged(hasFocus: Boolean) {}

    /**
     * Disposes the subscriptions that `flowDelegate.init` registered in `disposables`.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    override fun onBackPressed() {
        closeEvent.call()
    }

    /**
     * Each row shows the entity's `primaryName`, and its click lambda captures that same entity
     * for `onMvpdPicked`.
     */
    private fun convertToAdapterItem(mvpd: MvpdEntity) = SearchMvpdAdapterItem.Text(
        SearchSimpleTextItemViewModel(mvpd.primaryName) {
            onMvpdPicked(mvpd)
        }
    )

    private fun onMvpdPicked(mvpd: MvpdEntity) {
        mvpdLoginViewModel.loginWithMvpd(MvpdData(mvpd.code, mvpd.pickerLogoUrl))
        clearCurrentFocus.call()
    }

    /**
     * The keys the delegate searches are every entry of `allNames` followed by `code`. For
     * example, names ["A", "B"] and code "c" give ["A", "B", "c"], so a query can match either a
     * name or the code.
     */
    private fun getQueryKeysForMvpd(mvpd: MvpdEntity) = mvpd.allNames + mvpd.code
}
