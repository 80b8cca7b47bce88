/*
 * Request code that pairs PAV activity launches with their results.
 */
package com.ralleria.android.neutron.pav.internal

const val START_PAV_ACTIVITY_REQUEST_CODE = 101
