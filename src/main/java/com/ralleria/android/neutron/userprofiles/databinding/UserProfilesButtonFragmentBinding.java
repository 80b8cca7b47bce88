/*
 * Abstract binding for the user_profiles_button_fragment layout. It holds final references to five
 * of the layout's views and the protected ProfileButtonViewModel variable. It leaves setViewModel
 * to the concrete subclass, which pushes model values into those views. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.user_profiles_button_fragment, and the
 * bind overloads wrap a view already inflated from it. The shorter overloads of each only add
 * DataBindingUtil.getDefaultComponent(), so callers get instances through these factories rather
 * than the protected constructor.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.ForegroundImageView;
import com.ralleria.android.neutron.userprofiles.R;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel;

public abstract class UserProfilesButtonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View userProfilesBackground;

  @NonNull
  public final ConstraintLayout userProfilesProfileBar;

  @NonNull
  public final ForegroundImageView userProfilesProfileButton;

  @NonNull
  public final TextView userProfilesProfileName;

  @NonNull
  public final View userProfilesShadow;

  @Bindable
  protected ProfileButtonViewModel mViewModel;

  /**
   * Receives views already located by the subclass; _localFieldCount sizes the base class's table
   * of observed fields, one entry per LiveData the subclass registers.
   */
  protected UserProfilesButtonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View userProfilesBackground, ConstraintLayout userProfilesProfileBar,
      ForegroundImageView userProfilesProfileButton, TextView userProfilesProfileName,
      View userProfilesShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userProfilesBackground = userProfilesBackground;
    this.userProfilesProfileBar = userProfilesProfileBar;
    this.userProfilesProfileButton = userProfilesProfileButton;
    this.userProfilesProfileName = userProfilesProfileName;
    this.userProfilesShadow = userProfilesShadow;
  }

  /**
   * The subclass stores the model, marks it stale and requests a rebind; null is accepted, and the
   * views are then bound with null values.
   */
  public abstract void setViewModel(@Nullable ProfileButtonViewModel viewModel);

  @Nullable
  public ProfileButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfilesButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false lets root supply layout params without adding the view, as a
    // fragment's onCreateView needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding mapper choose the concrete
    // binding class registered for this layout id.
    return ViewDataBinding.<UserProfilesButtonFragmentBinding>inflateInternal(inflater, R.layout.user_profiles_button_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilesButtonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no layout params from a container.
    return ViewDataBinding.<UserProfilesButtonFragmentBinding>inflateInternal(inflater, R.layout.user_profiles_button_fragment, null, false, component);
  }

  public static UserProfilesButtonFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilesButtonFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from user_profiles_button_fragment, since bind looks
    // the binding up by that layout id.
    return (UserProfilesButtonFragmentBinding)bind(component, view, R.layout.user_profiles_button_fragment);
  }
}
