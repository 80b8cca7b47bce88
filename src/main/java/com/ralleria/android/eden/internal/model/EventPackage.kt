/*
 * One event paired with the app and user context sent alongside it. Path selectors given to
 * EventsSerializer address fields inside these packages.
 */
package com.ralleria.android.eden.internal.model

import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.UserContext

internal data class EventPackage(val appContext: AppContext,
                                 val userContext: UserContext,
                                 val event: Event
)
