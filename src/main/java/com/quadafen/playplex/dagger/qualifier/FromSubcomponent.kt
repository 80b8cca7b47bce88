/*
 * Runtime-retained Dagger qualifier for telling apart otherwise identical bindings.
 */
package com.quadafen.playplex.dagger.qualifier

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FromSubcomponent
