/*
 * Declares the views of the container title layout, a footer LinearLayout plus secondary title and
 * description TextViews, along with a bindable tile description. Static factories inflate that
 * layout or bind an existing view and return the concrete binding. The implementing subclass
 * supplies setDescription, which stores into mDescription for getDescription to return.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ralleria.android.neutron.contentblocks.R;

public abstract class ContentblocksContainerTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final android.widget.TextView secondaryDescription;
    @NonNull
    public final android.widget.TextView secondaryTitle;
    /**
     * Protected so the implementing subclass can read it while binding; the setter accepts null.
     */
    @Bindable
    protected com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription mDescription;

    /**
     * The three views are supplied by the subclass from its mapped binding array, and
     * _localFieldCount sets how many observable slots it tracks.
     */
    protected ContentblocksContainerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout footer
        , android.widget.TextView secondaryDescription
        , android.widget.TextView secondaryTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.secondaryDescription = secondaryDescription;
        this.secondaryTitle = secondaryTitle;
    }
    public com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription getDescription() {
        return mDescription;
    }
    public abstract void setDescription(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription Description);

    /**
     * Uses the default binding component. When attachToRoot is true the inflated layout is added
     * to root, as with LayoutInflater.
     */
    @NonNull
    public static ContentblocksContainerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a specific component lets binding adapters be supplied per call instead of from the
     * default.
     */
    @NonNull
    @Deprecated
    public static ContentblocksContainerTitleBinding inflate(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup root, boolean attachToRoot,
                                 @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ContentblocksContainerTitleBinding>inflateInternal(inflater, R.layout.contentblocks_container_title, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view is detached.
     */
    @NonNull
    public static ContentblocksContainerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ContentblocksContainerTitleBinding>inflateInternal(inflater, R.layout.contentblocks_container_title, null, false, component);
    }
    /**
     * The view must have been inflated from the container title layout, because the result is cast
     * to this binding type.
     */
    @NonNull
    public static ContentblocksContainerTitleBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentblocksContainerTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentblocksContainerTitleBinding)bind(component, view, R.layout.contentblocks_container_title);
    }
}
