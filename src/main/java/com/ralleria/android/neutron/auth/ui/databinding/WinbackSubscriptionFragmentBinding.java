/*
 * Declares the typed binding for winback_subscription_fragment. It holds thirteen final view
 * fields handed in by the concrete subclass's constructor, one WinbackSubscriptionViewModel
 * variable stored in mViewModel, and static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which name the
 * layout id and call inflateInternal or bind. The fields are assigned once here; the subclass then
 * drives their text, images, click actions and visibility from the view model.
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
 * Binding of winback_subscription_fragment: the winback offer with its background, texts, the
 * subscribe, skip, sign-in and sign-out buttons, the legal links and the confirm-dismiss dialog.
 */
public abstract class WinbackSubscriptionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountTitle;

  @NonNull
  public final android.widget.ImageButton close;

  /**
   * A custom view whose dialog text and actions are set through
   * DialogShowingViewKt.bindTextAndActions and whose visibility follows a LiveData.
   */
  @NonNull
  public final com.ralleria.android.neutron.commons.ui.DialogShowingView confirmDismissDialog;

  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * Shows a CharSequence from the view model, not an IText, with link handling turned on.
   */
  @NonNull
  public final android.widget.TextView legalLinks;

  /**
   * Shown or gone according to the view model's loading LiveData.
   */
  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.Button signIn;

  @NonNull
  public final android.widget.Button signOut;

  @NonNull
  public final android.widget.Button skip;

  @NonNull
  public final android.widget.Button subscribe;

  @NonNull
  public final android.widget.TextView subtitle;

  /**
   * Filled from an ImageSource rather than a URL string.
   */
  @NonNull
  public final android.widget.ImageView winbackBackground;

  /**
   * Null until setViewModel runs; every block in the subclass's executeBindings reads it.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel mViewModel;

  /**
   * Parameters arrive in field order. The subclass takes each view from the mapBindings array by
   * index, so the two orders must agree or the casts fail.
   */
  protected WinbackSubscriptionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView accountTitle, android.widget.ImageButton close, com.ralleria.android.neutron.commons.ui.DialogShowingView confirmDismissDialog, android.widget.TextView content, android.widget.TextView headerTitle, android.widget.TextView legalLinks, android.widget.ProgressBar loading, android.widget.Button signIn, android.widget.Button signOut, android.widget.Button skip, android.widget.Button subscribe, android.widget.TextView subtitle, android.widget.ImageView winbackBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.close = close;
    this.confirmDismissDialog = confirmDismissDialog;
    this.content = content;
    this.headerTitle = headerTitle;
    this.legalLinks = legalLinks;
    this.loading = loading;
    this.signIn = signIn;
    this.signOut = signOut;
    this.skip = skip;
    this.subscribe = subscribe;
    this.subtitle = subtitle;
    this.winbackBackground = winbackBackground;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WinbackSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches to root when attachToRoot is true, as LayoutInflater does; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinbackSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WinbackSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.winback_subscription_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WinbackSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WinbackSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root comes back detached and its layout_ attributes are not
    // resolved against a parent.
    return ViewDataBinding.<WinbackSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.winback_subscription_fragment, null, false, component);
  }

  public static WinbackSubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WinbackSubscriptionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WinbackSubscriptionFragmentBinding)bind(component, view, R.layout.winback_subscription_fragment);
  }
}
