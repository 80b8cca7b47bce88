/*
 * Binds a list of TrackItem to RecyclerView rows, each showing the item text, a check mark shown
 * only when the item is selected, and a click that calls the item's select(). updateList swaps the
 * list without notifying the view, so callers must call notifyDataSetChanged afterwards, as
 * TrackSelectionPopupPresenter does.
 */
package com.quadafen.android.player.controls.tracks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadafen.android.player.controls.R;

import java.util.List;

public class TrackItemsAdapter extends RecyclerView.Adapter<TrackItemsAdapter.ViewHolder> {

    private List<TrackItem> trackItems;

    public TrackItemsAdapter(List<TrackItem> trackItems) {
        this.trackItems = trackItems;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return trackItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TrackItem trackItem = trackItems.get(position);

        holder.trackName.setSelected(trackItem.isSelected);

        holder.trackName.setText(trackItem.text);
        // INVISIBLE rather than GONE keeps the check's space, so text lines up in selected and
        // unselected rows.
        holder.checkView.setVisibility(trackItem.isSelected ? View.VISIBLE : View.INVISIBLE);

        // The click listener is set on every bind, so a recycled row selects the item it now
        // shows.
        holder.view.setOnClickListener(current -> trackItem.select());
    }

    public void updateList(List<TrackItem> trackItems) {
        this.trackItems = trackItems;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View view;
        final TextView trackName;
        final ImageView checkView;

        ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            trackName = itemView.findViewById(R.id.track_name);
            checkView = itemView.findViewById(R.id.track_item_row_check);
        }
    }

}
