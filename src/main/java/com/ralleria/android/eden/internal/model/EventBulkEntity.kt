/*
 * Root object passed to EventsSerializer, holding all packages for one send.
 */
package com.ralleria.android.eden.internal.model

internal data class EventBulkEntity(val eventPackageList: List<EventPackage>)
