/*
 * Shows overlay images as ImageViews in a percent-based frame layout, following the add and remove
 * operations on the active overlay set. Every view change is submitted to the main-thread
 * executor. Each overlay gets one cached ImageView, sized from its scaled dimensions and placed
 * from its x and y factors. Its bitmap arrives later through the player binding's per-overlay
 * future.
 */
package com.quadafen.android.player.plugin.overlays;

import android.widget.ImageView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.percentlayout.widget.PercentLayoutHelper;

import com.quadafen.android.player.model.VMNStreamOverlay;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.SignallingCollection.Operation;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.Gravity.BOTTOM;
import static android.view.Gravity.CENTER_HORIZONTAL;
import static android.view.Gravity.CENTER_VERTICAL;
import static android.view.Gravity.LEFT;
import static android.view.Gravity.RIGHT;
import static android.view.Gravity.TOP;
import static com.quadafen.util.Generics.forEach;
import static com.quadafen.util.Generics.getOrAdd;
import static com.quadafen.util.Generics.with;

public class MediagenOverlayPresenter implements SafeCloseable {

    private final MediagenOverlayPlayerBinding playerBinding;
    private final SystemServices systemServices;
    private final PercentFrameLayout rootContainer;
    private final SignallingExecutor mainThreadExecutor;

    /**
     * Keeps each overlay's ImageView after removal, so a re-added overlay reuses the view and its
     * bitmap; clearCache empties it.
     */
    @Owned
    private final Map<VMNStreamOverlay, ImageView> views = new HashMap<>();

    public MediagenOverlayPresenter(
            MediagenOverlayPlayerBinding playerBinding,
            SystemServices systemServices,
            PercentFrameLayout rootContainer,
            SignallingExecutor mainThreadExecutor) {

        this.playerBinding = playerBinding;
        this.systemServices = systemServices;
        this.rootContainer = rootContainer;
        this.mainThreadExecutor = mainThreadExecutor;
    }

    /**
     * A batch of operations is applied in order within one main-thread task. ADD attaches the
     * cached view, building it first if needed. REMOVE only detaches the view and keeps it in the
     * map.
     */
    public void update(List<Operation<VMNStreamOverlay>> operations) {
        mainThreadExecutor.submit(() -> {
            for(Operation<VMNStreamOverlay> operation : operations) {
                switch (operation.type) {
                    case ADD: rootContainer.addView(
                            getOrAdd(views, operation.value, () -> buildViewFor(operation.value)));
                        break;
                    case REMOVE: with(views.get(operation.value), rootContainer::removeView);
                        break;
                }
            }
        });
    }

    /**
     * Detaches and discards every cached view, so later ADDs build fresh views and request bitmaps
     * again.
     */
    void clearCache() {
        mainThreadExecutor.submit(() -> {
            forEach(views, (overlay, view) -> rootContainer.removeView(view));
            views.clear();
        });
    }

    /**
     * Width and height are scaled, then truncated to ints. The factors pick gravity and a percent
     * margin: xFactor 0.2 gives LEFT with leftMarginPercent 0.2, 0.8 gives RIGHT with
     * rightMarginPercent 0.2 (1 - 0.8), and exactly 0.5 centres with no margin. The y axis works
     * the same way.
     */
    ImageView buildViewFor(VMNStreamOverlay overlay) {
        ImageView result = new ImageView(rootContainer.getContext());

        float width = systemServices.scale(overlay.getWidth());
        float height = systemServices.scale(overlay.getHeight());
        float xFactor = overlay.getXFactor();
        float yFactor = overlay.getYFactor();

        int horizontalGravity = xFactor < 0.5 ? LEFT : (xFactor > 0.5 ? RIGHT : CENTER_HORIZONTAL);
        int verticalGravity = yFactor < 0.5 ? TOP : (yFactor > 0.5 ? BOTTOM : CENTER_VERTICAL);
        PercentFrameLayout.LayoutParams params = new PercentFrameLayout.LayoutParams(
                (int)width,
                (int)height,
                horizontalGravity | verticalGravity);

        PercentLayoutHelper.PercentLayoutInfo infoInfo = params.getPercentLayoutInfo();
        with(xFactor, x -> {
            if (x < 0.5) {
                infoInfo.leftMarginPercent = x;
            } else if (x > 0.5) {
                infoInfo.rightMarginPercent = 1 - x;
            }
        });

        with(yFactor, y -> {
            if (y < 0.5) {
                infoInfo.topMarginPercent = y;
            } else if (y > 0.5) {
                infoInfo.bottomMarginPercent = 1 - y;
            }
        });

        result.setLayoutParams(params);
        // Once the bitmap future completes, the image is set in a separate main-thread task, so
        // the view may be shown before it has an image.
        playerBinding
                .bitmapFor(overlay)
                .notify(it -> mainThreadExecutor.submit(() -> result.setImageBitmap(it.get())));

        return result;
    }

    @Override
    public void close() {
        // Detaches every view from the root; the views map is left as it is.
        mainThreadExecutor.submit(rootContainer::removeAllViews);
    }
}
