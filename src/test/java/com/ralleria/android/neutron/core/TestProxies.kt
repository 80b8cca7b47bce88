package com.ralleria.android.neutron.core

import java.lang.reflect.Proxy

/** An instance of interface [T] for a collaborator the tested path must never call: any call fails. */
inline fun <reified T : Any> notCalled(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "notCalled<${T::class.java.simpleName}>"
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> throw AssertionError("${T::class.java.simpleName}.${method.name} must not be called here")
        }
    } as T
