/*
 * Typed handle for the related_tray layout: one non-null RecyclerView reference, a bindable lower
 * controls view model, and factories that inflate that layout or wrap an existing view. The view
 * model changes only through the abstract setter, which the concrete subclass implements. The
 * getter returns whatever was last set, and null before that. The lower controls binding sets this
 * view model on its included tray.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.android.neutron.kids.app.R;
import com.ralleria.android.neutron.modulesapi.related.video.LowerVideoControlsViewModel;

public abstract class RelatedTrayBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView relatedTray;

  /**
   * Holds the model whose items, binder and visibility drive the list. It is null until the setter
   * is called.
   */
  @Bindable
  protected LowerVideoControlsViewModel mLowerVideoControlsViewModel;

  /**
   * Stores the RecyclerView located by the subclass. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected RelatedTrayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView relatedTray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relatedTray = relatedTray;
  }

  public abstract void setLowerVideoControlsViewModel(@Nullable LowerVideoControlsViewModel lowerVideoControlsViewModel);

  @Nullable
  public LowerVideoControlsViewModel getLowerVideoControlsViewModel() {
    return mLowerVideoControlsViewModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, the caller adds the
   * returned root to a parent itself.
   */
  @NonNull
  public static RelatedTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatedTrayBinding>inflateInternal(inflater, R.layout.related_tray, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which gives a detached view.
   */
  @NonNull
  public static RelatedTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelatedTrayBinding>inflateInternal(inflater, R.layout.related_tray, null, false, component);
  }

  /**
   * Wraps a view already inflated from related_tray. The cast in the overload below relies on
   * that.
   */
  public static RelatedTrayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedTrayBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelatedTrayBinding)bind(component, view, R.layout.related_tray);
  }
}
