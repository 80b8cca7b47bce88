package com.ralleria.android.neutron.modulesapi.bento.reporter

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport

interface ExternalProcessPageViewReporter {
    fun firePageView(pageViewReport: PageViewReport)
}
