package com.ralleria.android.neutron.helpshift.integrationapi

import androidx.fragment.app.FragmentActivity
import com.sybenia.shared.android.device.AndroidVersions
import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.helpshift.internal.HelpshiftNavigatorImpl
import com.ralleria.android.neutron.helpshift.internal.issuefields.CommonHelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.helpshift.internal.issuefields.HelpshiftIssueFieldsProviderComposite
import com.ralleria.android.neutron.helpshift.internal.issuefields.PlatformTypeProviderImpl
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory
import com.quadafen.playplex.domain.model.GeoCountryCode
import java.util.TimeZone

/**
 * Has no injectable constructor; HelpshiftProviderModule builds it.
 */
class HelpshiftNavigatorFactoryImpl(
    private val appSpecificIssueFieldsProvider: HelpshiftIssueFieldsProvider,
    private val appVersionProvider: AppVersionProvider,
    private val geoCountryCode: GeoCountryCode,
    private val timeZone: TimeZone
) : HelpshiftNavigatorFactory {

    /**
     * Each call builds a new navigator for the given activity, tied to that activity's lifecycle.
     * Common fields are passed to the composite before the app-specific ones.
     */
    override fun create(activity: FragmentActivity): HelpshiftNavigator =
        HelpshiftNavigatorImpl(
            activity,
            HelpshiftIssueFieldsProviderComposite(
                createCommonIssueFieldsProvider(),
                appSpecificIssueFieldsProvider
            ),
            activity.lifecycle
        )

    /**
     * A new common provider, with new platform and Android version helpers, is built on every
     * create call.
     */
    private fun createCommonIssueFieldsProvider(): HelpshiftIssueFieldsProvider = CommonHelpshiftIssueFieldsProvider(
        appVersionProvider,
        PlatformTypeProviderImpl(),
        AndroidVersions(),
        geoCountryCode,
        timeZone
    )
}
