/*
 * Declares the typed binding for the navbar grownups button layout: it holds the layout's grownups
 * TextView and a bindable NavbarViewModel. Its static inflate and bind factories all resolve to
 * ViewDataBinding with R.layout.navbar_grownups_button, and subclasses supply setViewModel.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.navbar.NavbarViewModel;
import com.ralleria.android.neutron.navbar.R;

public abstract class NavbarGrownupsButtonBinding extends ViewDataBinding {

    /**
     * Protected so the implementation can write it directly; getViewModel returns it and gives
     * null until a model is set.
     */
    @Bindable
    protected NavbarViewModel mViewModel;

    @NonNull
    public final TextView grownups;

    protected NavbarGrownupsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView grownups
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.grownups = grownups;
    }

    public NavbarViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable NavbarViewModel viewModel);

    @NonNull
    public static NavbarGrownupsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forms without a component argument use the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarGrownupsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource being mapped to this binding class.
        return (NavbarGrownupsButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.navbar_grownups_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavbarGrownupsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarGrownupsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (NavbarGrownupsButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.navbar_grownups_button, null, false, bindingComponent);
    }
    @NonNull
    public static NavbarGrownupsButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NavbarGrownupsButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return (NavbarGrownupsButtonBinding)bind(bindingComponent, view, R.layout.navbar_grownups_button);
    }
}
