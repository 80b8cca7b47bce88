/*
 * This is the key that holds the event package list.
 */
@file:JvmName("SavedItemsMergerKt")

package com.ralleria.android.eden.internal.queue

internal const val EVENT_PACKAGE_LIST_JSON_NAME = "eventPackageList"
