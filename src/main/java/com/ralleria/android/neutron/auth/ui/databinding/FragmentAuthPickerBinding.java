/*
 * Typed base binding for fragment_auth_picker. It exposes the layout's seventeen id'd views as
 * final fields and nine bindable view-model variables, each with a getter here and an abstract
 * setter for the concrete binding; the static inflate and bind helpers create that concrete
 * binding from the layout id. The variables are independent, so one left unset stays null while
 * the others are set.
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
 * Binding of fragment_auth_picker: the TV-provider and subscription picker, its error texts, its
 * dialogs and its back and skip buttons.
 */
public abstract class FragmentAuthPickerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView back;

  /**
   * A ConstraintLayout Barrier: it draws nothing itself, only marks the outer edge of the views it
   * references for others to constrain to.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.TextView bodyText;

  @NonNull
  public final android.widget.TextView errorHeader;

  @NonNull
  public final android.widget.TextView googlePlayError;

  /**
   * A ConstraintLayout Group: setting its visibility also sets that of every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group googlePlayErrorGroup;

  @NonNull
  public final android.widget.TextView headerTitle;

  @NonNull
  public final android.widget.TextView legalText;

  @NonNull
  public final android.widget.ProgressBar mvpdListLoader;

  /**
   * The two RecyclerViews and the two ProgressBars share types, so only the field names tell them
   * apart.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mvpdProviders;

  @NonNull
  public final android.widget.TextView mvpdTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView purchaseProducts;

  @NonNull
  public final android.widget.ProgressBar purchaseProductsLoader;

  @NonNull
  public final android.widget.Button restoreButton;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final android.widget.Button skipForNow;

  /**
   * Another Group, so its visibility carries to every view it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group subscriptionDetailsGroup;

  /**
   * Each variable field is null until its setter runs; the getters return the last value set, so a
   * getter called before binding returns null.
   */
  @Bindable
  protected com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate mErrorViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel mAuthPickerViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel mAuthPickerTextsViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel mAuthFlowViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel mAuthSeparatorViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel mInAppPurchaseViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel mTopMvpdViewModel;

  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel mMvpdLoginViewModel;

  /**
   * Unlike the others, this variable is named after no type; its setter is setViewModel though it
   * holds an InAppPurchaseLegalTextViewModel.
   */
  @Bindable
  protected com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel mViewModel;

  /**
   * The views come in alphabetical id order; with several views of one type in a row, a swapped
   * argument compiles and fills the wrong field.
   */
  protected FragmentAuthPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView back, androidx.constraintlayout.widget.Barrier barrier,
      android.widget.TextView bodyText, android.widget.TextView errorHeader,
      android.widget.TextView googlePlayError, androidx.constraintlayout.widget.Group googlePlayErrorGroup,
      android.widget.TextView headerTitle, android.widget.TextView legalText,
      android.widget.ProgressBar mvpdListLoader, androidx.recyclerview.widget.RecyclerView mvpdProviders,
      android.widget.TextView mvpdTitle, androidx.recyclerview.widget.RecyclerView purchaseProducts,
      android.widget.ProgressBar purchaseProductsLoader, android.widget.Button restoreButton,
      View separator, android.widget.Button skipForNow,
      androidx.constraintlayout.widget.Group subscriptionDetailsGroup) {
    // _localFieldCount is how many observable fields the concrete binding watches; this class only
    // passes it on.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.barrier = barrier;
    this.bodyText = bodyText;
    this.errorHeader = errorHeader;
    this.googlePlayError = googlePlayError;
    this.googlePlayErrorGroup = googlePlayErrorGroup;
    this.headerTitle = headerTitle;
    this.legalText = legalText;
    this.mvpdListLoader = mvpdListLoader;
    this.mvpdProviders = mvpdProviders;
    this.mvpdTitle = mvpdTitle;
    this.purchaseProducts = purchaseProducts;
    this.purchaseProductsLoader = purchaseProductsLoader;
    this.restoreButton = restoreButton;
    this.separator = separator;
    this.skipForNow = skipForNow;
    this.subscriptionDetailsGroup = subscriptionDetailsGroup;
  }

  /**
   * Abstract, so the concrete binding decides how setting it updates the views.
   */
  public abstract void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel);

  @Nullable
  public com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate getErrorViewModel() {
    return mErrorViewModel;
  }

  /**
   * Each of the nine variables follows this pattern; the getters never touch the views.
   */
  public abstract void setAuthPickerViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel authPickerViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel getAuthPickerViewModel() {
    return mAuthPickerViewModel;
  }

  public abstract void setAuthPickerTextsViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel authPickerTextsViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerTextsViewModel getAuthPickerTextsViewModel() {
    return mAuthPickerTextsViewModel;
  }

  public abstract void setAuthFlowViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel authFlowViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel getAuthFlowViewModel() {
    return mAuthFlowViewModel;
  }

  public abstract void setAuthSeparatorViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel authSeparatorViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel getAuthSeparatorViewModel() {
    return mAuthSeparatorViewModel;
  }

  public abstract void setInAppPurchaseViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel inAppPurchaseViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel getInAppPurchaseViewModel() {
    return mInAppPurchaseViewModel;
  }

  public abstract void setTopMvpdViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel topMvpdViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel getTopMvpdViewModel() {
    return mTopMvpdViewModel;
  }

  public abstract void setMvpdLoginViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel mvpdLoginViewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel getMvpdLoginViewModel() {
    return mMvpdLoginViewModel;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAuthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; root only lends layout parameters unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_auth_picker and returns the binding made for that layout
    // id, cast to this type.
    return ViewDataBinding.<FragmentAuthPickerBinding>inflateInternal(inflater, R.layout.fragment_auth_picker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as above without a parent, so the root is not attached and its layout_ attributes are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAuthPickerBinding>inflateInternal(inflater, R.layout.fragment_auth_picker, null, false, component);
  }

  public static FragmentAuthPickerBinding bind(@NonNull View view) {
    // Binds an existing view tree rather than inflating one, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated: takes an explicit component instead of the default one.
   */
  @Deprecated
  public static FragmentAuthPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed along must match the view's layout for the cast to this type to hold.
    return (FragmentAuthPickerBinding)bind(component, view, R.layout.fragment_auth_picker);
  }
}
