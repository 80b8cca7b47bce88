package com.ralleria.android.neutron.resumewatching.integrationapi.dagger

import com.ralleria.android.neutron.resumewatching.internal.dagger.AuthInterceptorInternalModule
import dagger.Module

/**
 * Brings in the interceptor that adds the auth parameters to the resume-watching feed URLs.
 */
@Module(includes = [AuthInterceptorInternalModule::class])
abstract class CrossPlatformResumeWatchingAuthModule
