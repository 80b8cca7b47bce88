package com.quadafen.playplex.dagger.scope

import javax.inject.Scope

/**
 * One instance per one activity.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
