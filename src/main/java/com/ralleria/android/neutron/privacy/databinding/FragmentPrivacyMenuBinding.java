/*
 * Ties the privacy menu layout (R.layout.fragment_privacy_menu) to four view models. It keeps
 * final references to the layout's views, including six nested section-button bindings, and four
 * @Bindable view-model fields that only subclass setters write and that the getters here read
 * back. Every static factory ends in either ViewDataBinding.inflateInternal or the base bind with
 * that same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and the parentless inflate passes a null root with
 * attachToRoot false.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel;
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel;
import com.ralleria.android.neutron.privacy.R;
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel;
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel;

public abstract class FragmentPrivacyMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout header;

  /**
   * Each item* field is the binding of an included section-button row, and the constructor
   * registers all six as contained bindings of this one.
   */
  @NonNull
  public final SectionButtonBinding itemArbitrationFaq;

  @NonNull
  public final SectionButtonBinding itemCopyright;

  @NonNull
  public final SectionButtonBinding itemPrivacyPolicy;

  @NonNull
  public final SectionButtonBinding itemRecentChanges;

  @NonNull
  public final SectionButtonBinding itemRefundFaq;

  @NonNull
  public final SectionButtonBinding itemTermsOfUse;

  @NonNull
  public final TextView legalContent;

  @NonNull
  public final RadioGroup list;

  @NonNull
  public final TextView privacyAppVersion;

  @NonNull
  public final ConstraintLayout privacyMenu;

  @NonNull
  public final View toolbar;

  /**
   * Protected so a subclass setter can store the value; it stays null until setMenuViewModel is
   * called, and the matching getter returns it unchanged.
   */
  @Bindable
  protected PrivacyMenuViewModel mMenuViewModel;

  @Bindable
  protected PrivacyMenuNavbarViewModel mNavigationViewModel;

  @Bindable
  protected LegalDocumentViewModel mContentViewModel;

  @Bindable
  protected PolicyTitlesViewModel mPolicyTitlesViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will register;
   * the view arguments arrive already resolved from the inflated layout.
   */
  protected FragmentPrivacyMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, FrameLayout header, SectionButtonBinding itemArbitrationFaq,
      SectionButtonBinding itemCopyright, SectionButtonBinding itemPrivacyPolicy,
      SectionButtonBinding itemRecentChanges, SectionButtonBinding itemRefundFaq,
      SectionButtonBinding itemTermsOfUse, TextView legalContent, RadioGroup list,
      TextView privacyAppVersion, ConstraintLayout privacyMenu, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.header = header;
    this.itemArbitrationFaq = itemArbitrationFaq;
    // setContainedBinding makes this binding the container of the row, so a rebind request raised
    // inside the row is forwarded to this binding instead of being scheduled on its own.
    setContainedBinding(this.itemArbitrationFaq);
    this.itemCopyright = itemCopyright;
    setContainedBinding(this.itemCopyright);
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    setContainedBinding(this.itemPrivacyPolicy);
    this.itemRecentChanges = itemRecentChanges;
    setContainedBinding(this.itemRecentChanges);
    this.itemRefundFaq = itemRefundFaq;
    setContainedBinding(this.itemRefundFaq);
    this.itemTermsOfUse = itemTermsOfUse;
    setContainedBinding(this.itemTermsOfUse);
    this.legalContent = legalContent;
    this.list = list;
    this.privacyAppVersion = privacyAppVersion;
    this.privacyMenu = privacyMenu;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding decides which flags to mark dirty and when to rebind; the
   * value then lands in mMenuViewModel for the getter below.
   */
  public abstract void setMenuViewModel(@Nullable PrivacyMenuViewModel menuViewModel);

  @Nullable
  public PrivacyMenuViewModel getMenuViewModel() {
    return mMenuViewModel;
  }

  public abstract void setNavigationViewModel(
      @Nullable PrivacyMenuNavbarViewModel navigationViewModel);

  @Nullable
  public PrivacyMenuNavbarViewModel getNavigationViewModel() {
    return mNavigationViewModel;
  }

  public abstract void setContentViewModel(@Nullable LegalDocumentViewModel contentViewModel);

  @Nullable
  public LegalDocumentViewModel getContentViewModel() {
    return mContentViewModel;
  }

  public abstract void setPolicyTitlesViewModel(
      @Nullable PolicyTitlesViewModel policyTitlesViewModel);

  @Nullable
  public PolicyTitlesViewModel getPolicyTitlesViewModel() {
    return mPolicyTitlesViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, the usual LayoutInflater rule.
   */
  @NonNull
  public static FragmentPrivacyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding already typed as this
    // class.
    return ViewDataBinding.<FragmentPrivacyMenuBinding>inflateInternal(inflater, R.layout.fragment_privacy_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentPrivacyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Deprecated @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyMenuBinding>inflateInternal(inflater, R.layout.fragment_privacy_menu, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_privacy_menu rather than inflating a new
   * one.
   */
  @NonNull
  public static FragmentPrivacyMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. DataBinding should use the default component,
   * which can be obtained by calling DataBindingUtil.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static FragmentPrivacyMenuBinding bind(@NonNull View view,
      @Deprecated @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast to this class.
    return (FragmentPrivacyMenuBinding)bind(component, view, R.layout.fragment_privacy_menu);
  }
}
