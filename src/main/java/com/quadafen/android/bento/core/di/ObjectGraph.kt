/*
 * Lazily builds dependencies from the constructor's factory. Each accessor asks that factory for a
 * Factory and calls get with the one shared Linker, through which builders reach the application.
 */
package com.quadafen.android.bento.core.di

import android.app.Application

/**
 * Holds Bento's dependencies, each made once by the Factory that provides it.
 */
class ObjectGraph(private val application: Application, private val factory: com.quadafen.android.bento.core.di.Factory) {

    /**
     * Makes one dependency; the linker gives access to the others.
     */
    interface Factory<T> {
        fun get(linker: Linker): T
    }

    /**
     * What a Factory may use to build its object.
     */
    inner class Linker {
        val application: Application get() = this@ObjectGraph.application
    }

    private val linker = Linker()

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build a single config
     * manager.
     */
    val configManager by lazy { factory.configManager().get(linker) }
}
