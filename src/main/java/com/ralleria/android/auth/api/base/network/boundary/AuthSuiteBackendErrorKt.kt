/*
 * Parses backend error JSON from an OkHttp response body or a Retrofit HttpException error body.
 * It reads a cloned buffer so that the body's own stream stays unread. The throwing variants use
 * !!, and the OrNull variant returns null when the error body is missing or the JSON fails to
 * parse.
 */
@file:JvmName("AuthSuiteBackendErrorKt")

package com.ralleria.android.auth.api.base.network.boundary

import com.ralleria.android.auth.internal.base.parsing.boundary.JsonParser

import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

import retrofit2.HttpException

import timber.log.Timber

private const val UNKNOWN_ERROR_CODE = "unknown"

fun Response.getAuthSuiteBackendError(parser: JsonParser<AuthSuiteBackendError>): AuthSuiteBackendError =
    body()!!.getAuthSuiteBackendError(parser)

private fun ResponseBody.getAuthSuiteBackendError(parser: JsonParser<AuthSuiteBackendError>): AuthSuiteBackendError =
    parser.fromJson(cloneDataSoThatItCanBeReadMultipleTimes())

/**
 * request(Long.MAX_VALUE) loads the whole body into the source's buffer, and cloning that buffer
 * leaves the original bytes in place for later readers.
 */
private fun ResponseBody.cloneDataSoThatItCanBeReadMultipleTimes(): Buffer =
    source().also { it.request(Long.MAX_VALUE) }.buffer.clone()

private fun ResponseBody.getAuthSuiteBackendErrorOrNull(parser: JsonParser<AuthSuiteBackendError>): AuthSuiteBackendError? =
    try {
        getAuthSuiteBackendError(parser)
    } catch (e: JsonParser.JsonParseException) {
        Timber.d(e, "Parsing json failed")
        null
    }

fun HttpException.getAuthSuiteBackendError(parser: JsonParser<AuthSuiteBackendError>): AuthSuiteBackendError =
    response()!!.errorBody()!!.getAuthSuiteBackendError(parser)

/**
 * A null response() still throws here; only the error body may be null.
 */
fun HttpException.getAuthSuiteBackendErrorOrNull(parser: JsonParser<AuthSuiteBackendError>): AuthSuiteBackendError? =
    response()!!.errorBody()?.getAuthSuiteBackendErrorOrNull(parser)
