/*
 * Gives every player its own YouboraAnalytics for the plugin's activity and account, driven by a
 * delegate that maps player events to analytics calls. The analytics object is the binding's
 * interface, so the app reaches it per player. Bindings live in a concurrent set so close() can
 * end each one, and a closed binding sends stop() to its analytics.
 */
package com.quadafen.android.player.plugin.youbora;

import android.app.Activity;
import android.view.View;

import com.npaw.youbora.YouboraAnalytics;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.VMNPlayerContext;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.util.PlayerException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Reports each player's playback (start, play, pause, stall, end, errors) to Youbora under the
 * app's account.
 */
public class YouboraPlugin extends VMNPlayerPluginBase<YouboraAnalytics> {

    private final Activity activity;
    private final String account;
    /**
     * Copy-on-write, so the plugin's close() can loop over it while each Binding's close() removes
     * itself.
     */
    private final Set<Binding> bindings = new CopyOnWriteArraySet<>();

    YouboraPlugin(Activity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    public static YouboraPlugin bindPlugin(VMNPlayerContext playerContext, Activity activity, String account) {
        final YouboraPlugin plugin = new YouboraPlugin(activity, account);
        playerContext.registerPlugin(plugin);
        return plugin;
    }

    @Override
    public PlayerPluginBinding<YouboraAnalytics> playerCreated(VMNVideoPlayer videoPlayer, VMNPlayerDelegate playerDelegate,
                                                               PlayerPluginManager pluginManager) {
        // A new analytics object is made for each player, so players never share one.
        final Binding binding = new Binding(videoPlayer, new YouboraAnalytics(activity, account));
        bindings.add(binding);
        return binding;
    }

    @Override
    public void close() {
        for (Binding binding : bindings) {
            binding.close();
        }
    }

    private final class Binding extends PlayerPluginBindingBase<YouboraAnalytics> {
        private final DelegateManager delegateManager = new DelegateManager();
        private final YouboraAnalytics analytics;

        Binding(VMNVideoPlayer player, YouboraAnalytics analytics) {
            this.analytics = analytics;
            delegateManager.register(player, new VMNPlayerDelegateBase() {
                @Override
                public void didStartContentItem(PreparedContentItem.Data data) {
                    // Uses the title when present and falls back to the mgid string; orElse takes
                    // its argument eagerly, so the mgid is read even when a title exists.
                    analytics.start(data.getContentItem().getTitle().orElse(data.getContentItem().getMgid().asString()));
                }

                @Override
                public void didPlay(PreparedContentItem.Data data, PlayheadPosition position) {
                    analytics.play();
                }

                @Override
                public void didStop(PreparedContentItem.Data data, PlayheadPosition position) {
                    analytics.pause();
                }

                @Override
                public void didStall(PreparedContentItem.Data data, PlayheadPosition playheadPosition) {
                    // A stall maps to buffer(), and the stall's end to play(), the same call
                    // didPlay makes.
                    analytics.buffer();
                }

                @Override
                public void didEndStall(PreparedContentItem.Data data, PlayheadPosition playheadPosition) {
                    analytics.play();
                }

                @Override
                public void didEndContentItem(PreparedContentItem.Data data, boolean complete) {
                    // Complete and incomplete endings both call stop(); the flag is not used.
                    analytics.stop();
                }

                @Override
                public void didEncounterError(PlayerException exception) {
                    // Every error is sent here whatever its level, non-fatal ones included, with
                    // its numeric code and message.
                    analytics.error(exception.getErrorCode().code, exception.getMessage());
                }
            });
        }

        @Override
        public YouboraAnalytics getInterface() {
            return analytics;
        }

        @Override
        public void setView(Optional<? extends View> view) {
            // Losing the view pauses the analytics; getting one back does not resume it, which
            // waits for the next didPlay.
            if (!view.isPresent()) {
                analytics.pause();
            }
        }

        @Override
        public void close() {
            // Delegate registrations are closed before stop() is sent, then the binding leaves the
            // plugin's set.
            delegateManager.close();
            analytics.stop();
            bindings.remove(this);
        }
    }
}
