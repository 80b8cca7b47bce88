/*
 * Gives typed access to the fragment_legal layout. The legalContent text view is exposed directly,
 * and one LegalDocumentViewModel variable feeds the layout's bindings. The overloads without a
 * component pass DataBindingUtil's default component to those that take one, which inflate the
 * layout resource or bind an already-inflated view. setViewModel is left to the concrete binding.
 */
package com.ralleria.android.neutron.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.settings.R;

/**
 * Binding of fragment_legal: the legal document's text under the toolbar, from one LegalDocumentViewModel.
 */
public abstract class FragmentLegalBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped views, so callers can read it directly
   * without a view lookup.
   */
  @NonNull
  public final android.widget.TextView legalContent;

  /**
   * Null until setViewModel is called. getViewModel returns this field as stored.
   */
  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel mViewModel;

  protected FragmentLegalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView legalContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legalContent = legalContent;
  }

  public abstract void setViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel viewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Either way, a non-null root supplies
    // the layout parameters.
    return ViewDataBinding.<FragmentLegalBinding>inflateInternal(inflater, R.layout.fragment_legal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must add the returned view to a
    // parent itself.
    return ViewDataBinding.<FragmentLegalBinding>inflateInternal(inflater, R.layout.fragment_legal, null, false, component);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLegalBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    // Binds the existing view under the fragment_legal layout id and casts the result to this
    // type.
    return (FragmentLegalBinding)bind(component, view, R.layout.fragment_legal);
  }
}
