/*
 * Holds final references to the frame's five views and the bindable accept view model, and leaves
 * setAcceptViewModel and the view updates to a subclass. The static inflate overloads create the
 * views from R.layout.bala_frame_fragment through ViewDataBinding.inflateInternal, while bind
 * wraps a view that was already inflated. The overloads without a component argument pass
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
 * Binding of bala_frame_fragment: the panel that tells of updated legal terms, closed by its close button.
 */
public abstract class BalaFrameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout balaFrame;

  @NonNull
  public final android.widget.ImageView balaFrameCloseButton;

  @NonNull
  public final android.widget.FrameLayout balaFrameContainer;

  @NonNull
  public final android.widget.TextView balaFrameMessage;

  @NonNull
  public final android.widget.TextView balaFrameTitle;

  /**
   * Null until a subclass setter stores a model, and getAcceptViewModel returns it as is.
   */
  @Bindable
  protected com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel mAcceptViewModel;

  /**
   * The subclass resolves the views from the inflated layout and passes them in, and
   * _localFieldCount tells the base class how many observable values it may register.
   */
  protected BalaFrameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout balaFrame, android.widget.ImageView balaFrameCloseButton,
      android.widget.FrameLayout balaFrameContainer, android.widget.TextView balaFrameMessage,
      android.widget.TextView balaFrameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balaFrame = balaFrame;
    this.balaFrameCloseButton = balaFrameCloseButton;
    this.balaFrameContainer = balaFrameContainer;
    this.balaFrameMessage = balaFrameMessage;
    this.balaFrameTitle = balaFrameTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views.
   */
  public abstract void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel);

  @Nullable
  public com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel getAcceptViewModel() {
    return mAcceptViewModel;
  }

  /**
   * With attachToRoot false the returned root is not added to root, which then only supplies
   * layout parameters.
   */
  @NonNull
  public static BalaFrameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so this always inflates bala_frame_fragment whatever component is
   * passed.
   */
  @Deprecated
  @NonNull
  public static BalaFrameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaFrameFragmentBinding>inflateInternal(inflater, R.layout.bala_frame_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is never
   * attached.
   */
  @NonNull
  public static BalaFrameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaFrameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Deprecated @Nullable Object component) {
    return ViewDataBinding.<BalaFrameFragmentBinding>inflateInternal(inflater, R.layout.bala_frame_fragment, null, false, component);
  }

  /**
   * The view must be the root of an inflated bala_frame_fragment, since the layout id passed to
   * bind is fixed.
   */
  @NonNull
  public static BalaFrameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BalaFrameFragmentBinding bind(@NonNull View view, @Deprecated @Nullable Object component) {
    return (BalaFrameFragmentBinding)bind(component, view, R.layout.bala_frame_fragment);
  }
}
