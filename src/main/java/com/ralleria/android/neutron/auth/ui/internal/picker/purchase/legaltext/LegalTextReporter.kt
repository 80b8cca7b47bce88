/*
 * Reports analytics page events for taps on the terms-of-use and privacy-policy links, sending a
 * new report object to the tracker on each call.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext

import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.page.PrivacyPolicyReport
import com.quadafen.playplex.reporting.reports.page.TermsAndConditionsReport
import javax.inject.Inject

class LegalTextReporter @Inject constructor(
    private val tracker: Tracker
) {

    fun onTermsOfUseClick() {
        tracker.report(TermsAndConditionsReport())
    }

    fun onPrivacyPolicyClick() {
        tracker.report(PrivacyPolicyReport())
    }

}
