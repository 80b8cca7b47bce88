/*
 * Drives PrivacyMenuViewModel directly, with no layout. Each press handler must emit its own
 * policy type on showLegalContentEvent, and appVersion must resolve against resources into a
 * version line. setInitialPolicyType must map a menu document to its button id and emit it,
 * rejecting types the menu has no button for.
 */
package com.ralleria.android.neutron.privacy.internal

import android.view.View
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.privacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PrivacyMenuViewModelTest {

    /**
     * Same proxy as the binding test: only the version name is answered, and every other config
     * call throws.
     */
    private val appLocalConfig = java.lang.reflect.Proxy.newProxyInstance(
        AppLocalConfig::class.java.classLoader, arrayOf(AppLocalConfig::class.java)
    ) { _, method, _ ->
        if (method.name == "getAppVersionName") "4.2.0" else throw UnsupportedOperationException(method.name)
    } as AppLocalConfig

    @Test
    fun eachMenuButtonShowsItsDocument() {
        val viewModel = PrivacyMenuViewModel(appLocalConfig)
        val shown = mutableListOf<PolicyType>()
        viewModel.showLegalContentEvent.observeForever { shown += it }

        viewModel.onPrivacyPolicyPressed()
        viewModel.onTermsOfUsePressed()
        viewModel.onRefundFaqPressed()
        viewModel.onArbitrationFaqPressed()
        viewModel.onRecentChangesPressed()
        viewModel.onCopyrightPressed()

        // The order matches the press calls: the arbitration FAQ maps to PRIVACY_POLICY_FAQ and
        // recent changes to PRIVACY_POLICY_CHANGES.
        assertEquals(
            listOf(
                PolicyType.PRIVACY_POLICY, PolicyType.TERMS_CONDITIONS, PolicyType.REFUND_FAQ,
                PolicyType.PRIVACY_POLICY_FAQ, PolicyType.PRIVACY_POLICY_CHANGES, PolicyType.COPYRIGHT_NOTICE
            ),
            shown
        )
        // appVersion is a resource-backed text resolved with get(resources); with version "4.2.0"
        // it reads "App version 4.2.0".
        assertEquals("App version 4.2.0", viewModel.appVersion.get(RuntimeEnvironment.getApplication().resources).toString())
    }

    @Test
    fun theInitialDocumentChecksItsButtonAndOnlyMenuDocumentsAreAccepted() {
        val viewModel = PrivacyMenuViewModel(appLocalConfig)
        val shown = mutableListOf<PolicyType>()
        viewModel.showLegalContentEvent.observeForever { shown += it }
        // Before any initial type is set, no button is checked, shown as View.NO_ID.
        assertEquals(View.NO_ID, viewModel.initiallyCheckedButtonId)

        viewModel.setInitialPolicyType(PolicyType.PRIVACY_POLICY_FAQ)
        // The looper is drained before asserting, which covers an emission posted to the main
        // thread.
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.item_arbitration_faq, viewModel.initiallyCheckedButtonId)
        assertEquals(listOf(PolicyType.PRIVACY_POLICY_FAQ), shown)
        // TV_RATINGS has no menu button, so setInitialPolicyType is expected to throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { viewModel.setInitialPolicyType(PolicyType.TV_RATINGS) }
    }
}
