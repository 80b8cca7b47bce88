/*
 * Supplies the device and app facts attached to support issues. The platform name is sent as a
 * dropdown field, while the SDK version, app version name, country code and time zone id are sent
 * as single-line fields. Location and time zone are read once at construction. The other three
 * values are read on each getIssueFields call.
 */
package com.ralleria.android.neutron.helpshift.internal.issuefields

import com.sybenia.shared.android.device.AndroidVersions
import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueField
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import com.quadafen.playplex.domain.model.GeoCountryCode
import io.reactivex.Single
import java.util.TimeZone

class CommonHelpshiftIssueFieldsProvider(
    private val appVersionProvider: AppVersionProvider,
    private val platformTypeProvider: PlatformTypeProvider,
    private val androidVersions: AndroidVersions,
    geoCountryCode: GeoCountryCode,
    timeZone: TimeZone
) : HelpshiftIssueFieldsProvider {
    /**
     * Captured once, so a later change of country code or time zone is not reflected in issues
     * from this instance.
     */
    private val location: String = geoCountryCode.value
    private val timeZone: String = timeZone.id

    /**
     * The list is built when getIssueFields is called, not on subscription, so resubscribing the
     * same Single reuses those values.
     */
    override fun getIssueFields(): Single<List<HelpshiftIssueField>> =
        Single.just(composeIssueFields())

    private fun composeIssueFields(): List<HelpshiftIssueField> {
        return listOf(
            HelpshiftIssueField.createDropDown(
                PLATFORM_FIELD_NAME,
                platformTypeProvider.getPlatformName()
            ),
            HelpshiftIssueField.createSingleLine(
                OPERATING_SYSTEM_FIELD_NAME,
                androidVersions.sdkVersionString
            ),
            HelpshiftIssueField.createSingleLine(
                APP_VERSION_FIELD_NAME,
                appVersionProvider.getAppVersionName()
            ),
            HelpshiftIssueField.createSingleLine(
                LOCATION_FIELD_NAME,
                location
            ),
            HelpshiftIssueField.createSingleLine(
                TIME_ZONE_FIELD_NAME,
                timeZone
            )
        )
    }

    /**
     * These strings become the keys of the custom issue field map built by the navigator, so
     * renaming one changes the key the issue carries.
     */
    companion object {
        private const val PLATFORM_FIELD_NAME = "platform"
        private const val OPERATING_SYSTEM_FIELD_NAME = "o_s"
        private const val APP_VERSION_FIELD_NAME = "app_version1"
        private const val LOCATION_FIELD_NAME = "location"
        private const val TIME_ZONE_FIELD_NAME = "time_zone"
    }
}
