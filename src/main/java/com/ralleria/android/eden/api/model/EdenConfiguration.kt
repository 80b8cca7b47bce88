/*
 * Settings passed to EdenSdk.configure: main URL, app and brand names, delete path selectors,
 * heartbeat interval in seconds, and cache strategy (default DISABLED).
 */
package com.ralleria.android.eden.api.model

data class EdenConfiguration(val mainUrl: String,
                             val appName: String,
                             val brand: String,
                             val delete: List<EventPathSelector>,
                             val videoHeartbeatIntervalSeconds: Int,
                             val cacheStrategy: CacheStrategy = CacheStrategy.DISABLED)
