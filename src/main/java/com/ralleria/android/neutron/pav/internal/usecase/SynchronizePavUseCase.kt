package com.ralleria.android.neutron.pav.internal.usecase

/**
 * HTTP status code for a resource that was not found.
 */
private const val RESOURCE_NOT_FOUND_CODE = 404
