/*
 * Dagger module that binds AuthParamsInterceptorImpl as the implementation, so anything asking for
 * AuthParamsInterceptor receives it.
 */
package com.ralleria.android.neutron.resumewatching.internal.dagger

import com.ralleria.android.neutron.modulesapi.auth.interceptor.AuthParamsInterceptor
import com.ralleria.android.neutron.resumewatching.internal.interceptor.AuthParamsInterceptorImpl
import dagger.Binds
import dagger.Module

@Module
internal interface AuthInterceptorInternalModule {

    @Binds
    fun bindAuthParamsInterceptor(authParamsInterceptorImpl: AuthParamsInterceptorImpl): AuthParamsInterceptor
}
