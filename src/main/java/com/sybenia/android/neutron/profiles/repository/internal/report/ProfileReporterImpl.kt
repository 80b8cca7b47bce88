/*
 * Sends analytics for the profile selector: a page view through the page-view reporter, and
 * selection and user-detail action reports through the tracker. Selection reports carry a
 * navigation id built from the chosen profile's 1-based list position, plus a profile count one
 * above the list size.
 */
package com.sybenia.android.neutron.profiles.repository.internal.report

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReportInfo
import com.ralleria.android.neutron.modulesapi.profiles.repository.ProfileReporter
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.pageinfo.ProfileSelectorPageInfo
import com.quadafen.playplex.reporting.reports.action.OnProfileSelectedReport
import com.quadafen.playplex.reporting.reports.action.UserDetailsReport
import com.quadafen.playplex.reporting.reports.page.ProfileSelectorReport

import javax.inject.Inject

class ProfileReporterImpl @Inject constructor(
    private val tracker: Tracker,
    private val pageViewReporter: PageViewReporter
) : ProfileReporter {

    override fun reportProfileSelectorPage() {
        val pageViewReport = PageViewReport(
            ProfileSelectorReport(), ProfileSelectorPageInfo(),
            abScreenName = "Profile Selector Screen"
        )
        pageViewReporter.firePageView(pageViewReport)
    }

    override fun reportProfileSelect(profileId: String, profiles: List<ProfileReportInfo>) {
        tracker.report(
            OnProfileSelectedReport(
                linkNavId = createLinkNavId(profileId, profiles),
                profileCount = getProfileCount(profiles).toString()
            )
        )
    }

    override fun reportUserDetails(profiles: List<ProfileReportInfo>) {
        tracker.report(UserDetailsReport(getProfileCount(profiles).toString()))
    }

    /**
     * Adds one to the list size, so two profiles report as "3".
     */
    private fun getProfileCount(profiles: List<ProfileReportInfo>) = profiles.size + 1

    /**
     * With profiles a, b, c and b selected this gives "Profile Selector Screen:Selected Profile
     * 2:Total Profiles 3"; this total is the plain list size, not getProfileCount.
     */
    private fun createLinkNavId(profileId: String, profiles: List<ProfileReportInfo>) =
        "Profile Selector Screen:Selected Profile ${
            getReportProfileItemPosition(profileId, profiles)
        }:Total Profiles ${profiles.size}"

    private fun getReportProfileItemPosition(
        profileId: String,
        profiles: List<ProfileReportInfo>
    ): Int {
        // profileId must match an entry: with no match, find returns null and the !! throws; with
        // several matches, the first is used.
        val selectedProfile = profiles.find { it.id == profileId }
        return profiles.indexOf(selectedProfile!!) + 1
    }
}
