/*
 * JvmName lets Java call these as HttpErrorCodes.isClientHttpErrorCode(code) and
 * HttpErrorCodes.isHttpErrorCode(code).
 */
@file:JvmName("HttpErrorCodes")

package com.ralleria.android.retrofit

/**
 * The ranges are inclusive: 404 is a client error, 503 is an error but not a client error, and 302
 * is neither.
 */
private val CLIENT_ERROR_CODES = 400..499
private val SERVER_ERROR_CODES = 500..599

/** True for a 4xx status code. */
fun isClientHttpErrorCode(code: Int): Boolean = code in CLIENT_ERROR_CODES

/** True for a 4xx or 5xx status code. */
fun Int.isHttpErrorCode(): Boolean = this in CLIENT_ERROR_CODES || this in SERVER_ERROR_CODES
