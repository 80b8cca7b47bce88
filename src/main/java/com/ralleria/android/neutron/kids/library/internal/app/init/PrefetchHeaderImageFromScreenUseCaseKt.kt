/*
 * Holds the query parameter name used for the requested image width.
 */
@file:JvmName("PrefetchHeaderImageFromScreenUseCaseKt")

package com.ralleria.android.neutron.kids.library.internal.app.init

const val PARAM_IMAGE_WIDTH = "width"
