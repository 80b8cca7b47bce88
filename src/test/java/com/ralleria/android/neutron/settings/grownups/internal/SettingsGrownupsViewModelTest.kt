/*
 * Builds the settings view model from a fake version config and the real legal and support
 * visibility configs, then checks it against chosen app configurations: which document each legal
 * press opens, which support items Helpshift switches, and which legal items and separators show.
 * Any config read other than the three version getters throws, so an unexpected dependency fails
 * the test.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.settings.LegalConfigImpl
import com.ralleria.android.neutron.settings.grownups.internal.legal.LegalItemsVisibilityConfigImpl
import com.ralleria.android.neutron.settings.grownups.internal.support.CustomerSupportItemsVisibilityConfigImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsGrownupsViewModelTest {

    /**
     * A proxy for AppLocalConfig that answers the app version name, the version code and their
     * combined text; every other method throws.
     */
    private val appLocalConfig = java.lang.reflect.Proxy.newProxyInstance(
        AppLocalConfig::class.java.classLoader, arrayOf(AppLocalConfig::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getAppVersionName" -> "4.2.0"
            "getAppVersionCode" -> 42
            "getAppVersionNameAndCode" -> "4.2.0 b42"
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AppLocalConfig

    /**
     * The legal flags take LegalConfigImpl's own defaults unless a test passes others.
     */
    private fun viewModel(appConfiguration: AppConfiguration, legalConfig: LegalConfigImpl = LegalConfigImpl()) =
        SettingsGrownupsViewModel(
            appLocalConfig,
            LegalItemsVisibilityConfigImpl(legalConfig, appConfiguration),
            CustomerSupportItemsVisibilityConfigImpl(appConfiguration)
        )

    @Test
    fun eachLegalItemOpensItsDocumentAndGdprOpensThePreferences() {
        val viewModel = viewModel(AppConfiguration())
        // Both LiveData write into one list, so the order across the two is checked as well.
        val opened = mutableListOf<Any>()
        // observeForever needs no lifecycle owner, so every emission is collected as the presses
        // happen.
        viewModel.showLegalContent.observeForever { opened += it }
        viewModel.showManagePreferences.observeForever { opened += "preferences" }

        viewModel.onPrivacyPolicyPressed()
        viewModel.onTermsOfUsePressed()
        viewModel.onLegalUpdatesOverviewPressed()
        viewModel.onCopyrightNoticePressed()
        viewModel.onArbitrationFAQPressed()
        viewModel.onClosedCaptioningPressed()
        viewModel.onAdChoicesPressed()
        viewModel.onTvRatingsPressed()
        viewModel.onGdprPressed()

        // Presses map one to one and in order: for example onLegalUpdatesOverviewPressed opens
        // PRIVACY_POLICY_CHANGES and onArbitrationFAQPressed opens PRIVACY_POLICY_FAQ, while GDPR
        // goes to the preferences.
        assertEquals(
            listOf(
                PolicyType.PRIVACY_POLICY, PolicyType.TERMS_CONDITIONS, PolicyType.PRIVACY_POLICY_CHANGES,
                PolicyType.COPYRIGHT_NOTICE, PolicyType.PRIVACY_POLICY_FAQ, PolicyType.CLOSED_CAPTIONS,
                PolicyType.AD_CHOICES_DISCLOSURE, PolicyType.TV_RATINGS, "preferences"
            ),
            opened
        )
        // The combined text from the fake config, 4.2.0 b42, is resolved against the app's
        // resources with Version put in front.
        assertEquals(
            "Version 4.2.0 b42",
            viewModel.versionNameAndCode.get(RuntimeEnvironment.getApplication().resources).toString()
        )
    }

    @Test
    fun helpshiftSwapsContactUsForFaqAndMessagingCenter() {
        // The one flag picks between two sets of support items.
        val withHelpshift = viewModel(AppConfiguration(isHelpshiftEnabled = true))
        val withoutHelpshift = viewModel(AppConfiguration(isHelpshiftEnabled = false))

        assertTrue(withHelpshift.faqVisible && withHelpshift.helpshiftMessagingCenterVisible)
        assertFalse(withHelpshift.contactUsVisible)
        assertFalse(withoutHelpshift.faqVisible || withoutHelpshift.helpshiftMessagingCenterVisible)
        assertTrue(withoutHelpshift.contactUsVisible)
    }

    @Test
    fun aLegalItemNeedsItsFlagAndUrlAndOnlyItemsWithALaterVisibleItemGetASeparator() {
        val viewModel = viewModel(
            AppConfiguration(policyInfo = PolicyInfo(termsOfServiceUrl = "https://127.0.0.1/terms", privacyPolicyUrl = "https://127.0.0.1/privacy", tvRatingsUrl = "")),
            LegalConfigImpl(termsOfUseEnabled = true, privacyPolicyEnabled = true, tvRatingsEnabled = true, copyrightNoticeEnabled = true)
        )

        assertTrue(viewModel.getTermsOfUseVisible())
        assertTrue(viewModel.getPrivacyPolicyVisible())
        // Its flag is on, yet without a usable URL the item stays hidden.
        assertFalse(viewModel.getTvRatingVisible())
        assertFalse(viewModel.getCopyrightNoticeVisible())
        // Privacy comes later and is visible, so terms gets a separator; nothing visible follows
        // privacy, so it gets none.
        assertTrue(viewModel.getTermsOfUseSeparatorVisible())
        assertFalse(viewModel.getPrivacyPolicySeparatorVisible())
    }
}
