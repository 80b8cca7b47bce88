/*
 * Holds typed references to the views of the navbar layout and to the NavbarViewModel bound to it,
 * using the Android data binding library. Every static inflate() and bind() method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.navbar. The variants without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The constructor stores each view and
 * registers the nested button bindings as contained bindings, so they update together with this
 * one. setViewModel() is abstract and left to a concrete subclass, and getViewModel() only returns
 * mViewModel.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding;
import com.ralleria.android.neutron.navbar.NavbarViewModel;
import com.ralleria.android.neutron.navbar.R;

public abstract class NavbarBinding extends ViewDataBinding {
  public final View background;

  public final NavbarButtonBinding ebooks;

  public final NavbarButtonBinding games;

  public final NavbarGrownupsButtonBinding grownupsButton;

  public final ImageView logo;

  public final LinearLayout navbarButtons;

  public final NavbarButtonBinding playAlongVideos;

  public final CommonsKidsPrivacyButtonBinding privacyButton;

  public final RecyclerView properties;

  @Bindable
  protected NavbarViewModel mViewModel;

  protected NavbarBinding(Object _bindingComponent, View _root, int _localFieldCount, View background,
      NavbarButtonBinding ebooks, NavbarButtonBinding games,
      NavbarGrownupsButtonBinding grownupsButton, ImageView logo, LinearLayout navbarButtons,
      NavbarButtonBinding playAlongVideos, CommonsKidsPrivacyButtonBinding privacyButton,
      RecyclerView properties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ebooks = ebooks;
    // Each nested binding (the three NavbarButtonBindings, grownupsButton and privacyButton) is
    // registered as contained, so its pending bindings run when this binding executes. Plain views
    // such as logo, navbarButtons and properties need no registration.
    setContainedBinding(this.ebooks);
    this.games = games;
    setContainedBinding(this.games);
    this.grownupsButton = grownupsButton;
    setContainedBinding(this.grownupsButton);
    this.logo = logo;
    this.navbarButtons = navbarButtons;
    this.playAlongVideos = playAlongVideos;
    setContainedBinding(this.playAlongVideos);
    this.privacyButton = privacyButton;
    setContainedBinding(this.privacyButton);
    this.properties = properties;
  }

  public abstract void setViewModel(NavbarViewModel viewModel);

  public NavbarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavbarBinding>inflateInternal(inflater, R.layout.navbar, root, attachToRoot, component);
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view is inflated unattached, with no parent layout
    // params, so the caller must add it to a hierarchy itself.
    return ViewDataBinding.<NavbarBinding>inflateInternal(inflater, R.layout.navbar, null, false, component);
  }

  public static NavbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NavbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create, so the cast
    // holds only for a view inflated from R.layout.navbar.
    return (NavbarBinding)bind(component, view, R.layout.navbar);
  }
}
