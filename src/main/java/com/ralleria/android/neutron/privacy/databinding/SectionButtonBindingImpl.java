/*
 * Binds a section-button row whose root is a plain TextView. setLabel and setClickAction each
 * store the value, set one dirty bit and request a rebind, and executeBindings applies the text
 * and the click action only for the bits that are set. Nothing is observed, so changes inside the
 * label or action objects are not picked up until a setter runs again.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.privacy.BR;

public class SectionButtonBindingImpl extends SectionButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView0;

  public SectionButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 means mapBindings returns a single view, the root itself at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SectionButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no LiveData or observable is registered, which is why onFieldChange
    // has no cases.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x4 has no variable of its own; it lies in both masks 0x5 and 0x6, so a full
        // invalidation reapplies the label and the click action.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.label == variableId) {
      setLabel((java.lang.CharSequence) variable);
    }
    else if (BR.clickAction == variableId) {
      setClickAction((com.sybenia.shared.android.databinding.BindingAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLabel(@Nullable java.lang.CharSequence Label) {
    this.mLabel = Label;
    synchronized(this) {
      // Setting only 0x1 means the next pass matches mask 0x5 but not 0x6. For example, changing
      // the label twice rebinds the text without touching the click action.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  public void setClickAction(@Nullable com.sybenia.shared.android.databinding.BindingAction ClickAction) {
    this.mClickAction = ClickAction;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickAction);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence label = mLabel;
    com.sybenia.shared.android.databinding.BindingAction clickAction = mClickAction;

    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // The null InverseBindingListener means no value flows back from the view into a variable.
      com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView0, clickAction, (androidx.databinding.InverseBindingListener) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): clickAction
    flag mapping end*/
}
