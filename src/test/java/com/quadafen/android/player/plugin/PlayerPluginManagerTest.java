/*
 * Checks how PlayerPluginManager hands a running operation the player's controls. A real player is
 * built from AndroidPlayerContext. The manager gets no plugins, an executor that runs work on the
 * calling thread, the trivial delegate and an error handler that ignores errors. Each Operation
 * logs to calls when it runs, when it is told it failed, and when its controller gets a seek, a
 * play-state change or a learn-more click, so one list shows both order and routing. The test then
 * checks the player's own state after the operation ends and after close.
 */
package com.quadafen.android.player.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quadafen.android.player.PlayableContentController;
import com.quadafen.android.player.api.PlayerOperation;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.AndroidPlayerContext;
import com.quadafen.android.player.context.VMNControllerManager;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An operation run in the player (an ad break) has the player's controls while it runs; a player
 * that can't run it tells the operation so.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerPluginManagerTest {

    /**
     * The one log every Operation writes to, in call order.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * An inner, not static, class, so it can append to the test's calls list.
     */
    private class Operation implements PlayerOperation {
        private final String name;
        private final Runnable body;
        /**
         * Starts true; the controller writes and reads it, so the player's willPlayWhenReady
         * during the run reports what was last set through the controller.
         */
        private boolean playWhenReady = true;

        Operation(String name, Runnable body) {
            this.name = name;
            this.body = body;
        }

        @Override
        public void failed() {
            calls.add(name + " failed");
        }

        @Override
        public void run() {
            calls.add(name + " runs");
            body.run();
        }

        @Override
        public PlayableContentController getController() {
            // A new controller on each call, but all of them share the operation's playWhenReady
            // field.
            return new PlayableContentController() {
                @Override
                public void setCurrentPosition(TimePosition position) {
                }

                // Only the PlayheadPosition overload logs a seek, and
                // player.setPosition(PlayheadPosition.ZERO) is expected to arrive here.
                @Override
                public void setCurrentPosition(PlayheadPosition position) {
                    calls.add(name + " seek");
                }

                @Override
                public void setPlayWhenReady(boolean playWhenReady) {
                    Operation.this.playWhenReady = playWhenReady;
                    calls.add(name + " playWhenReady " + playWhenReady);
                }

                @Override
                public boolean willPlayWhenReady() {
                    return playWhenReady;
                }

                @Override
                public ContentDescriptor getContentDescriptor() {
                    return ContentDescriptor.EMPTY;
                }

                @Override
                public TimePosition getCurrentPosition() {
                    return TimePosition.ZERO;
                }

                @Override
                public Optional<TimePosition> getCurrentEndPosition() {
                    return Optional.empty();
                }

                @Override
                public TimePosition getCurrentBufferedPosition() {
                    return TimePosition.ZERO;
                }

                @Override
                public Optional<PlayerException> getException() {
                    return Optional.empty();
                }

                @Override
                public void skipAd() {
                }

                // Logs the click so the test sees learn more routed to the operation.
                @Override
                public void learnMoreClicked() {
                    calls.add(name + " learnMore");
                }
            };
        }
    }

    @Test
    public void theOperationHasThePlayersControlsWhileItRunsAndOneThatCantRunIsToldSo() {
        final AndroidPlayerContext context = new AndroidPlayerContext.Builder(RuntimeEnvironment.getApplication(), () -> "ad-id")
                .uvPlayerEnabled(false).build();
        final VMNVideoPlayer player = context.buildPlayer().autoPlay(true).build();
        // Runnable::run runs the operation inside executeInPlayer on this thread, so calls can be
        // checked straight after.
        final PlayerPluginManager manager = new PlayerPluginManager(player, Runnable::run, Collections.emptySet(),
                VMNPlayerDelegate.Companion.getTRIVIAL(), e -> { }, new VMNControllerManager());
        // An array so the lambda can store the value the player reported mid-run.
        final boolean[] playingDuring = new boolean[1];

        // Each player call in this body is expected to reach this operation's controller rather
        // than the content.
        manager.executeInPlayer(new Operation("ad", () -> {
            player.setPlayWhenReady(false);
            playingDuring[0] = player.willPlayWhenReady();
            player.setPosition(PlayheadPosition.ZERO);
            player.learnMoreClicked();
            // One operation at a time.
            manager.executeInPlayer(new Operation("second", () -> { }));
        }));

        // Starting a second operation from inside the first only gets it told it failed; its body
        // never runs.
        assertEquals(List.of("ad runs", "ad playWhenReady false", "ad seek", "ad learnMore", "second failed"), calls);
        assertFalse(playingDuring[0]);
        // The content comes back as the controls last asked: paused.
        assertFalse(player.willPlayWhenReady());
        // Once the operation has ended, a play request changes the player itself again.
        player.setPlayWhenReady(true);
        assertTrue(player.willPlayWhenReady());

        calls.clear();
        // Once the player is closed, a new operation isn't run and is told it failed.
        player.close();
        manager.executeInPlayer(new Operation("late", () -> { }));
        assertEquals(List.of("late failed"), calls);
    }
}
