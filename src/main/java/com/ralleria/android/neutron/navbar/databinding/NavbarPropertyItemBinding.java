/*
 * Declares the typed binding for the navbar property item layout, exposing its ImageView as
 * carouselItemImg together with a bindable PropertyItemViewModel. Its static inflate and bind
 * factories resolve to ViewDataBinding with R.layout.navbar_property_item, and subclasses supply
 * setViewModel.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.navbar.R;
import com.ralleria.android.neutron.navbar.internal.properties.PropertyItemViewModel;

public abstract class NavbarPropertyItemBinding extends ViewDataBinding {

    /**
     * Protected so the implementation can assign it directly; getViewModel returns it and gives
     * null until a model is set.
     */
    @Bindable
    protected PropertyItemViewModel mViewModel;

    @NonNull
    public final ImageView carouselItemImg;

    protected NavbarPropertyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carouselItemImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselItemImg = carouselItemImg;
    }

    public PropertyItemViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable PropertyItemViewModel viewModel);

    @NonNull
    public static NavbarPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on navbar_property_item being mapped to this binding class.
        return (NavbarPropertyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.navbar_property_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavbarPropertyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarPropertyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the root's layout parameters are not resolved against a
        // container, and the caller must add the view itself.
        return (NavbarPropertyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.navbar_property_item, null, false, bindingComponent);
    }
    @NonNull
    public static NavbarPropertyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarPropertyItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (NavbarPropertyItemBinding)bind(bindingComponent, view, R.layout.navbar_property_item);
    }
}
