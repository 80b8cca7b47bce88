/*
 * Creates and owns the Amazon A9 bid session for a player context and attaches one binding to each
 * player the context creates. bindPlugin builds the chain once: a started timeout thread feeds a
 * LooperScheduler to the ad loader, the loader and the break patterns go into the session, and the
 * plugin registers itself with the context. Every binding forwards modifyPlayerConfig to that one
 * session, so setEnabled affects all players together, and close ends only the timeout thread.
 */
package com.quadafen.android.amazonads;

import android.os.HandlerThread;
import android.view.View;

import com.quadafen.android.concurrent.LooperScheduler;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.ContentMetadata;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.player.content.CustomizablePlayerConfiguration;

/**
 * Amazon A9 (Fire TV) video bidding for the players of a context: one bid session, built from the
 * app id and the break patterns, is shared by every player; each player's binding hands its
 * configuration to that session. Bidding stays off until setEnabled(true) (the app turns it on only
 * with the user's Amazon consent).
 */
public class AmazonA9Plugin extends VMNPlayerPluginBase<AmazonA9Plugin.BidTargeting> {

    /** What a player's A9 binding offers: adding the bid targeting to its configuration. */
    public interface BidTargeting {
        void modifyPlayerConfig(CustomizablePlayerConfiguration playerConfig,
                                InstrumentationSession instrumentation,
                                ContentMetadata contentMetadata);
    }

    private final AmazonA9FireTvSession session;
    private final HandlerThread timerThread;

    private AmazonA9Plugin(AmazonA9FireTvSession session, HandlerThread timerThread) {
        this.session = session;
        this.timerThread = timerThread;
    }

    public static AmazonA9Plugin bindPlugin(VMNPlayerContext playerContext, AmazonA9AppId appId,
                                            AmazonA9BreakPatterns breakPatterns) {
        // The loader blocks its caller until the bid answer or its timeout, so the timeout runs on
        // a thread of its own.
        final HandlerThread timerThread = new HandlerThread("amazon-a9-timeout");
        // Must run before getLooper, which returns null for a HandlerThread that has not started.
        timerThread.start();
        final AmazonA9FiretvAdLoader loader = new AmazonA9FiretvAdLoader(
                playerContext.getAppContext(), new LooperScheduler(timerThread.getLooper()), appId.toString());
        final AmazonA9Plugin plugin = new AmazonA9Plugin(new AmazonA9FireTvSession(loader, breakPatterns), timerThread);
        // Callers get a plugin the context already knows; calling bindPlugin twice registers two
        // plugins, each with its own session and thread.
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    public void setEnabled(boolean enabled) {
        session.setEnable(enabled);
    }

    @Override
    public PlayerPluginBinding<BidTargeting> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate,
                                                           PlayerPluginManager pluginManager) {
        // A new binding per player, but every binding delegates to the plugin's single session.
        return new Binding();
    }

    @Override
    public void close() {
        // quitSafely lets messages already due run, then stops the looper; timeouts scheduled for
        // later are dropped.
        timerThread.quitSafely();
    }

    private final class Binding extends PlayerPluginBindingBase<BidTargeting> implements BidTargeting {

        @Override
        public BidTargeting getInterface() {
            // The binding itself is the player-facing BidTargeting.
            return this;
        }

        @Override
        public void setView(Optional<? extends View> view) {
            // Bidding has nothing to draw.
        }

        @Override
        public void modifyPlayerConfig(CustomizablePlayerConfiguration playerConfig,
                                       InstrumentationSession instrumentation,
                                       ContentMetadata contentMetadata) {
            session.modifyPlayerConfig(playerConfig, instrumentation, contentMetadata);
        }

        @Override
        public void close() {
            // The session is shared by all players and ends with the plugin.
        }
    }
}
