/*
 * Exposes the first entry of the configured feeds API versions string array as the version in use;
 * an empty array makes construction throw NoSuchElementException.
 */
package com.ralleria.android.neutron.domain.internal

import android.app.Application
import com.ralleria.android.neutron.domain.R
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeedApiVersion @Inject constructor(appContext: Application) {

    private val feedsApiVersions =
        appContext.resources.getStringArray(R.array.config_feeds_api_versions)

    val value = feedsApiVersions.first()
}
