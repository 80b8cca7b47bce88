/*
 * Reads the stored Bento VUID string from a private SharedPreferences file, and returns null when
 * that key was never written.
 */
package com.ralleria.android.auth.internal.initialization.repository

import android.content.Context
import android.content.SharedPreferences

internal class BentoVuidRepositoryImpl(context: Context) : BentoVuidRepository {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("com.quadafen.android.bento", Context.MODE_PRIVATE)

    override fun getBentoVuid(): String? = preferences.getString("vmn_vuid", null)
}
