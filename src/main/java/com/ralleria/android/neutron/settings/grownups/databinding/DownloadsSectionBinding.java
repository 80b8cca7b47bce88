/*
 * Gives typed access to the downloads_section layout. Four views with ids are exposed as final
 * fields, and a DownloadsSectionViewModel variable feeds the layout's expressions. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one, which inflate the layout resource or bind an existing view. setViewModel is
 * abstract and left to the concrete binding.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralleria.android.neutron.settings.grownups.R;

/**
 * Binding of downloads_section: the downloads header and the delete-all-downloads item with its dialog.
 */
public abstract class DownloadsSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView action;

  /**
   * The row container is a ConstraintLayout, while the header and title are separate TextView
   * fields.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout downloadSettingsItem;

  @NonNull
  public final android.widget.TextView downloadsSettingsHeader;

  @NonNull
  public final android.widget.TextView downloadsSettingsTitle;

  /**
   * Null until setViewModel is called. getViewModel returns this field unchanged.
   */
  @Bindable
  protected com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel mViewModel;

  /**
   * The four views arrive in the same order as the fields, and each is assigned once.
   */
  protected DownloadsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView action, androidx.constraintlayout.widget.ConstraintLayout downloadSettingsItem, android.widget.TextView downloadsSettingsHeader, android.widget.TextView downloadsSettingsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.downloadSettingsItem = downloadSettingsItem;
    this.downloadsSettingsHeader = downloadsSettingsHeader;
    this.downloadsSettingsTitle = downloadsSettingsTitle;
  }

  public abstract void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel viewModel);

  @Nullable
  public com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DownloadsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. Otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<DownloadsSectionBinding>inflateInternal(inflater, R.layout.downloads_section, root, attachToRoot, component);
  }

  @NonNull
  public static DownloadsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadsSectionBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view stays detached until the
    // caller adds it.
    return ViewDataBinding.<DownloadsSectionBinding>inflateInternal(inflater, R.layout.downloads_section, null, false, component);
  }

  @NonNull
  public static DownloadsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DownloadsSectionBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    // Binds a view already inflated from downloads_section and casts the result to
    // DownloadsSectionBinding.
    return (DownloadsSectionBinding)bind(component, view, R.layout.downloads_section);
  }
}
