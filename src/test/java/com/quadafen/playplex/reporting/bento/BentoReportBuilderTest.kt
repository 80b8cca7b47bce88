/*
 * Feeds single reports through a BentoReportBuilder built over the app's resources, a page manager
 * that always reports "Home" and no extra entries, then reads the resulting map by ReportingNames
 * keys.
 */
package com.quadafen.playplex.reporting.bento

import com.quadafen.playplex.reporting.ReportValueTrackingManager
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.pageinfo.PageInfo
import com.quadafen.playplex.reporting.reports.DeeplinkReport
import com.quadafen.playplex.reporting.reports.UnsupportedCountryReport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BentoReportBuilderTest {

    private val pages = object : ReportValueTrackingManager<PageInfo> {
        override fun setLastReportValue(valueProvider: PageInfo) = Unit
        override fun getLastReportValue() = "Home"
    }

    private val builder = BentoReportBuilder(RuntimeEnvironment.getApplication().resources, pages, emptyList())

    @Test
    fun aDeeplinkReportsTheCampaignOfItsLinkOrNoCampaign() {
        // The campaign query value is percent-encoded in the link and comes back decoded, with its
        // space restored.
        val withCampaign = builder.buildReport(
            DeeplinkReport("home/series", "Episode 1", "kids://home/series?source=push&campaign=spring%20sale", "push")
        )
        assertEquals("spring sale", withCampaign[ReportingNames.CAMPAIGN])
        assertEquals("DeeplinkSelected", withCampaign[ReportingNames.ACT_NAME])
        assertEquals("home/series", withCampaign[ReportingNames.DEST_URL])

        // A link without a campaign parameter, a null link and a string that does not parse as a
        // URI all fall back to the same "no campaign" text rather than an empty value or an
        // exception.
        assertEquals("no campaign", builder.buildReport(DeeplinkReport("home", "", "kids://home?source=push", "push"))[ReportingNames.CAMPAIGN])
        assertEquals("no campaign", builder.buildReport(DeeplinkReport("home", "", null, null))[ReportingNames.CAMPAIGN])
        assertEquals("no campaign", builder.buildReport(DeeplinkReport("home", "", "not a uri ^", null))[ReportingNames.CAMPAIGN])
    }

    @Test
    fun anUnsupportedCountryIsReportedAsAPageViewWithItsCountry() {
        // Only the country code is passed in; the builder fills in the activity and the page-view
        // flag.
        val map = builder.buildReport(UnsupportedCountryReport("PL"))
        assertEquals("unsupportedCountryScreen", map[ReportingNames.ACTIVITY])
        assertEquals("true", map[ReportingNames.PV])
        assertEquals("PL", map[ReportingNames.APP_COUNTRY])
    }
}
