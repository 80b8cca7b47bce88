package com.obvitro.olmec.game.container.di

import javax.inject.Scope

/**
 * Dagger scope of one game screen: objects so scoped live as long as the game activity's
 * component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class GameScope
