package com.ralleria.android.neutron.modulesapi.bento.reporter

import com.ralleria.android.neutron.modulesapi.bento.PageViewReport

/**
 * Fires page views for screens that run in another process (the play-along player).
 */
interface ExternalProcessPageViewReporter : PageViewReporter
