/*
 * Player-level glue for stream overlays. A clip binding registered on the player fills
 * activeOverlays from chapter data and playhead progress. Changes to that set reach the current
 * presenter through overlayChangeHandler, and the presenter asks back through bitmapFor for
 * images. Those images are fetched on the background executor and cached per overlay until the
 * content item ends. setView swaps the presenter whenever the host view changes, and close tears
 * down the delegate, presenter and clip binding.
 */
package com.quadafen.android.player.plugin.overlays;

import android.graphics.Bitmap;
import android.view.View;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.quadafen.android.R;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.VMNStreamOverlay;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.SignallingCollection.Operation;
import com.quadafen.concurrent.SignallingCollections.SignallingSet;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.net.HttpService;
import com.quadafen.net.URIBuilder;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.quadafen.android.util.AndroidUtil.getBitmap;
import static com.quadafen.concurrent.SignallingCollections.signallingSet;
import static com.quadafen.functional.Optional.empty;
import static com.quadafen.util.Generics.getOrAdd;
import static java.util.Collections.emptySet;

public class MediagenOverlayPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<MediagenOverlayController> implements MediagenOverlayController {

    /**
     * Lets the plugin choose how a presenter is built for a given overlay root layout.
     */
    public interface MediagenOverlayPresenterProvider {
        MediagenOverlayPresenter get(MediagenOverlayPlayerBinding binding, PercentFrameLayout root);
    }

    private final static String REQUESTED_OVERLAY_HEIGHT_QKEY = "height";

    private final HttpService httpService;
    private final SignallingExecutor backgroundExecutor;

    private final MediagenOverlayPresenterProvider presenterProvider;
    private final SystemServices systemServices;

    @Owned
    private final DelegateManager delegateManager = new DelegateManager();

    /**
     * Holds one pending or finished image download per overlay; it is cleared when a content item
     * ends.
     */
    @Owned
    private final Map<VMNStreamOverlay, SignallingFuture<Bitmap>> bitmapCache = new HashMap<>();

    @Owned
    private Optional<MediagenOverlayClipBinding> optClipBinding = empty();

    @Owned
    private Optional<MediagenOverlayPresenter> optPresenter = empty();

    /**
     * Starts empty; the clip binding writes to it and the presenter reads from it through
     * overlayChangeHandler.
     */
    @Owned
    private final SignallingSet<VMNStreamOverlay> activeOverlays = signallingSet(emptySet());
    private final @Owned Consumer<List<Operation<VMNStreamOverlay>>> overlayChangeHandler;

    MediagenOverlayPlayerBinding(
            HttpService httpService,
            SignallingExecutor backgroundExecutor,
            MediagenOverlayPresenterProvider presenterProvider,
            SystemServices systemServices,
            VMNVideoPlayer videoPlayer) {

        this.httpService = httpService;
        this.backgroundExecutor = backgroundExecutor;
        this.presenterProvider = presenterProvider;
        this.systemServices = systemServices;

        // The handler reads optPresenter at the moment it is called, so changes made while there
        // is no view are dropped, while the set itself keeps its state.
        overlayChangeHandler = (changes) -> optPresenter.with(it -> it.update(changes));
        // The anonymous subclass adds content-item hooks to the chapter and progress logic, and
        // shares activeOverlays with it.
        delegateManager.register(videoPlayer,
                new MediagenOverlayClipBinding(activeOverlays) {
                    @Override
                    public void didEndContentItem(PreparedContentItem.Data contentItem, boolean autoPlayPending) {
                        // Dropping the cached futures makes the next content item fetch its
                        // overlay images again.
                        bitmapCache.clear();
                    }

                    @Override
                    public void didUnloadContentItem(PreparedContentItem.Data contentItem) {
                        // Removes and forgets the presenter's image views, which belong to the
                        // unloaded item.
                        optPresenter.with(MediagenOverlayPresenter::clearCache);
                    }
                });
    }

    @Override
    public void setView(Optional<? extends View> optView) {
        // The old presenter must be closed before it is replaced, or its views would stay in the
        // old layout.
        optPresenter.with(MediagenOverlayPresenter::close);

        // An empty view leaves no presenter, so overlay changes are ignored until a view is set
        // again.
        optPresenter = optView
                .transform(it -> presenterProvider
                        .get(this, (PercentFrameLayout)it.findViewById(R.id.mediagen_overlay_root)));

        // Connects overlayChangeHandler to activeOverlays after the presenter swap, so that
        // changes go to the presenter now held.
        activeOverlays.notify(true, overlayChangeHandler);
    }

    @Override
    public void close() {
        // The delegate is unregistered first, so no playhead callbacks arrive while the presenter
        // is closing.
        delegateManager.close();

        optPresenter.with(MediagenOverlayPresenter::close);
        optClipBinding.with(MediagenOverlayClipBinding::close);
    }

    @Override
    public MediagenOverlayController getInterface() {
        return this;
    }

    /**
     * The first call for an overlay submits a background download and stores its future. Later
     * calls get the same future until bitmapCache is cleared, so each overlay is downloaded at
     * most once per content item.
     */
    SignallingFuture<Bitmap> bitmapFor(VMNStreamOverlay overlay) {
        return getOrAdd(bitmapCache, overlay, () -> getBackgroundExecutor()
                .submit(() -> getBitmap(getHttpService().get(getOverlaySourceWithHeightQueryParam(overlay)))));
    }

    /**
     * Adds the scaled pixel height as a query parameter. For example, an overlay height of 40 that
     * scale turns into 80.0 requests the source with height=80.
     */
    private URI getOverlaySourceWithHeightQueryParam(VMNStreamOverlay overlay) {
        return uriToUriBuilder(overlay.getSource())
                .param(REQUESTED_OVERLAY_HEIGHT_QKEY, Integer.toString(getOverlayHeight(overlay)))
                .build();
    }

    private int getOverlayHeight(VMNStreamOverlay overlay) {
        // The cast truncates, so a scaled height of 80.7 is sent as 80.
        return (int) systemServices.scale(overlay.getHeight());
    }

    private HttpService getHttpService() {
        return httpService;
    }

    private SignallingExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    private static URIBuilder uriToUriBuilder(URI source) {
        return new URIBuilder(source.toString());
    }
}
