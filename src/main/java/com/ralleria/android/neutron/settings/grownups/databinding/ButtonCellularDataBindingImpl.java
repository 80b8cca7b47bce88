/*
 * Keeps a dirty-flag bitmask only to follow ViewDataBinding's rebinding protocol. invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 * Since nothing is bound, a rebind pass only resets the flag.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The mobile-data switch has no variables and nothing to bind: the binding only tags its root.
 */
public class ButtonCellularDataBindingImpl extends ButtonCellularDataBinding {

    public ButtonCellularDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, the root switch at index 0, and no includes or id lookups are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ButtonCellularDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Switch) bindings[0]);
        // Clears the switch's mapping tag, and setRootTag then records this binding on the root.
        this.cellularDataSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
