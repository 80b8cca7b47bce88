/*
 * Returns the string for a resource id; @StringRes lets lint flag other ints.
 */
package com.ralleria.android.auth.internal.base.repository

import androidx.annotation.StringRes

interface AndroidResourcesRepository {

    fun getString(@StringRes resId: Int): String
}
