/*
 * Inflates the generated SettingsButtonWithBadgeBinding and drives it through its variables: a
 * label, a click action and a BadgeViewModel whose LiveData the binding observes. The binding
 * observes LiveData only when it has a lifecycle owner, so the test gives it one that is already
 * RESUMED. After each change, executePendingBindings brings the views up to date before they are
 * read.
 */
package com.ralleria.android.neutron.commons.ui.grownup

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralleria.android.neutron.commons.ui.grownup.databinding.SettingsButtonWithBadgeBinding
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel
import com.sybenia.shared.android.databinding.BindingAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsButtonWithBadgeBindingTest {

    /**
     * RESUMED from creation, so the observers the binding adds are active at once and receive
     * values.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    private class Badge : BadgeViewModel() {
        /**
         * Starts hidden with empty text, which is the first state the test checks.
         */
        override val badgeVisibility = MutableLiveData(false)
        override val badgeText = MutableLiveData("")
    }

    @Test
    fun theButtonShowsItsLabelAndTheIncludedBadgeFollowsItsLiveData() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat))
        val binding = SettingsButtonWithBadgeBinding.inflate(inflater)
        val badge = Badge()
        var clicks = 0
        binding.lifecycleOwner = Owner()
        binding.buttonLabel = "Account"
        binding.clickAction = BindingAction { clicks++ }
        binding.viewModel = badge
        binding.executePendingBindings()

        val root = binding.root as android.view.ViewGroup
        val title = root.findViewById<TextView>(com.ralleria.android.neutron.commons.ui.grownup.R.id.settings_button_title)
        // The badge is found as the root's last child, not by id, so moving it elsewhere in the
        // layout breaks this lookup.
        val badgeView = root.getChildAt(root.childCount - 1) as TextView
        assertEquals("Account", title.text.toString())
        assertEquals(View.GONE, badgeView.visibility)

        // Both values change before a single executePendingBindings, which then applies the text
        // and the visibility together.
        badge.badgeText.value = "3"
        badge.badgeVisibility.value = true
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, badgeView.visibility)
        assertEquals("3", badgeView.text.toString())

        // The click action is bound to the root view, and each click runs it once.
        root.performClick()
        assertEquals(1, clicks)
    }
}
