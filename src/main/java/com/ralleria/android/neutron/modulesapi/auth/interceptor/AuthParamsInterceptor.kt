/*
 * An OkHttp interceptor; redeclaring intercept adds no behaviour of its own.
 */
package com.ralleria.android.neutron.modulesapi.auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response

interface AuthParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response
}
