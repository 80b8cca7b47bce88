/*
 * Holds the final reference to the items container and the bindable view model adapter, and leaves
 * the abstract setter to a subclass. The static inflate and bind overloads work on
 * R.layout.bala_legal_section, and those without a component argument pass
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
 * Binding of bala_legal_section: one entry per legal document, the chosen one marked; a tap opens the document.
 */
public abstract class BalaLegalSectionBinding extends ViewDataBinding {
  /**
   * In BalaLegalSectionBindingImpl this container is also the layout's root view.
   */
  @NonNull
  public final android.widget.LinearLayout balaLegalSectionItems;

  /**
   * Null until setViewModelAdapter runs, and in the legal fragment the parent binding sets it.
   */
  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter mViewModelAdapter;

  /**
   * _localFieldCount is the number of observable values the subclass may register, which is two in
   * BalaLegalSectionBindingImpl.
   */
  protected BalaLegalSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout balaLegalSectionItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balaLegalSectionItems = balaLegalSectionItems;
  }

  /**
   * Abstract, so the concrete binding decides how the adapter reaches the list.
   */
  public abstract void setViewModelAdapter(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter viewModelAdapter);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter getViewModelAdapter() {
    return mViewModelAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static BalaLegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaLegalSectionBinding>inflateInternal(inflater, R.layout.bala_legal_section, root, attachToRoot, component);
  }

  /**
   * No parent, so there are no container layout parameters and nothing is attached.
   */
  @NonNull
  public static BalaLegalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalSectionBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaLegalSectionBinding>inflateInternal(inflater, R.layout.bala_legal_section, null, false, component);
  }

  /**
   * The view must be the root of an inflated bala_legal_section, as the layout id passed to bind
   * is fixed.
   */
  @NonNull
  public static BalaLegalSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaLegalSectionBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (BalaLegalSectionBinding)bind(component, view, R.layout.bala_legal_section);
  }
}
