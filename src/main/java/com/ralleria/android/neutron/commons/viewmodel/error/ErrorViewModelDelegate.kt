package com.ralleria.android.neutron.commons.viewmodel.error

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mapNullable
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.quadafen.util.OperationState

/**
 * This class can be used to setup synchronization of multiple recoverable live streams.
 * It acts like mediator for showing & hiding error dialogs using recoverable states
 */
class ErrorViewModelDelegate(
    private val errorStyleFactory: AbstractErrorStyleFactory
) : DialogEventsViewModel, ErrorOverlayRecoverable {
    /**
     * The actual meaning of the value in this LiveData is:
     * The most high priority recoverable state, which shows error are null.
     * It is not possible to distinguish values produced of different sources.
     * But point here is that any of the values should trigger [onErrorStateChanged],
     * which will display the most interesting error event
     */
    private val errorConfig = MediatorLiveData<ErrorConfig?>()

    //This is FIFO, so the first inserted state has more priority, when it comes to displaying errors
    private val recoverableStates = mutableListOf<RecoverableState>()

    /**
     * While true, no state counts as showing an error. Only cancel() sets it, and only recover()
     * clears it.
     */
    private var isCancelled = false

    val showErrorDialog: LiveData<Boolean> = errorConfig.mapNullable({ it != null })

    /**
     * With no config present the dialog is still mapped, with null texts and cancelable defaulting
     * to true.
     */
    val dialogConfig: LiveData<DialogUiConfig> = errorConfig.mapNullable {
        DialogUiConfig(
            title = it?.messageTitle,
            message = it?.messageBody,
            positiveButtonText = it?.recoveryActionTitle,
            cancelable = it?.cancelable ?: true,
            statusBarColorId = it?.statusBarColorId,
            iconId = it?.iconId
        )
    }

    private var internalErrorMessagesState: LiveData<ErrorConfig?>? = null

    /**
     * Should be set, if multiple recoverable states are involved,
     * and the ErrorOverlay&ErrorTexts should behave as mediators of all changes, which happen to all states (or one of them),
     * shown as error
     */
    fun addRecoverableState(
        state: NonNullMutableLiveData<out OperationState<*, *>>,
        recoveryAction: () -> Unit,
        cancelAction: () -> Unit = recoveryAction,
        shouldHandleError: (OperationState.Error<*>) -> Boolean = { true }
    ) {
        // Each state must be added only once. A second entry for the same LiveData makes the
        // rebuilt mediator's addSource throw, because each entry registers a new observer.
        recoverableStates.add(RecoverableState(state, recoveryAction, cancelAction, shouldHandleError))
        //Each time when a new error state is added, the sources liveData list should be updated as well
        updateErrorVisibilitySources()
    }

    override fun onPositiveButtonClicked() {
        notifyRecoverableStatesRecovery()
    }

    override fun onNegativeButtonClicked() {
        notifyRecoverableStatesCancel()
    }

    override fun onDismissButtonClicked() {
        notifyRecoverableStatesCancel()
    }

    override fun cancel() {
        // Set before the cancel actions run, so any state change they cause is recomputed with
        // errors already suppressed.
        isCancelled = true
        notifyRecoverableStatesCancel()
    }

    override fun recover() {
        // Cleared before the recovery actions run, so errors they produce can be shown again.
        isCancelled = false
        notifyRecoverableStatesRecovery()
    }

    private fun updateErrorVisibilitySources() {
        // The old merged LiveData must be detached first. Otherwise it would keep pushing values
        // computed alongside the new one.
        internalErrorMessagesState?.let {
            errorConfig.removeSource(it)
        }

        internalErrorMessagesState = createErrorValueLiveDataFromCurrentStates()
        errorConfig.addSource(internalErrorMessagesState!!) { errorConfig.value = it }
    }

    private fun createErrorValueLiveDataFromCurrentStates(): LiveData<ErrorConfig?> {
        val mergedLiveDataOfStates: MediatorLiveData<ErrorConfig?> = MediatorLiveData()

        // The sources liveData object itself is ignored, because nothing would be able to be mediated such way
        for (recoverableState in recoverableStates) {
            // Any change in any state recomputes from all states, so the emitted value is ignored
            // here.
            mergedLiveDataOfStates.addSource(recoverableState.state) { onErrorStateChanged(mergedLiveDataOfStates) }
        }

        return mergedLiveDataOfStates
    }

    @VisibleForTesting
    internal fun onErrorStateChanged(mediator: MediatorLiveData<ErrorConfig?>): Unit {
        // The earliest added state in error wins. With none, getErrorText(null) yields null, which
        // hides the dialog.
        mediator.value = recoverableStates.firstOrNull { shouldShowError(it) }.let {
            getErrorText(it)
        }
    }

    private fun shouldShowError(recoverableState: RecoverableState): Boolean {
        val errorState = recoverableState.state.value
        return errorState is OperationState.Error<*> && recoverableState.shouldHandleError(errorState) && !isCancelled
    }

    private fun getErrorText(recoverableState: RecoverableState?): ErrorConfig? {
        val errorData = (recoverableState?.state?.value as? OperationState.Error<*>)?.errorData
            ?: return null

        return errorStyleFactory.create(errorData)
    }

    private fun notifyRecoverableStatesRecovery(): Unit {
        forEachErrorState { it.recoveryAction() }
    }

    private fun notifyRecoverableStatesCancel(): Unit {
        forEachErrorState { it.cancelAction() }
    }

    private fun forEachErrorState(action: (RecoverableState) -> Unit) {
        recoverableStates.forEach {
            // Actions run only for states whose current value has the error flag set.
            if (it.state.value is OperationState.Error<*>) {
                action(it)
            }
        }
    }

    internal data class RecoverableState(
        val state: NonNullMutableLiveData<out OperationState<*, *>>,
        val recoveryAction: () -> Unit,
        val cancelAction: () -> Unit,
        val shouldHandleError: (OperationState.Error<*>) -> Boolean
    )
}
