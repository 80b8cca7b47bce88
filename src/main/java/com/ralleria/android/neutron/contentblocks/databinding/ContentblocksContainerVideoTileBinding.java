/*
 * Declares the binding type for the video tile layout: three typed views as final fields plus a
 * bindable VideoTileViewModel. Each static inflate overload builds
 * R.layout.contentblocks_container_video_tile through ViewDataBinding.inflateInternal and casts
 * the result to this type, and each bind overload attaches to a view already inflated from that
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * subclass implements setViewModel and passes the located views to the constructor.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.R;
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel;

public abstract class ContentblocksContainerVideoTileBinding extends ViewDataBinding {
    @NonNull
    public final Space freeBannerPosition;
    @NonNull
    public final ImageView innerBox;
    @NonNull
    public final ImageView videoTileIcon;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected VideoTileViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will track.
     */
    protected ContentblocksContainerVideoTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space freeBannerPosition, ImageView innerBox, ImageView videoTileIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeBannerPosition = freeBannerPosition;
        this.innerBox = innerBox;
        this.videoTileIcon = videoTileIcon;
    }

    public abstract void setViewModel(@Nullable VideoTileViewModel viewModel);

    @Nullable
    public VideoTileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentblocksContainerVideoTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerVideoTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding gets built; the cast relies on that layout producing
        // this binding type.
        return (ContentblocksContainerVideoTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_video_tile, root, attachToRoot, component);
    }
    @NonNull
    public static ContentblocksContainerVideoTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerVideoTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the root element's layout parameters are not resolved
        // against a parent.
        return (ContentblocksContainerVideoTileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contentblocks_container_video_tile, null, false, component);
    }
    public static ContentblocksContainerVideoTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentblocksContainerVideoTileBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated contentblocks_container_video_tile layout for
        // the cast to this type to hold.
        return (ContentblocksContainerVideoTileBinding)bind(component, view, R.layout.contentblocks_container_video_tile);
    }
}
