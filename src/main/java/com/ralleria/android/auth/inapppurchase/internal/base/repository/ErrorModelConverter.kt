package com.ralleria.android.auth.inapppurchase.internal.base.repository

interface ErrorModelConverter<ErrorT> {

    fun toErrorModel(exception: Throwable): ErrorT
}
