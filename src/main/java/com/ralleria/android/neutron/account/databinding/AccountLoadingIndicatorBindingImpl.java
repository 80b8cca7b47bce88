/*
 * Pushes one Boolean onto the visibility of the root FrameLayout. The setter stores the value,
 * sets bit 0 and requests a rebind, while invalidateAll sets bit 1. executeBindings takes the bits
 * under the lock and applies the value when either bit is set. Nothing is observed, so changes
 * arrive only through the setter.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.BR;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds account_loading_indicator: the overlay is visible while visibleOrGone is true and gone
 * otherwise.
 */
public class AccountLoadingIndicatorBindingImpl extends AccountLoadingIndicatorBinding  {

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
    private final android.widget.FrameLayout mboundView0;

    public AccountLoadingIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Slot 0 is the root frame, the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AccountLoadingIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The module mapper hands this layout over as an array of roots; it has one.
        super(bindingComponent, root[0], 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The whole root array is tagged with this binding, not just root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough: the 0x3 mask in executeBindings catches it, so the first
                // pass applies mVisibleOrGone even if it was never set, as null.
                mDirtyFlags = 0x2L;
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
        if (BR.visibleOrGone == variableId) {
            // The cast fails with ClassCastException for a non-Boolean; null is accepted.
            setVisibleOrGone((Boolean) variable);
        }
        else {
            // Any id other than visibleOrGone is refused with false, and the value is dropped.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibleOrGone(@Nullable Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibleOrGone);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so no id matches and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter call during binding leaves a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibleOrGone = mVisibleOrGone;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, visibleOrGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibleOrGone
        flag 1 (0x2L): null
    flag mapping end*/
}
