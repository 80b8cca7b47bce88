/*
 * Declares the views and bindable variables of the offline overlay layout, a guideline view and a
 * badge image, for a subclass to bind. Static factories inflate that layout or bind an existing
 * view and return the concrete binding. Subclasses implement the two setters, which store into the
 * protected fields that the getters return.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerOfflineOverlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View bottomGuideline;
    @NonNull
    public final android.widget.ImageView offlineBadgeImage;
    /**
     * Protected so the implementing subclass can read it while binding; the setter accepts null.
     */
    @Bindable
    protected com.sybenia.shared.android.ui.CutoutHeightProvider mHeightProvider;
    @Bindable
    protected com.ralleria.android.neutron.contentblocks.ContainerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The two views come
     * from the subclass's mapped binding array.
     */
    protected ContentblocksContainerOfflineOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomGuideline
        , android.widget.ImageView offlineBadgeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuideline = bottomGuideline;
        this.offlineBadgeImage = offlineBadgeImage;
    }
    public com.ralleria.android.neutron.contentblocks.ContainerViewModel getViewModel() {
        return mViewModel;
    }
    public com.sybenia.shared.android.ui.CutoutHeightProvider getHeightProvider() {
        return mHeightProvider;
    }
    public abstract void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider);
    public abstract void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContainerViewModel ViewModel);

    /**
     * Uses the default binding component. When attachToRoot is true the inflated layout is added
     * to root, as with LayoutInflater.
     */
    @NonNull
    public static ContentblocksContainerOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a specific component lets binding adapters be supplied per call instead of from the
     * default.
     */
    @NonNull
    @Deprecated
    public static ContentblocksContainerOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot,
                                 @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ContentblocksContainerOfflineOverlayBinding>inflateInternal(inflater, R.layout.contentblocks_container_offline_overlay, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new root view is not attached anywhere and is returned
     * detached.
     */
    @NonNull
    public static ContentblocksContainerOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerOfflineOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ContentblocksContainerOfflineOverlayBinding>inflateInternal(inflater, R.layout.contentblocks_container_offline_overlay, null, false, component);
    }
    /**
     * The view must have been inflated from the offline overlay layout, because the result is cast
     * to this binding type.
     */
    @NonNull
    public static ContentblocksContainerOfflineOverlayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerOfflineOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentblocksContainerOfflineOverlayBinding)bind(component, view, R.layout.contentblocks_container_offline_overlay);
    }
}
