/*
 * Lists this library's screens: lobby, series and category.
 */
package com.ralleria.android.neutron.kids.library.internal.app

enum class Screen { LOBBY, SERIES, CATEGORY }
