package com.ralleria.android.neutron.modulesapi.auth.interceptor

import okhttp3.Interceptor
import okhttp3.Response

interface AuthParamsInterceptor {
    fun intercept(chain: Interceptor.Chain): Response
}
