/*
 * Holds final references to the accept and back buttons, the version text and the binding of the
 * included legal section. It also holds four bindable models: accept, documents, the section
 * adapter and the version. Each model has a getter here and an abstract setter that a subclass
 * implements. The static inflate and bind overloads work on R.layout.bala_legal_fragment through
 * ViewDataBinding, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.bala.ui.R;

/**
 * Binding of bala_legal_fragment: the legal documents list with a back button, and in legal screen mode the accept button and the app version.
 */
public abstract class BalaLegalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button balaLegalAcceptButton;

  @NonNull
  public final android.widget.ImageView balaLegalBackButton;

  /**
   * Not a view but the binding of the included section, which has its own viewModelAdapter
   * variable to set.
   */
  @NonNull
  public final com.ralleria.android.neutron.bala.ui.databinding.BalaLegalSectionBinding balaLegalSection;

  @NonNull
  public final android.widget.TextView balaLegalVersion;

  /**
   * Each m-field below is null until its setter runs, and the getters return the stored value
   * without checks.
   */
  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel mAcceptViewModel;

  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel mDocumentsViewModel;

  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter mLegalViewModelAdapter;

  @Bindable
  protected com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel mVersionViewModel;

  /**
   * Receives the views and the section binding already resolved by the subclass, and
   * _localFieldCount is the number of observable values the subclass may register.
   */
  protected BalaLegalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button balaLegalAcceptButton, android.widget.ImageView balaLegalBackButton, com.ralleria.android.neutron.bala.ui.databinding.BalaLegalSectionBinding balaLegalSection, android.widget.TextView balaLegalVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balaLegalAcceptButton = balaLegalAcceptButton;
    this.balaLegalBackButton = balaLegalBackButton;
    this.balaLegalSection = balaLegalSection;
    this.balaLegalVersion = balaLegalVersion;
  }

  /**
   * The four setters are abstract, and the concrete binding stores each model and decides which
   * views to refresh.
   */
  public abstract void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel getAcceptViewModel() {
    return mAcceptViewModel;
  }

  public abstract void setDocumentsViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel documentsViewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel getDocumentsViewModel() {
    return mDocumentsViewModel;
  }

  /**
   * In BalaLegalFragmentBindingImpl this adapter is passed on to balaLegalSection.
   */
  public abstract void setLegalViewModelAdapter(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter legalViewModelAdapter);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter getLegalViewModelAdapter() {
    return mLegalViewModelAdapter;
  }

  public abstract void setVersionViewModel(@Nullable com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel versionViewModel);

  @Nullable
  public com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel getVersionViewModel() {
    return mVersionViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned view stays
   * unattached.
   */
  @NonNull
  public static BalaLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaLegalFragmentBinding>inflateInternal(inflater, R.layout.bala_legal_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters apply and nothing is attached.
   */
  @NonNull
  public static BalaLegalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalFragmentBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaLegalFragmentBinding>inflateInternal(inflater, R.layout.bala_legal_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated bala_legal_fragment, as the layout id passed to bind
   * is fixed.
   */
  @NonNull
  public static BalaLegalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalFragmentBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (BalaLegalFragmentBinding)bind(component, view, R.layout.bala_legal_fragment);
  }
}
