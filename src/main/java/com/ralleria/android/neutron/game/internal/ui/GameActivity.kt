/*
 * Activity that shows one game: it takes a GameItem from its launch arguments, builds two view
 * models from injected assisted factories keyed on that item, and binds the game layout to one of
 * them. onCreate sets up page-view tracking, the bound layout, the game container and the back
 * button; onPostCreate subscribes the reset event once the base class holds the view wrapper.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.obvitro.olmec.game.container.GameContainerProvider
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.game.R
import com.ralleria.android.neutron.game.databinding.ActivityGameBinding
import com.ralleria.android.neutron.game.integrationapi.GameDependencies
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper
import com.ralleria.android.neutron.game.internal.domain.GamePageViewViewModel
import com.ralleria.android.neutron.game.internal.domain.GameViewModel
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import javax.inject.Provider

class GameActivity : BaseGameActivity(), HasAndroidInjectorProperty, Injectable {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var gameViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<GameViewModel.Factory>

    @Inject
    lateinit var gameContainerProvider: GameContainerProvider

    @Inject
    lateinit var gameErrorMessageMapper: GameErrorMessageMapper

    @Inject
    lateinit var gameDependencies : GameDependencies

    @Inject
    lateinit var pageViewViewModelFactory: AssistedViewModelFactoryWrapper<GamePageViewViewModel.Factory>

    /**
     * The factory lambda reads gameItem and injected fields, so this must not be first accessed
     * before injection has run.
     */
    private val gameViewModel by unsafeLazy {
        ViewModelProviders.of(this, ViewModelFactory(Provider {
            gameViewModelFactoryWrapper.let {
                it.factory.create(gameItem, gameErrorMessageMapper)
            }
        })).get(GameViewModel::class.java)
    }

    private val pageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, ViewModelFactory(Provider {
            pageViewViewModelFactory.let {
                it.factory.create(gameItem)
            }
        })).get(GamePageViewViewModel::class.java)
    }


    override val gameView: GameView
        get() = findViewById(R.id.game_activity)

    /**
     * It is computed once from argument on first use and cached for the activity's lifetime; both
     * view model factories receive it.
     */
    val gameItem: GameItem by unsafeLazy { argument }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pageViewViewModel.listenForPageView(this)

        val binding = DataBindingUtil.setContentView<ActivityGameBinding>(this, R.layout.activity_game)
        binding.viewModel = gameViewModel
        // The gameView getter calls findViewById, so it only works after setContentView above.
        gameView.init(gameContainerProvider.gameContainer)
        binding.lifecycleOwner = this

        setupBackButton()

        GameScreenController(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This is deferred until after the super call, because the reset handler uses
        // htmlGameViewWrapper, which BaseGameActivity assigns in its own onPostCreate.
        subscribeForResetEvent()
    }

    private fun setupBackButton() {
        observeEmptyEvent(gameViewModel.backButtonClicked) { finish() }
    }

    private fun subscribeForResetEvent() {
        observeEmptyEvent(gameViewModel.resetGameWrapperEvent) { htmlGameViewWrapper.reset() }
       }

    /**
     * This companion is keyed to GameItem; GameNavigatorImpl builds this activity's intent through
     * it.
     */
    companion object : ActivityCreator<GameItem>(GameActivity::class)

}
