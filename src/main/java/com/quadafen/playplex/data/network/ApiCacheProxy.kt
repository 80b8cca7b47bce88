/*
 * createFor builds the proxy, and invoke runs one method on one instance and unwraps reflection
 * errors. withFallback attaches the retry lazily, so the uncached call happens only after the
 * cached result has emitted an error.
 */
package com.quadafen.playplex.data.network

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Puts two instances of one Retrofit service behind a single one: calls go to the instance whose
 * HTTP client has a response cache; when such a call fails (a broken cache entry, a stale or
 * unreadable cached answer), the same call is made once more through the instance without cache.
 * Calls that don't return an Rx type go to the cached instance only.
 */
object ApiCacheProxy {

    /**
     * service must be an interface, as Proxy requires. Java passes null args for methods without
     * parameters, hence the empty array.
     */
    @JvmStatic
    fun <T : Any> createFor(service: Class<T>, cached: T, noCache: T): T =
        service.cast(
            Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
                val arguments = args ?: emptyArray()
                // equals, hashCode and toString go to the cached instance with no fallback.
                if (method.declaringClass == Any::class.java) {
                    invoke(method, cached, arguments)
                } else {
                    // A synchronous throw from the cached call propagates as is. Only an error
                    // that the returned Rx type emits later triggers the uncached call.
                    withFallback(invoke(method, cached, arguments)) { invoke(method, noCache, arguments) }
                }
            }
        )

    private fun withFallback(result: Any?, fallback: () -> Any?): Any? =
        when (result) {
            is Observable<*> -> result.onErrorResumeNext { _: Throwable -> fallback() as Observable<Nothing> }
            is Single<*> -> result.onErrorResumeNext { _: Throwable -> fallback() as Single<Nothing> }
            is Maybe<*> -> result.onErrorResumeNext { _: Throwable -> fallback() as Maybe<Nothing> }
            is Completable -> result.onErrorResumeNext { fallback() as Completable }
            else -> result
        }

    private fun invoke(method: Method, target: Any, args: Array<out Any?>): Any? =
        try {
            method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            // Rethrows the service's own exception instead of the reflection wrapper.
            throw e.targetException
        }
}
