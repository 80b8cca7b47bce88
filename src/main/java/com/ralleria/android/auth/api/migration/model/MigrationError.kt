/*
 * Represents migration failures as either a local message or a wrapped NetworkErrorModel.
 */
package com.ralleria.android.auth.api.migration.model

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

sealed class MigrationError{

    /**
     * Both flags are computed from the instance's runtime type on each access.
     */
    val localError: Boolean
        get() = this is LocalError
    val networkError: Boolean
        get() = this is NetworkError

    data class LocalError(val message: String): MigrationError()
    data class NetworkError(val networkErrorModel: NetworkErrorModel): MigrationError()
}
