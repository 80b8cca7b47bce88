/*
 * Checks the combined fields of a support request. The common provider supplies the device, app,
 * location and time-zone fields, and an app-side provider built like the app module's adds its
 * own. The composite's list keeps each provider's own order, one provider after the other, and it
 * keeps fields with the same name.
 */
package com.ralleria.android.neutron.helpshift.internal.issuefields

import android.os.Build
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.ralleria.android.neutron.commons.utils.AppVersionProvider
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueField
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.helpshift.integrationapi.SubscriberInfo
import com.sybenia.shared.android.device.AndroidVersions
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HelpshiftIssueFieldsTest {

    /** The app's own fields, the way the app module adds a subscriber's plan to them. */
    private class AppFields(private val subscriberInfo: SubscriberInfo) : HelpshiftIssueFieldsProvider {
        /**
         * A null value adds no field, so account_id is left out, while "5" adds an o_s field;
         * addSubscriberInfo then appends the plan fields.
         */
        override fun getIssueFields(): Single<List<HelpshiftIssueField>> = Single.just(
            mutableListOf<HelpshiftIssueField>()
                .addIfValuePresent(null) { HelpshiftIssueField.createSingleLine("account_id", it) }
                .addIfValuePresent("5") { HelpshiftIssueField.createSingleLine("o_s", it) }
                .addSubscriberInfo(subscriberInfo)
        )
    }

    /**
     * The common fields come first in the result because their provider is passed first.
     */
    private fun composite(subscriberInfo: SubscriberInfo) = HelpshiftIssueFieldsProviderComposite(
        CommonHelpshiftIssueFieldsProvider(
            object : AppVersionProvider {
                override fun getAppVersionName() = "4.2.0"
            },
            PlatformTypeProviderImpl(),
            AndroidVersions(),
            GeoCountryCode("GB"),
            TimeZone.getTimeZone("Europe/London")
        ),
        AppFields(subscriberInfo)
    )

    @Test
    fun aSupportRequestCarriesTheDeviceAppAndSubscriptionFields() {
        // A user subscribed for 30 days on "monthly" gets subscriptiontype "monthly" and a numeric
        // subscription_length of 30.
        val fields = composite(SubscriberInfo.Subscribed(daysSubscribed = 30, productId = "monthly")).getIssueFields().blockingGet()

        // o_s appears twice, once as the device's SDK level from the common provider and once as
        // the app's "5", and nothing merges the two.
        assertEquals(
            listOf(
                HelpshiftIssueField("platform", "android", "dd"),
                HelpshiftIssueField("o_s", Build.VERSION.SDK_INT.toString(), "sl"),
                HelpshiftIssueField("app_version1", "4.2.0", "sl"),
                HelpshiftIssueField("location", "GB", "sl"),
                HelpshiftIssueField("time_zone", "Europe/London", "sl"),
                HelpshiftIssueField("o_s", "5", "sl"),
                HelpshiftIssueField("subscriptiontype", "monthly", "sl"),
                HelpshiftIssueField("subscription_length", 30, "n")
            ),
            fields
        )
    }

    @Test
    fun aUserWithoutSubscriptionSendsNoSubscriptionFields() {
        val fields = composite(SubscriberInfo.NotSubscribed).getIssueFields().blockingGet()

        // Five common fields plus the app's o_s make six: a NotSubscribed user adds no plan
        // fields, and the null account_id adds none.
        assertEquals(6, fields.size)
        assertEquals(listOf("platform", "o_s", "app_version1", "location", "time_zone", "o_s"), fields.map { it.name })
    }
}
