/*
 * Binds the privacy menu content layout (R.layout.fragment_privacy_menu_content). It holds the
 * back and close icons, the legal text view and the root LinearLayout, plus two @Bindable
 * view-model fields whose setters a subclass supplies. Its inflate and bind overloads mirror each
 * other, each ending in inflateInternal or the base bind with that layout id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel;
import com.ralleria.android.neutron.privacy.R;
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel;

public abstract class FragmentPrivacyMenuContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView legalContent;

  @NonNull
  public final LinearLayout privacyMenuContent;

  /**
   * Written by the subclass setter; getNavigationViewModel returns it as is, and it is null until
   * set.
   */
  @Bindable
  protected PrivacyMenuNavbarViewModel mNavigationViewModel;

  @Bindable
  protected LegalDocumentViewModel mContentViewModel;

  /**
   * Unlike the full menu binding, this one has no nested row bindings, so the constructor only
   * stores the four views.
   */
  protected FragmentPrivacyMenuContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, ImageView close, TextView legalContent,
      LinearLayout privacyMenuContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.legalContent = legalContent;
    this.privacyMenuContent = privacyMenuContent;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty flag and request a rebind when the
   * navigation model changes.
   */
  public abstract void setNavigationViewModel(
      @Nullable PrivacyMenuNavbarViewModel navigationViewModel);

  @Nullable
  public PrivacyMenuNavbarViewModel getNavigationViewModel() {
    return mNavigationViewModel;
  }

  /**
   * Same contract as setNavigationViewModel, for the model that supplies the title and the legal
   * text.
   */
  public abstract void setContentViewModel(@Nullable LegalDocumentViewModel contentViewModel);

  @Nullable
  public LegalDocumentViewModel getContentViewModel() {
    return mContentViewModel;
  }

  @NonNull
  public static FragmentPrivacyMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Deprecated @Nullable Object component) {
    // Uses the content layout id, not the menu one, so the result wraps
    // fragment_privacy_menu_content views.
    return ViewDataBinding.<FragmentPrivacyMenuContentBinding>inflateInternal(inflater, R.layout.fragment_privacy_menu_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the views are created detached.
    return ViewDataBinding.<FragmentPrivacyMenuContentBinding>inflateInternal(inflater, R.layout.fragment_privacy_menu_content, null, false, component);
  }

  @NonNull
  public static FragmentPrivacyMenuContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuContentBinding bind(@NonNull View view,
      @Deprecated @Nullable Object component) {
    // The view passed in is expected to be the root of a fragment_privacy_menu_content layout; the
    // base result is cast to this class.
    return (FragmentPrivacyMenuContentBinding)bind(component, view, R.layout.fragment_privacy_menu_content);
  }
}
