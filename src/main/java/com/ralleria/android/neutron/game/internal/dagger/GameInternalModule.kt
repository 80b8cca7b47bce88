/*
 * Declares GameActivity's injector in short form. GameInternalModule_ContributeGameActivity spells
 * out the same binding as a game-scoped subcomponent with GameActivityModule and a class-keyed map
 * entry.
 */
package com.ralleria.android.neutron.game.internal.dagger

import com.obvitro.olmec.game.container.di.GameScope
import com.ralleria.android.neutron.game.internal.ui.GameActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Gives GameActivity its own game-scoped injector; GameActivityModule's bindings live only inside it.
 */
@Module
internal abstract class GameInternalModule {

    @GameScope
    @ContributesAndroidInjector(modules = [GameActivityModule::class])
    abstract fun contributeGameActivity(): GameActivity
}
