/*
 * Declares the binding type for the video game tile layout: six typed views as final fields plus a
 * bindable VideoGameTileViewModel. Each static inflate overload builds
 * R.layout.contentblocks_container_video_game_tile through ViewDataBinding.inflateInternal and
 * casts the result to this type, and each bind overload attaches to a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * A subclass supplies setViewModel and hands the located views to this constructor.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress.ContentblocksContainerTileDownloadContentProgressView;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel;

public abstract class ContentblocksContainerVideoGameTileBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar contentProgress;
    @NonNull
    public final Space downloadBadgeTopSpace;
    @NonNull
    public final ImageView innerBox;
    @NonNull
    public final ContentblocksContainerTileDownloadContentProgressView progressIndicator;
    @NonNull
    public final ImageView videoGameDownloadBadgeIcon;
    @NonNull
    public final ImageView videoGameTileIcon;
    /**
     * Set by the subclass's setViewModel and returned by getViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected VideoGameTileViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * implementation passes 1, for the view model.
     */
    protected ContentblocksContainerVideoGameTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar contentProgress, Space downloadBadgeTopSpace, ImageView innerBox,
            ContentblocksContainerTileDownloadContentProgressView progressIndicator,
            ImageView videoGameDownloadBadgeIcon, ImageView videoGameTileIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentProgress = contentProgress;
        this.downloadBadgeTopSpace = downloadBadgeTopSpace;
        this.innerBox = innerBox;
        this.progressIndicator = progressIndicator;
        this.videoGameDownloadBadgeIcon = videoGameDownloadBadgeIcon;
        this.videoGameTileIcon = videoGameTileIcon;
    }

    /**
     * The implementation also registers the model for property-change callbacks, so the views
     * track later changes, not just the first values.
     */
    public abstract void setViewModel(@Nullable VideoGameTileViewModel viewModel);

    @Nullable
    public VideoGameTileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentblocksContainerVideoGameTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerVideoGameTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding gets built; the cast relies on that layout producing
        // this binding type.
        return (ContentblocksContainerVideoGameTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_video_game_tile, root, attachToRoot, component);
    }
    @NonNull
    public static ContentblocksContainerVideoGameTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerVideoGameTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ContentblocksContainerVideoGameTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_video_game_tile, null, false, component);
    }
    /**
     * The view must be the root of an inflated contentblocks_container_video_game_tile layout for
     * the cast to this type to hold.
     */
    public static ContentblocksContainerVideoGameTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentblocksContainerVideoGameTileBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the base class's static bind with the layout id; the component argument may be
        // null.
        return (ContentblocksContainerVideoGameTileBinding)bind(component, view, R.layout.contentblocks_container_video_game_tile);
    }
}
