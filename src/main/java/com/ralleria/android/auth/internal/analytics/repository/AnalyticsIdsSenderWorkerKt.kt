/*
 * Names the unique job, sets the initial delay in seconds, and defines the three input Data keys
 * that the worker writes and reads back.
 */
@file:JvmName("AnalyticsIdsSenderWorkerKt")

package com.ralleria.android.auth.internal.analytics.repository

internal const val SEND_STORED_IDS_UNIQUE_JOB_ID = "SendStoredAnalyticsIdsJob"
internal const val WORKER_INITIAL_DELAY = 5L
internal const val DATA_KEY_ADOBE_MARKETING_ID = "AdobeMarketingCloudId"
internal const val DATA_KEY_ADJUST_ID = "AdjustId"
internal const val DATA_KEY_ADJUST_GPS_ADID = "AdjustGpsAdid"
