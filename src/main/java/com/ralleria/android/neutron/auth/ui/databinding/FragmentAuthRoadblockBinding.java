/*
 * Declares the typed handle for the roadblock layout. It holds seven view references, which the
 * constructor fills once, and two nullable view-model variables whose setters a subclass
 * implements. Static factories either inflate the layout or wrap a view that was already inflated
 * from it. Each factory without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil's default component.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.auth.ui.R;

/**
 * Binding of fragment_auth_roadblock: the Get Started screen with its welcome image, texts and the
 * get-started, sign-in and skip buttons.
 */
public abstract class FragmentAuthRoadblockBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brandLogo;

  @NonNull
  public final android.widget.Button getStarted;

  @NonNull
  public final android.widget.Button signIn;

  @NonNull
  public final android.widget.Button skipForNow;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView welcomeBackground;

  /**
   * Written only by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind; assigning the field directly would change nothing on screen.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel mViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel mAuthFlowViewModel;

  /**
   * The views arrive already cast from the subclass's mapped-view array. _localFieldCount is the
   * number of observed fields, and the subclass passes 0.
   */
  protected FragmentAuthRoadblockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView brandLogo, android.widget.Button getStarted, android.widget.Button signIn,
      android.widget.Button skipForNow, android.widget.TextView subtitle, android.widget.TextView title,
      android.widget.ImageView welcomeBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogo = brandLogo;
    this.getStarted = getStarted;
    this.signIn = signIn;
    this.skipForNow = skipForNow;
    this.subtitle = subtitle;
    this.title = title;
    this.welcomeBackground = welcomeBackground;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAuthFlowViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel authFlowViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel getAuthFlowViewModel() {
    return mAuthFlowViewModel;
  }

  @NonNull
  public static FragmentAuthRoadblockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root with the default component; when attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRoadblockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthRoadblockBinding>inflateInternal(inflater, R.layout.fragment_auth_roadblock, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthRoadblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthRoadblockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentAuthRoadblockBinding>inflateInternal(inflater, R.layout.fragment_auth_roadblock, null, false, component);
  }

  public static FragmentAuthRoadblockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthRoadblockBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_auth_roadblock; the cast
    // assumes the view really came from that layout.
    return (FragmentAuthRoadblockBinding)bind(component, view, R.layout.fragment_auth_roadblock);
  }
}
