package com.ralleria.android.neutron.contentblocks.tiles

/**
 * Editorial rows page six items at a time.
 */
private const val EDITORIAL_ROW_PAGE_SIZE = 6
private const val EDITORIAL_ROW_PREFETCH_DISTANCE = 2
