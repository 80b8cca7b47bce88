/*
 * Expected page count that both row page factories pass, set once here.
 */
package com.ralleria.android.neutron.contentblocks.entity

internal const val DEFAULT_PAGES_COUNT_FOR_ROW = 3
