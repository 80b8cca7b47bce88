/*
 * Dagger module for the game screen. It exposes the GameActivity as an Activity, along with its
 * lifecycle and game item. It binds the error message mapper implementation and unwraps the two
 * delegates from GameDependencies. Every binding is marked @GameScope, so each is provided once
 * per scope instance.
 */
package com.ralleria.android.neutron.game.internal.dagger

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.obvitro.olmec.game.container.di.GameScope
import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate
import com.ralleria.android.neutron.game.integrationapi.GameDependencies
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper
import com.ralleria.android.neutron.game.internal.error.GameErrorMessageMapperImpl
import com.ralleria.android.neutron.game.internal.ui.GameActivity
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import dagger.Module
import dagger.Provides

@Module
internal class GameActivityModule {

    @GameScope
    @Provides
    fun provideGameErrorMessageMapper(gameErrorMessageMapperImpl: GameErrorMessageMapperImpl): GameErrorMessageMapper =
        gameErrorMessageMapperImpl

    @GameScope
    @Provides
    fun provideLifecycle(activity: GameActivity): Lifecycle {
        return activity.lifecycle
    }

    @GameScope
    @Provides
    fun provideActivity(activity: GameActivity): Activity {
        return activity
    }

    @GameScope
    @Provides
    fun provideGameItem(activity: GameActivity): GameItem {
        // The item is read from the activity when this binding is first resolved in the scope, so
        // the activity must already hold it by then.
        return activity.gameItem
    }

    @GameScope
    @Provides
    fun provideGameErrorDelegate(gameDependencies: GameDependencies): GameErrorDelegate {
        // The delegate comes from GameDependencies, which GameModule builds from its own injected
        // delegates.
        return gameDependencies.gameErrorDelegate
    }

    @GameScope
    @Provides
    fun provideGameAttemptDelegate(gameDependencies: GameDependencies): GameAttemptDelegate {
        return gameDependencies.gameAttemptDelegate
    }
}
