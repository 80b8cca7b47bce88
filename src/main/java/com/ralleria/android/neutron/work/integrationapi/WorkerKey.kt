package com.ralleria.android.neutron.work.integrationapi

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * Keys a worker factory by its worker class in the map that WorkModule hands to the aggregating
 * worker factory.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
