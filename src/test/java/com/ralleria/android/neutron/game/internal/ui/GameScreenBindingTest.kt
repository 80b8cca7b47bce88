/*
 * Inflates the game screen layout with data binding around a GameViewModel and checks the two
 * states it shows. While the game loads, the play attempt is reported once, the game's WebView
 * loads the item's URL and the error panel stays hidden. After a loading error, the error delegate
 * receives a loading error and the panel shows the mapped title and the error's message. The
 * container must be given to the game view before the pending bindings run.
 */
package com.ralleria.android.neutron.game.internal.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obvitro.olmec.game.container.GameContainerProvider
import com.ralleria.android.neutron.game.R
import com.ralleria.android.neutron.game.databinding.ActivityGameBinding
import com.ralleria.android.neutron.game.integrationapi.Error
import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper
import com.ralleria.android.neutron.game.internal.domain.GameViewModel_AssistedFactory
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class GameScreenBindingTest {

    /**
     * Its url is the address the game's WebView is expected to load.
     */
    private val item = GameItem("Puzzle", "Puzzle", "http://127.0.0.1/games/puzzle/index.html", "Show", "show-1")

    @Test
    fun gameLoadsAndALoadingErrorShowsTheMappedErrorPanel() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The AppCompat theme is set before setup runs onCreate, since AppCompatActivity requires
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        val attempts = mutableListOf<GameItem>()
        val shown = mutableListOf<Error.Type>()
        // The delegates arrive through Providers and only record what they receive, for the
        // assertions below.
        val viewModel = GameViewModel_AssistedFactory(
            Provider { object : GameErrorDelegate { override fun onErrorShowed(error: Error) { shown += error.type } } },
            Provider { object : GameAttemptDelegate { override fun onAttemptedToPlay(gameItem: GameItem) { attempts += gameItem } } }
        ).create(item, object : GameErrorMessageMapper {
            override fun mapToErrorTitle(error: Error) = "Something went wrong"
            // With no mapped description, the panel is expected to show the error's own message in
            // its place.
            override fun mapToErrorDescription(error: Error): String? = null
        })

        // Inflated without a parent, then set as the activity's content view.
        val binding = DataBindingUtil.inflate<ActivityGameBinding>(activity.layoutInflater, R.layout.activity_game, null, false)
        activity.setContentView(binding.root)
        binding.viewModel = viewModel
        // The container is given before the bindings execute, so the bound URL has a game view
        // ready to load it.
        binding.gameActivity.init(GameContainerProvider().gameContainer)
        binding.lifecycleOwner = activity
        binding.executePendingBindings()

        assertEquals(listOf(item), attempts)
        // The game view's first child is its WebView.
        assertEquals(item.url, shadowOf(binding.gameActivity.getChildAt(0) as WebView).lastLoadedUrl)
        val root = binding.root as ViewGroup
        // While the game loads, the layout's second child is visible and its third child, the
        // error panel, is hidden.
        assertEquals(View.VISIBLE, root.getChildAt(1).visibility)
        assertEquals(View.GONE, root.getChildAt(2).visibility)

        // Reports a loading error with "timeout" as its message, as the game view would.
        viewModel.onGameLoadingError("timeout")
        // Bindings are executed again so the visibility and text changes are applied before the
        // checks.
        binding.executePendingBindings()

        assertEquals(listOf(Error.Type.LOADING), shown)
        assertEquals(View.GONE, root.getChildAt(1).visibility)
        val errorPanel = root.getChildAt(2) as ViewGroup
        assertEquals(View.VISIBLE, errorPanel.visibility)
        assertEquals("Something went wrong", (errorPanel.getChildAt(0) as TextView).text.toString())
        assertEquals("timeout", (errorPanel.getChildAt(1) as TextView).text.toString())
    }
}
