/*
 * Reporting hooks for the profile selector: page view, chosen profile with the full list, and user
 * details.
 */
package com.ralleria.android.neutron.modulesapi.profiles.repository


interface ProfileReporter {
    fun reportProfileSelectorPage()
    fun reportProfileSelect(profileId: String, profiles: List<ProfileReportInfo>)
    fun reportUserDetails(profiles: List<ProfileReportInfo>)
}
