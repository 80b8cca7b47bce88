/*
 * Checks ErrorViewModelDelegate, which watches several OperationState LiveData sources and drives
 * one error dialog. dialogConfig is built by the style factory from the error's data, and
 * showErrorDialog says whether the dialog is shown. Among states in error, the one added first
 * wins. The buttons reach only the actions of states in error, and cancel() keeps dialogs hidden
 * until recover(). Values set on the test thread reach the observeForever observers right away, so
 * each assertion sees the result of the assignment just before it.
 */
package com.ralleria.android.neutron.commons.viewmodel.error

import com.quadafen.util.OperationState
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorViewModelDelegateTest {

    private val resources = org.robolectric.RuntimeEnvironment.getApplication().resources

    // Each error's data is its own title, so the shown dialog tells which state it came from.
    private val delegate = ErrorViewModelDelegate(object : AbstractErrorStyleFactory {
        // The title is the error's data and the body adds a prefix, so each asserted dialog field
        // pins one output of the factory.
        override fun create(error: Any): ErrorConfig =
            ErrorConfig(Text.of(error.toString()), Text.of("body of $error"), Text.of("Retry"), cancelable = false)
    })

    private val first: NonNullMutableLiveData<OperationState<Unit, String>> = mutableLiveData(OperationState.Idle)
    private val second: NonNullMutableLiveData<OperationState<Unit, String>> = mutableLiveData(OperationState.Idle)
    private val calls = mutableListOf<String>()
    private var shown: DialogUiConfig? = null
    private var showing: Boolean? = null

    /**
     * first is added before second, which is why first wins when both are in error. The observers
     * only copy the latest values into shown and showing.
     */
    private fun addStates() {
        delegate.addRecoverableState(first, recoveryAction = { calls += "recover first" }, cancelAction = { calls += "cancel first" })
        // No cancelAction is given here, so second has only its recovery action.
        delegate.addRecoverableState(second, recoveryAction = { calls += "recover second" })
        delegate.dialogConfig.observeForever { shown = it }
        delegate.showErrorDialog.observeForever { showing = it }
    }

    @Test
    fun theFirstAddedStateInErrorIsShownWithItsStyle() {
        addStates()
        second.value = OperationState.Error("second")
        // With only second in error, its data is the dialog title.
        assertEquals("second", shown?.title?.get(resources).toString())

        // Once first is also in error it takes over the dialog, even though second went into error
        // earlier.
        first.value = OperationState.Error("first")
        assertEquals(true, showing)
        assertEquals("first", shown?.title?.get(resources).toString())
        assertEquals("body of first", shown?.message?.get(resources).toString())
        assertEquals("Retry", shown?.positiveButtonText?.get(resources).toString())
        assertEquals(false, shown?.cancelable)

        first.value = OperationState.Success(Unit)
        second.value = OperationState.InProgress
        assertEquals(false, showing)
        // With neither state in error, the dialog is hidden and the title is null.
        assertNull(shown?.title)
    }

    @Test
    fun buttonsReachOnlyTheStatesInError() {
        addStates()
        second.value = OperationState.Error("second")

        // Only second is in error, so first's actions are never reached by either button.
        delegate.onPositiveButtonClicked()
        delegate.onNegativeButtonClicked()

        // The second state has no own cancel action, so its recovery action runs for cancel too.
        assertEquals(listOf("recover second", "recover second"), calls)
    }

    @Test
    fun cancelHidesErrorsUntilRecover() {
        addStates()
        first.value = OperationState.Error("first")

        // cancel() runs the cancel action of first, the state in error, which is the first
        // recorded call. Afterwards, second going into error does not show a dialog.
        delegate.cancel()
        second.value = OperationState.Error("second")
        assertEquals(false, showing)

        // recover() runs the recovery action of each state then in error, first and then second,
        // and lets errors show again.
        delegate.recover()
        first.value = OperationState.Error("first again")
        assertEquals(true, showing)
        assertEquals("first again", shown?.title?.get(resources).toString())
        assertEquals(listOf("cancel first", "recover first", "recover second"), calls)
    }
}
