/*
 * Shows a full-screen popup listing audio and text tracks in two RecyclerViews and keeps them in
 * step with track lists from MediaControlsTrackItemHandler. The constructor builds one adapter per
 * track type, then registers a consumer that, for each type in a delivered map, swaps that
 * adapter's list and refreshes it. Types without an adapter in the map are skipped. show()
 * dismisses first so repeated calls do not stack popups, and the dismiss button closes it.
 */
package com.quadafen.android.player.controls.tracks;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadafen.android.player.controls.R;
import com.quadafen.android.player.tracks.Track;
import com.quadafen.android.util.BasePresenter;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSelectionPopupPresenter extends BasePresenter {

    /**
     * Has entries for AUDIO and TEXT; a value is null when the layout lacks that list view, since
     * createListFor falls back to null.
     */
    final Map<Track.Type, TrackItemsAdapter> adapters = new HashMap<>();
    final Consumer<Map<Track.Type, List<TrackItem>>> consumer;
    private final PopupWindow popupWindow;

    TrackSelectionPopupPresenter(final View rootView, Resources resources, PopupWindow popupWindow, MediaControlsTrackItemHandler selectionHandler) {
        super(rootView, resources);
        this.popupWindow = popupWindow;

        adapters.put(Track.Type.AUDIO, createListFor(R.id.audio_tracks_list));
        adapters.put(Track.Type.TEXT, createListFor(R.id.text_tracks_list));
        consumer = new Consumer<Map<Track.Type, List<TrackItem>>>() {
            @Override
            public void accept(Map<Track.Type, List<TrackItem>> trackTypeListMap) {
                for (Map.Entry<Track.Type, List<TrackItem>> trackTypeListEntry : trackTypeListMap.entrySet()) {
                    Optional.from(adapters, trackTypeListEntry.getKey()).with(new Consumer<TrackItemsAdapter>() {
                        @Override
                        public void accept(final TrackItemsAdapter trackItemsAdapter) {
                            trackItemsAdapter.updateList(trackTypeListEntry.getValue());
                            trackItemsAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };

        // Registration comes after both adapters are in the map, so every delivery the consumer
        // handles can find them.
        selectionHandler.getTracks().notify(true, consumer);
        getChildView(R.id.dismiss).with(button -> button.setOnClickListener(current -> dismiss()));
    }


    public TrackSelectionPopupPresenter(View rootView, Resources resources, MediaControlsTrackItemHandler selectionHandler) {
        // The popup uses rootView as its content and fills its parent in both directions.
        this(rootView, resources, new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), selectionHandler);
    }

    private TrackItemsAdapter createListFor(int listId) {
        return this.<RecyclerView>getChildView(listId)
                .transform(recyclerView -> {
                    // Each list starts empty until the consumer delivers tracks for its type.
                    TrackItemsAdapter audioTrackItemsAdapter = new TrackItemsAdapter(Collections.emptyList());
                    recyclerView.setAdapter(audioTrackItemsAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    return audioTrackItemsAdapter;
                }).orElse(null);
    }

    public void show() {
        dismiss();
        // Anchors to the top view of the window holding the presenter's root view and centers the
        // popup there.
        popupWindow.showAtLocation(getRootView().getRootView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
