/*
 * Works like SectionButtonBindingImpl, but the root view is a BoldCheckedRadioButton, and the
 * label and click action are applied to it. Setters store the value, mark bit 0x1 or 0x2 and
 * request a rebind. executeBindings snapshots and clears the flags under the lock, then sets the
 * text for mask 0x5 and the click action for mask 0x6.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.privacy.BR;

public class SectionButtonBindingSw600dpImpl extends SectionButtonBinding {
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
  private final com.ralleria.android.neutron.privacy.internal.BoldCheckedRadioButton mboundView0;

  public SectionButtonBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SectionButtonBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    // Index 0 is the root, because mapBindings was asked for exactly one view.
    this.mboundView0 = (com.ralleria.android.neutron.privacy.internal.BoldCheckedRadioButton) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR'd, so any earlier bits are replaced; 0x4 sits in both masks and
        // triggers both updates.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }
  public void setClickAction(@Nullable com.sybenia.shared.android.databinding.BindingAction ClickAction) {
    this.mClickAction = ClickAction;
    synchronized(this) {
      // With only 0x2 set, mask 0x6 matches and 0x5 does not, so a new click action never resets
      // the text.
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
    // Taking and zeroing the flags inside the lock ensures that a setter called during this pass
    // leaves its bit for the next one.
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
