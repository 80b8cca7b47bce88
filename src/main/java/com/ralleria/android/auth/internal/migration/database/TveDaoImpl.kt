/*
 * Reads one country's access token, refresh token and provider ID from the oauth table and builds
 * MigrationData from them, decrypting each token blob through the Decrypter. A database that
 * cannot be opened, or that has no matching rows, yields null. Other SQLite errors, too many rows,
 * mixed providers, missing tokens or failed decryption raise MigrationDataObtainingException.
 */
package com.ralleria.android.auth.internal.migration.database

import android.database.Cursor
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.ralleria.android.auth.internal.migration.model.MigrationData
import com.ralleria.android.auth.internal.migration.repository.ralleriaPass.Decrypter
import com.ralleria.android.auth.internal.migration.repository.ralleriaPass.MigrationDataObtainingException

import timber.log.Timber

class TveDaoImpl(
    private val dbHelper: DatabaseHelper,
    private val decrypter: Decrypter,
    private val countryCode: String
    ) : TveDao {

    override fun getMigrationData(): MigrationData? {
        val cursor: Cursor = try {
            dbHelper.readableDatabase.run {
                simpleQuery(
                    OAUTH_TABLE_NAME,
                    arrayOf(COLUMN_PROVIDER_ID, COLUMN_TOKEN_NAME, COLUMN_TOKEN_VALUE),
                    SELECTION, arrayOf(countryCode)
                )
            }
        } catch (e: SQLiteCantOpenDatabaseException) {
            // SQLiteCantOpenDatabaseException is a subclass of SQLiteException, so this catch must
            // stay first to turn an unopenable database into null rather than an error.
            dbHelper.close()
            Timber.d(e, "Couldn't open the TVE database")
            return null
        } catch (e: SQLiteException) {
            dbHelper.close()
            Timber.d(e, "TVE database access exception occurred")
            throw MigrationDataObtainingException("Database error")
        }

        return cursor.use {
            with(cursor) {
                if (count == 0) {
                    dbHelper.close()
                    return null
                }
                // A valid set is one access row plus one refresh row, so three or more rows are
                // rejected here. A single row passes this check but fails later for a missing
                // token.
                if (count > 2) {
                    dbHelper.close()
                    throw MigrationDataObtainingException(
                        "There are too many entries in the TVE database"
                    )
                }
                extractMigrationDataFromCursor(this)
            }
        }.also {
            dbHelper.close()
        }
    }

    /**
     * Every row must share the first row's provider ID. For example, rows (P, ACCESS_TOKEN, a) and
     * (P, REFRESH_TOKEN, r) give MigrationData(decrypt(a), decrypt(r), P). Rows with other token
     * names are skipped, and two ACCESS_TOKEN rows leave the refresh token null and fail.
     */
    private fun extractMigrationDataFromCursor(cursor: Cursor): MigrationData {
        cursor.moveToFirst()
        val mvpdCode = cursor.getStringFromColumn(COLUMN_PROVIDER_ID)

        var accToken: String? = null
        var refToken: String? = null

        do {
            if (cursor.getStringFromColumn(COLUMN_PROVIDER_ID) != mvpdCode)
                throw MigrationDataObtainingException("Provider IDs differ!")

            when (cursor.getStringFromColumn(COLUMN_TOKEN_NAME)) {
                TokenType.AccessToken.key -> accToken = cursor.extractTokenDataAndDecrypt()
                TokenType.RefreshToken.key -> refToken = cursor.extractTokenDataAndDecrypt()
            }
        } while (cursor.moveToNext())

        if (accToken == null || refToken == null)
            throw MigrationDataObtainingException("Some of the data couldn't be obtained")

        // If every row's provider ID is null, the comparison above still passes, so checkNotNull
        // throws IllegalStateException here.
        return MigrationData(accToken, refToken, checkNotNull(mvpdCode))
    }

    /**
     * Both failure paths end in MigrationDataObtainingException. An IllegalStateException from the
     * decrypter is rethrown at once, while an IllegalArgumentException, such as a missing column
     * from getColumnIndexOrThrow, is logged and falls through to the final throw.
     */
    private fun Cursor.extractTokenDataAndDecrypt(): String {
        try {
            val tokenByteArray = getBlobFromColumn(COLUMN_TOKEN_VALUE)
            return decrypter.decrypt(tokenByteArray)
        } catch (e: IllegalStateException) {
            Timber.d(e, "Couldn't decrypt the token")
            throw MigrationDataObtainingException("Couldn't decrypt the token")
        } catch (e: IllegalArgumentException) {
            Timber.d(e, "Couldn't obtain proper token")
        }
        throw MigrationDataObtainingException("Couldn't obtain proper token")
    }

    private fun Cursor.getBlobFromColumn(columnName: String): ByteArray {
        val columnIndex = getColumnIndexOrThrow(columnName)
        return getBlob(columnIndex)
    }

    private fun Cursor.getStringFromColumn(columnName: String): String? {
        val columnIndex = getColumnIndexOrThrow(columnName)
        return getString(columnIndex)
    }

    /**
     * Passes null groupBy, having and orderBy, so row order is not guaranteed; the ? in selection
     * is bound from args.
     */
    private fun SQLiteDatabase.simpleQuery(
        table: String,
        projection: Array<String>,
        selection: String,
        args: Array<String>
    ): Cursor {
        return this.query(
            table,
            projection,
            selection,
            args,
            null,
            null,
            null
        )
    }

    /**
     * Keys matched against the tokenName column to choose which variable a decrypted value fills.
     */
    enum class TokenType(val key: String) {
        AccessToken(KEY_ACCESS_TOKEN),
        RefreshToken(KEY_REFRESH_TOKEN)
    }
}
