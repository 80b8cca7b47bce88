/*
 * Sends one page-view report; ExternalProcessPageViewReporter extends it for screens in another
 * process.
 */
package com.ralleria.android.neutron.modulesapi.bento.reporter

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport

interface PageViewReporter {
    fun firePageView(pageViewReport: PageViewReport)
}
