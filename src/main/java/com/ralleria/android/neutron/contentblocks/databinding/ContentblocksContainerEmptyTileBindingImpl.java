/*
 * Binds the empty-tile layout, which has one root view, no variables and no observed fields, so a
 * binding pass only clears the dirty flag. It follows the usual lifecycle: the constructor maps
 * the single view, then invalidateAll marks the binding as pending until executeBindings runs.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContentblocksContainerEmptyTileBindingImpl extends ContentblocksContainerEmptyTileBinding  {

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
    private final View mboundView0;
    // state variables
    private long mDirtyFlags = -1L;

    public ContentblocksContainerEmptyTileBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull android.view.View root) {
        // Only one view, at index 0, is mapped.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerEmptyTileBindingImpl(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(component, root, 0
        );
        mDirtyFlags = -1L;
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Nothing is stored; the id and the value are not read.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout depends on data, so a pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
