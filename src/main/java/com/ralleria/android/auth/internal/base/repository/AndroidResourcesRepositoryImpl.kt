/*
 * Looks up strings by resource id, using Android Resources passed in directly or taken from a
 * Context.
 */
package com.ralleria.android.auth.internal.base.repository

import android.content.Context
import android.content.res.Resources

internal class AndroidResourcesRepositoryImpl(
    private val resources: Resources
) : AndroidResourcesRepository {

    constructor(context: Context) : this(context.resources)

    override fun getString(resId: Int): String {
        // Throws Resources.NotFoundException for an unknown id.
        return resources.getString(resId)
    }
}
