/*
 * Builds and owns the per-player bindings of a set of plugins. The constructor orders the plugins
 * with resolveDependencies, asks each for its binding, and files it both in the bindings map and
 * in the controller manager; setView and close later walk that map. Any RuntimeException from a
 * plugin or binding goes through fail() as a non-fatal GENERAL_ERROR, so one broken plugin does
 * not stop the others. After close() the manager holds no bindings, and their teardown runs later
 * on the control thread.
 */
package com.quadafen.android.player.plugin;

import android.view.View;

import com.quadafen.android.player.api.PlayerOperation;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.context.ControllerManager;
import com.quadafen.functional.Optional;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The plugins of one player. On construction every plugin, dependencies first, makes its binding
 * for the player, and the binding's interface is filed with the controller manager. A plugin that
 * fails is reported as a non-fatal error and left out; the others still bind.
 */
public class PlayerPluginManager implements AutoCloseable {

    /**
     * LinkedHashMap keeps insertion order, which is the order from resolveDependencies, so views
     * are handed out and bindings closed with dependencies first.
     */
    private final Map<VMNPlayerPlugin<?>, VMNPlayerPlugin.PlayerPluginBinding<?>> bindings = new LinkedHashMap<>();
    private final Executor controlThread;
    private final ErrorHandler errorHandler;
    private final ControllerManager controllerManager;
    private final VMNVideoPlayer player;

    public PlayerPluginManager(VMNVideoPlayer player,
                               Executor controlThread,
                               Set<VMNPlayerPlugin<?>> plugins,
                               VMNPlayerDelegate playerDelegate,
                               ErrorHandler errorHandler,
                               ControllerManager controllerManager) {
        this.controlThread = controlThread;
        this.errorHandler = errorHandler;
        this.controllerManager = controllerManager;
        this.player = player;
        // Binding in the resolved order means a plugin's playerCreated runs after its
        // dependencies' bindings were made; a dependency that failed is simply absent and does not
        // stop its dependents from binding.
        for (VMNPlayerPlugin<?> plugin : resolveDependencies(plugins)) {
            bind(plugin, player, playerDelegate);
        }
    }

    private <T> void bind(VMNPlayerPlugin<T> plugin, VMNVideoPlayer player, VMNPlayerDelegate playerDelegate) {
        try {
            final VMNPlayerPlugin.PlayerPluginBinding<T> binding = plugin.playerCreated(player, playerDelegate, this);
            bindings.put(plugin, binding);
            controllerManager.put(plugin, binding.getInterface());
        } catch (RuntimeException e) {
            fail(e, "Plugin " + plugin + " failed to bind to the player");
        }
    }

    /**
     * Orders plugins so that each comes after the plugins it depends on; otherwise the given order
     * is kept. A dependency that is not among the plugins is ignored, and a cycle is broken where it
     * closes.
     */
    public static List<VMNPlayerPlugin<?>> resolveDependencies(Collection<VMNPlayerPlugin<?>> plugins) {
        // Depth-first walk. visiting holds the plugins on the current path, ordered holds finished
        // ones in output order. Example: given [A, B] where A depends on B's class, visiting A
        // first visits B, so the result is [B, A]. If B also depends on A, B's look back at A
        // finds A in visiting and returns, so B still finishes first and the result is [B, A].
        final Set<VMNPlayerPlugin<?>> ordered = new LinkedHashSet<>();
        final Set<VMNPlayerPlugin<?>> visiting = new LinkedHashSet<>();
        for (VMNPlayerPlugin<?> plugin : plugins) {
            visit(plugin, plugins, ordered, visiting);
        }
        return new ArrayList<>(ordered);
    }

    private static void visit(VMNPlayerPlugin<?> plugin, Collection<VMNPlayerPlugin<?>> all,
                              Set<VMNPlayerPlugin<?>> ordered, Set<VMNPlayerPlugin<?>> visiting) {
        if (ordered.contains(plugin) || !visiting.add(plugin)) {
            return;
        }
        // A dependency is a class, so every plugin that is an instance of it, subclasses included,
        // is placed first; a class that matches no plugin visits nothing.
        for (Class<? extends VMNPlayerPlugin<?>> dependency : plugin.dependencies()) {
            for (VMNPlayerPlugin<?> candidate : all) {
                if (dependency.isInstance(candidate)) {
                    visit(candidate, all, ordered, visiting);
                }
            }
        }
        visiting.remove(plugin);
        ordered.add(plugin);
    }

    public Optional<VMNPlayerPlugin.PlayerPluginBinding<?>> getInstance(VMNPlayerPlugin<?> plugin) {
        return Optional.ofNullable(bindings.get(plugin));
    }

    /**
     * Runs the operation on the player (see {@link PlayerOperation.Host}) and returns when it is done;
     * a player that can't run it, or no longer can, has the operation told through failed().
     */
    public void executeInPlayer(PlayerOperation operation) {
        // Short-circuiting means execute() is only called on a Host; a false return from it is
        // treated the same as a player that is not a Host.
        if (!(player instanceof PlayerOperation.Host) || !((PlayerOperation.Host) player).execute(operation)) {
            operation.failed();
        }
    }

    /** Every binding gets the view (or its absence). */
    public void setView(Optional<? extends View> view) {
        for (VMNPlayerPlugin.PlayerPluginBinding<?> binding : bindings.values()) {
            try {
                binding.setView(view);
            } catch (RuntimeException e) {
                fail(e, "Plugin binding failed to take the view");
            }
        }
    }

    /** Closes every binding on the control thread and forgets them. */
    @Override
    public void close() {
        // The entries are copied and the map cleared at once, so calls made after close() see no
        // bindings even before the control thread runs the teardown.
        final List<Map.Entry<VMNPlayerPlugin<?>, VMNPlayerPlugin.PlayerPluginBinding<?>>> toClose = new ArrayList<>(bindings.entrySet());
        bindings.clear();
        controlThread.execute(() -> {
            for (Map.Entry<VMNPlayerPlugin<?>, VMNPlayerPlugin.PlayerPluginBinding<?>> entry : toClose) {
                // Each plugin's interface leaves the controller manager before its binding is
                // closed, and a close() that throws is only reported, so the loop goes on to the
                // next entry.
                controllerManager.remove(entry.getKey());
                try {
                    entry.getValue().close();
                } catch (RuntimeException e) {
                    fail(e, "Plugin binding failed to close");
                }
            }
        });
    }

    private void fail(RuntimeException e, String message) {
        errorHandler.fail(PlayerException.make(ErrorCode.GENERAL_ERROR, e, PropertyProvider.EMPTY)
                                         .addMessage(message)
                                         .setLevel(PlayerException.Level.NONFATAL));
    }
}
