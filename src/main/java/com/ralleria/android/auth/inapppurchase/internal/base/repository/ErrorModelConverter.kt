/*
 * Turns any thrown exception into an error model of type ErrorT.
 */
package com.ralleria.android.auth.inapppurchase.internal.base.repository

interface ErrorModelConverter<ErrorT : Any> {

    fun toErrorModel(exception: Throwable): ErrorT
}
