/*
 * True only for an HttpException whose code passes isClientHttpErrorCode.
 */
package com.ralleria.android.retrofit

import retrofit2.HttpException

fun Throwable.isClientHttpErrorCode(): Boolean = this is HttpException && isClientHttpErrorCode(code())
