/*
 * Dagger module that supplies the game navigator factory and wraps the two injected delegates into
 * one GameDependencies object. The included modules add further bindings.
 */
package com.ralleria.android.neutron.game.integrationapi

import com.ralleria.android.neutron.game.internal.dagger.GameInternalModule
import com.ralleria.android.neutron.game.internal.ui.GameNavigatorFactoryImpl
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory
import dagger.Module
import dagger.Provides

@Module(includes = [GameInternalModule::class, AssistedInject_GameModule::class])
class GameModule {

    @Provides
    fun provideGameNavigatorFactory(): GameNavigatorFactory {
        return GameNavigatorFactoryImpl()
    }

    @Provides
    fun provideGameDependencies(
        gameErrorDelegate: GameErrorDelegate,
        gameAttemptDelegate: GameAttemptDelegate
    ): GameDependencies {
        // The anonymous object keeps references to the injected delegates, and each property
        // returns the same instance it was given.
        return object : GameDependencies {
            override val gameErrorDelegate = gameErrorDelegate
            override val gameAttemptDelegate = gameAttemptDelegate
        }
    }
}
