/*
 * Models the four ways a request can fail as a sealed hierarchy, each fixing one ErrorType and
 * implementing Parcelable by hand. The two singleton objects write only a marker int and restore
 * the same instance. The two data classes write the HTTP status first, and ServerResponse then
 * appends the backend error, so reading must follow that order. Both data classes implement
 * HttpError, so callers can read a status code without checking which subclass they hold.
 */
package com.ralleria.android.auth.api.base.model

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.auth.api.base.network.boundary.AuthSuiteBackendError
import kotlinx.parcelize.parcelableCreator

/**
 * Describes why a request was not successful
 */
sealed class NetworkErrorModel(val type: ErrorType) : Parcelable {

    /**
     * Only ServerResponse and ServerFatal implement this; Connection and Unknown carry no status.
     */
    interface HttpError {
        val httpErrorCode: Int
    }

    /**
     * Connection is not available right now when trying to make any request
     */
    object Connection : NetworkErrorModel(ErrorType.CONNECTION) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Connection> {
            // A zero marker gives null, and any nonzero value gives back the same singleton.
            override fun createFromParcel(source: Parcel): Connection? = if (source.readInt() != 0) Connection else null

            override fun newArray(size: Int) = arrayOfNulls<Connection>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The object has no state, so a marker of 1 is all that is written.
            dest.writeInt(1)
        }
    }

    /**
     * Any Error when interacting with server
     */
    object Unknown : NetworkErrorModel(ErrorType.UNKNOWN) {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown? = if (source.readInt() != 0) Unknown else null

            override fun newArray(size: Int) = arrayOfNulls<Unknown>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Any Error with good response from server - return AuthSuiteBackendError model
     */
    data class ServerResponse(override val httpErrorCode: Int, val authSuiteBackendError: AuthSuiteBackendError)
        : NetworkErrorModel(ErrorType.SERVER_RESPONSE), HttpError {
        /**
         * Reads the status int first and then the backend error, matching the order in
         * writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<ServerResponse> {
            override fun createFromParcel(source: Parcel) =
                    ServerResponse(source.readInt(), parcelableCreator<AuthSuiteBackendError>().createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<ServerResponse>(size)
        }

        /**
         * These are derived from the backend error at construction and declared in the body, so
         * data-class equality and copy use only the two constructor values.
         */
        val messageTitle: String? = authSuiteBackendError.userMessageTitle
        val messageBody: String? = authSuiteBackendError.userMessageBody
        val providerMessage: String? = authSuiteBackendError.providerUserMessage
        val errorCode: AuthSuiteBackendError.Code? = authSuiteBackendError.errorCode


        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(httpErrorCode)
            // Writes the nested error's fields inline, so createFromParcel has to read them with
            // AuthSuiteBackendError's creator directly.
            authSuiteBackendError.writeToParcel(dest, 0)
        }
    }

    /**
     * Any Error with bad response from server
     */
    data class ServerFatal(override val httpErrorCode: Int)
        : NetworkErrorModel(ErrorType.SERVER_FATAL), HttpError {

        companion object CREATOR : Parcelable.Creator<ServerFatal> {
            override fun createFromParcel(source: Parcel) = ServerFatal(source.readInt())

            override fun newArray(size: Int) = arrayOfNulls<ServerFatal>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(httpErrorCode)
        }
    }

    enum class ErrorType {
        CONNECTION, SERVER_RESPONSE, SERVER_FATAL, UNKNOWN
    }
}
