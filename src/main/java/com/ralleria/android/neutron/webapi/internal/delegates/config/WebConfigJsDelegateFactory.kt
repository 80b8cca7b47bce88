/*
 * Builds the config delegate from a WebConfig and a StoreType that the caller supplies at build
 * time.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config

import com.ralleria.android.auth.api.base.model.StoreType
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

interface WebConfigJsDelegateFactory {
    fun create(webConfig: WebConfig, storeType: StoreType): WebConfigJsDelegate
}
