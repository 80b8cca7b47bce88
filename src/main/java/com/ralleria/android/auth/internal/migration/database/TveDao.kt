/*
 * Declares reading migration data from the TVE database. The factory builds a DatabaseHelper from
 * the context and returns a TveDaoImpl that filters by the given country code and decrypts with
 * the given Decrypter.
 */
package com.ralleria.android.auth.internal.migration.database

import android.content.Context

import com.ralleria.android.auth.internal.migration.model.MigrationData
import com.ralleria.android.auth.internal.migration.repository.ralleriaPass.Decrypter

interface TveDao {
    fun getMigrationData(): MigrationData?

    companion object Factory {
        fun create(context: Context, decrypter: Decrypter, countryCode: String): TveDaoImpl {
            val helper = DatabaseHelper(context)
            return TveDaoImpl(
                helper,
                decrypter,
                countryCode
            )
        }
    }
}
