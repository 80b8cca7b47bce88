/*
 * Wraps one selector string for EdenConfiguration's delete list.
 */
package com.ralleria.android.eden.api.model

data class EventPathSelector(val selector: String)
