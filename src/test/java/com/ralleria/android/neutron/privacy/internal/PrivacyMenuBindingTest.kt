/*
 * Inflates the privacy menu layout under Robolectric and binds two view models to it: the menu
 * view model, and a policy-titles view model whose use case answers every type with a made-up
 * title. It then checks that the bound views show a title and the version line, and that a tap
 * reaches the menu's event. The lifecycle owner must be set before the main looper is drained and
 * pending bindings are executed, so that observed values reach the views.
 */
package com.ralleria.android.neutron.privacy.internal

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBinding
import com.ralleria.android.neutron.settings.grownups.internal.legal.PolicyTitlesViewModelImpl
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyMenuBindingTest {

    /**
     * Lifecycle owner fixed at RESUMED, so anything the binding observes through it is active at
     * once without driving an activity.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    /**
     * Dynamic proxy over the AppLocalConfig interface that answers only getAppVersionName, with
     * "4.2.0". Any other call throws UnsupportedOperationException naming the method, so the test
     * fails if the menu reads more of the config than the version.
     */
    private val appLocalConfig = java.lang.reflect.Proxy.newProxyInstance(
        AppLocalConfig::class.java.classLoader, arrayOf(AppLocalConfig::class.java)
    ) { _, method, _ ->
        if (method.name == "getAppVersionName") "4.2.0" else throw UnsupportedOperationException(method.name)
    } as AppLocalConfig

    @Test
    fun theMenuListsThePoliciesByTheirTitlesAndATapShowsThatDocument() {
        // Answers any policy type at once with content and title built from the type's name, so
        // TERMS_CONDITIONS yields the title "Title of TERMS_CONDITIONS".
        val policies = object : GetPolicyUseCase {
            override fun execute(type: PolicyType) = Single.just(Policy(content = "text of $type", title = "Title of $type"))
        }
        val menuViewModel = PrivacyMenuViewModel(appLocalConfig)
        val shown = mutableListOf<PolicyType>()
        // Records each type the menu asks to show; observeForever needs no lifecycle, so the list
        // fills as soon as the event fires.
        menuViewModel.showLegalContentEvent.observeForever { shown += it }
        // Wraps the application in the AppCompat theme that the layout's views are inflated under.
        val binding = FragmentPrivacyMenuBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat))
        )
        binding.menuViewModel = menuViewModel
        binding.policyTitlesViewModel = PolicyTitlesViewModelImpl(policies)
        binding.lifecycleOwner = Owner()
        // Drains queued main-looper work before the bindings are applied; executePendingBindings
        // then writes the current values into the views synchronously.
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()

        // itemTermsOfUse is an included layout whose root is the TextView that shows the fetched
        // title.
        assertEquals("Title of TERMS_CONDITIONS", (binding.itemTermsOfUse.root as TextView).text.toString())
        assertEquals("App version 4.2.0", binding.privacyAppVersion.text.toString())
        binding.itemCopyright.root.performClick()
        assertEquals(listOf(PolicyType.COPYRIGHT_NOTICE), shown)
    }
}
