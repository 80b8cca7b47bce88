/*
 * Checks two generated data-binding layouts under Robolectric. The privacy button's root
 * visibility and click follow whatever PrivacyButtonViewModel is set. The back button runs its
 * BindingAction and hides only when its visible variable is set to false. Each test sets binding
 * variables and then calls executePendingBindings, so the bound expressions are applied before the
 * view is clicked or read.
 */
package com.ralleria.android.neutron.commons.ui.kids

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBinding
import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonsKidsPrivacyButtonBindingTest {

    /**
     * Wrapping the application in an AppCompat theme lets layouts that use AppCompat attributes
     * inflate.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(org.robolectric.RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    )

    /**
     * Visibility is fixed at construction and clicks are only counted, so the test can tell
     * whether the binding routed a click to this model.
     */
    private class PrivacyViewModel(override val privacyButtonVisible: Boolean) : PrivacyButtonViewModel {
        var clicks = 0
        override fun onPrivacyClicked() {
            clicks++
        }
    }

    @Test
    fun thePrivacyButtonFollowsItsViewModel() {
        val binding = CommonsKidsPrivacyButtonBinding.inflate(inflater)
        val viewModel = PrivacyViewModel(privacyButtonVisible = true)

        binding.viewModel = viewModel
        binding.executePendingBindings()
        binding.root.performClick()

        assertEquals(View.VISIBLE, binding.root.visibility)
        assertEquals(1, viewModel.clicks)

        // privacyButtonVisible is a val, so a new model is set to change visibility; setting the
        // variable again is what schedules the rebind.
        binding.viewModel = PrivacyViewModel(privacyButtonVisible = false)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
    }

    @Test
    fun theBackButtonRunsItsActionAndHidesOnlyWhenToldTo() {
        val binding = CommonsKidsBackbuttonBinding.inflate(inflater)
        var clicks = 0
        binding.onClick = com.sybenia.shared.android.databinding.BindingAction { clicks++ }
        binding.executePendingBindings()
        binding.root.performClick()
        assertEquals(1, clicks)
        // Only onClick was set before this point, so the button is visible by default.
        assertEquals(View.VISIBLE, binding.root.visibility)

        binding.visible = false
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.root.visibility)
    }
}
