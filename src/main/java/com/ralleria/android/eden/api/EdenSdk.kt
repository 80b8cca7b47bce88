/*
 * Public surface of the Eden SDK: apply a configuration, read or replace the optional UserContext,
 * send Events, and destroy it.
 */
package com.ralleria.android.eden.api

import com.ralleria.android.eden.api.model.EdenConfiguration
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.UserContext

interface EdenSdk {
  fun configure(configuration: EdenConfiguration)
  fun getUserContext(): UserContext?
  fun updateUserContext(userContext: UserContext)
  fun sendEvent(event: Event)
  fun destroy()
}
