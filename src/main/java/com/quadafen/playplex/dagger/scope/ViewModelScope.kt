package com.quadafen.playplex.dagger.scope

import javax.inject.Scope

/**
 * One instance per one view model.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelScope
