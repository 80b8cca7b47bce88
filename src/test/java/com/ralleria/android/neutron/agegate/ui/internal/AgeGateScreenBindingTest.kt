/*
 * Drives the age gate layout through data binding on Robolectric. Keypad clicks go to
 * AgeGateKeyboardViewModel, whose yearText the layout shows in yearInput and uses to enable
 * submit. Submit goes to AgeGateViewModel, which fires proceedEvent for a valid age. Both view
 * models share one receiver, so the typed year and its check go through the same storage.
 * executePendingBindings is called after each round of clicks because the binding does not update
 * views on its own here.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ralleria.android.neutron.agegate.internal.AgeGateResultReceiverFactoryImpl
import com.ralleria.android.neutron.agegate.internal.AgeGateStorageFactoryImpl
import com.ralleria.android.neutron.agegate.ui.databinding.AgeGateFragmentBinding
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.dialog.internal.DialogEventBusImpl
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.sybenia.shared.datetime.CurrentTimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgeGateScreenBindingTest {

    /**
     * The owner is already RESUMED, so LiveData bound in the layout delivers values at once
     * instead of waiting for a lifecycle event.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun theKeypadTypesTheYearAndSubmitPassesAGrownUp() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the app starts the click-sound player when it starts
        AudioPlayerHolder.initialize(activity.application)
        val receiver = AgeGateResultReceiverFactoryImpl(AgeGateStorageFactoryImpl())
            .create(SourceComponent.GROWNUPS, activity, 18)
        val viewModel = AgeGateViewModel().apply {
            ageGateResultReceiver = receiver
            dialogEventEmitter = DialogEventBusImpl
        }
        val keyboardViewModel = AgeGateKeyboardViewModel().apply { ageGateManager = receiver }
        var proceeded = 0
        // observeForever needs no lifecycle, so each proceed event adds one to the count.
        viewModel.proceedEvent.observeForever { proceeded++ }
        val binding = AgeGateFragmentBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat))
        )
        binding.viewModel = viewModel
        binding.keyboardViewModel = keyboardViewModel
        binding.lifecycleOwner = Owner()
        binding.executePendingBindings()
        // The list is in digit order, so keys[d] types the digit d.
        val keys = with(binding.ageGateKeyboard) { listOf(key0, key1, key2, key3, key4, key5, key6, key7, key8, key9) }
        val year = (CurrentTimeProvider().year - 40).toString()

        // The test expects the leading 0 and the extra trailing 1 to be ignored, leaving only the
        // year's digits in yearInput.
        keys[0].performClick()
        // it - '0' turns a digit character into its index; for example, '7' - '0' is 7.
        year.forEach { keys[it - '0'].performClick() }
        keys[1].performClick()
        binding.executePendingBindings()
        assertEquals(year, binding.yearInput.text.toString())
        assertTrue(binding.submit.isEnabled)

        // Backspace drops the last digit; typing it again restores the full year before
        // submitting.
        binding.ageGateKeyboard.backspace.performClick()
        binding.executePendingBindings()
        assertEquals(year.dropLast(1), binding.yearInput.text.toString())
        keys[year.last() - '0'].performClick()
        binding.executePendingBindings()
        binding.submit.performClick()

        // One proceed event is expected for an age of 40. After the submit, yearText is expected
        // to still hold the year.
        assertEquals(1, proceeded)
        assertFalse(keyboardViewModel.yearText.value.isEmpty())
    }
}
