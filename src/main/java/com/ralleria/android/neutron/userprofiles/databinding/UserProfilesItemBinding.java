/*
 * Abstract binding for the user_profiles_item layout, exposing its profileName text view and the
 * ProfileItemViewModel variable whose setter the concrete subclass supplies. Every inflate and
 * bind overload resolves to R.layout.user_profiles_item through ViewDataBinding, and the shorter
 * ones only add the default binding component.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.R;
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileItemViewModel;

public abstract class UserProfilesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView profileName;

  @Bindable
  protected ProfileItemViewModel mProfileItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, which sizes the base
   * class's observer table.
   */
  protected UserProfilesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView profileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileName = profileName;
  }

  /**
   * The subclass stores the item, marks it stale and requests a rebind; null is accepted.
   */
  public abstract void setProfileItem(@Nullable ProfileItemViewModel profileItem);

  @Nullable
  public ProfileItemViewModel getProfileItem() {
    return mProfileItem;
  }

  @NonNull
  public static UserProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding mapper picks the concrete class registered for this layout id.
    return ViewDataBinding.<UserProfilesItemBinding>inflateInternal(inflater, R.layout.user_profiles_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfilesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the row root has no container layout params until it is
    // attached.
    return ViewDataBinding.<UserProfilesItemBinding>inflateInternal(inflater, R.layout.user_profiles_item, null, false, component);
  }

  public static UserProfilesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfilesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from user_profiles_item.
    return (UserProfilesItemBinding)bind(component, view, R.layout.user_profiles_item);
  }
}
