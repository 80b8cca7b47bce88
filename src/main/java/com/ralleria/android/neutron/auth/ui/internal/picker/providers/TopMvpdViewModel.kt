/*
 * Loads a list of top providers, turns it into recycler adapter items and publishes progress,
 * success and error through one state LiveData. The first load reuses a provider result passed in
 * at construction when there is one, and otherwise runs the use case. Retries registered with the
 * error delegate always run the use case. Each load emits a progress state before its result, and
 * hasTopMvpd and mvpdItems are derived from state. Picking an item hands off to the login view
 * model, while fetch errors and "view all" clicks go to the reporter.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.android.neutron.bindableadapter.MultiViewTypeHandler
import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.subscribe
import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import com.ralleria.android.auth.api.mvpd.model.ProvidersListEntity
import com.ralleria.android.neutron.auth.ui.internal.MvpdData
import com.ralleria.android.neutron.auth.ui.internal.error.isConnectionError
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthSearchNavigationEventPublisher
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthPickerDetailsResult
import com.quadafen.playplex.dagger.scope.ViewModelScope
import com.quadafen.util.OperationResult
import com.quadafen.util.OperationState
import com.quadafen.util.mapSuccessResult
import com.quadafen.util.startWithProgress
import com.sybenia.shared.livedata.observeError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

@ViewModelScope
class TopMvpdViewModel @Inject internal constructor(
    private val reporter: MvpdReporter,
    private val mvpdLoginViewModel: MvpdLoginViewModel,
    private val getTopMvpdsDetailsUseCase: GetTopMvpdsDetailsUseCase,
    private val initialAuthPickerDetailsResult: AuthPickerDetailsResult?,
    errorViewModel: ErrorViewModelDelegate
) : ViewModel(), AuthSearchNavigationEventPublisher {

    // View Data
    val topMvpdBinder = BindingRecyclerViewBinder<MvpdAdapterItem>(MultiViewTypeHandler())

    /**
     * The error callback passes each failed load's error data to handleAuthPickerDetailsError for
     * reporting.
     */
    internal val state = mutableLiveData<OperationState<List<MvpdAdapterItem>, NetworkErrorModel>>()
        .observeError { handleAuthPickerDetailsError(it.errorData) }
    /**
     * Yields false whenever successData is null, so it is true only for a non-empty success list.
     */
    val hasTopMvpd: LiveData<Boolean> = state.map { it.successData?.isNotEmpty() ?: false }
    val mvpdItems: LiveData<List<MvpdAdapterItem>> = state.map { it.successData.orEmpty() }

    override val showViewAllProviders = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    init {
        // The first load starts before recovery is registered, and recovery is wired to the use
        // case rather than to the initial result, so a retry always fetches fresh data.
        getTopMvpdList(getInitialTopMvpdListSource())
        errorViewModel.addRecoverableState(
            state = state,
            recoveryAction = ::getTopMvpdListFromUseCase,
            shouldHandleError = ::isConnectionError
        )
    }

    fun onViewAllProvidersClicked() {
        showViewAllProviders.call()
        reporter.onViewAllMvpdsClicked()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private fun getTopMvpdList(topMvpdListSource: Single<OperationResult<ProvidersListEntity, NetworkErrorModel>>) {
        // The subscription is kept in disposables so onCleared cancels an in-flight load, and
        // observeOn comes before subscribe so state is updated on the main thread.
        disposables += topMvpdListSource
            .observeOn(AndroidSchedulers.mainThread())
            .mapSuccessResult { convertToAdapterItems(it) }
            .startWithProgress()
            .subscribe(state)
    }

    private fun getInitialTopMvpdListSource() =
        initialAuthPickerDetailsResult?.mvpdResult?.let { Single.just(it) } ?: getTopMvpdsDetailsUseCase.execute()

    private fun getTopMvpdListFromUseCase() {
        getTopMvpdList(getTopMvpdsDetailsUseCase.execute())
    }

    private fun handleAuthPickerDetailsError(error: NetworkErrorModel) {
        // Only server responses carry an error code, so every other error is reported with null.
        val errorCode = (error as? NetworkErrorModel.ServerResponse)?.errorCode
        reporter.onMvpdListFetchError(errorCode)
    }

    private fun convertToAdapterItems(providersListEntity: ProvidersListEntity): List<MvpdAdapterItem> {
        return mutableListOf<MvpdAdapterItem>().apply {
            providersListEntity.providers.forEach {
                add(
                    MvpdAdapterItem.TopMvpdAdapterItem(
                        TopMvpdItemViewModel(it, ::onMvpdPicked)
                    )
                )
            }
            // For example, 6 providers with totalCount 20 gives size 6, which is less than 20, so
            // a seventh "view all" item is appended. If totalCount is 6, no extra item is added.
            if (providersListEntity.totalCount > size) {
                add(MvpdAdapterItem.ViewAllAdapterItem(this@TopMvpdViewModel))
            }
        }
    }

    private fun onMvpdPicked(mvpdData: MvpdData) {
        // Each TopMvpdItemViewModel receives this function as its pick callback.
        mvpdLoginViewModel.loginWithMvpd(mvpdData)
    }
}
