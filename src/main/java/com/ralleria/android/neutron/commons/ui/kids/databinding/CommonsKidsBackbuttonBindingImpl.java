/*
 * Tracks what must be rebound in mDirtyFlags. Each setter stores its value, sets its bit under the
 * binding's lock and requests a rebind. executeBindings takes and clears all bits at once, then
 * applies only the parts whose bits were set. invalidateAll sets the catch-all bit, which both
 * checks in executeBindings include, so the first pass after construction applies the click action
 * and the visibility even when no variable was set.
 */
package com.ralleria.android.neutron.commons.ui.kids.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.kids.BR;
import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds commons_kids_backbutton: the root button runs onClick and is gone while visible is false
 * (a null visible counts as visible).
 */
public class CommonsKidsBackbuttonBindingImpl extends CommonsKidsBackbuttonBinding  {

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
    private final android.widget.ImageView mboundView0;

    public CommonsKidsBackbuttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonsKidsBackbuttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // The tag is cleared after mapping, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, including the all-ones start value, with the
                // catch-all bit alone; both checks in executeBindings still match it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a binding is pending from creation until its first
            // executeBindings, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored; a value of the wrong type fails the cast with ClassCastException.
        if (BR.onClick == variableId) {
            setOnClick((BindingAction) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable BindingAction OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Setting the same value again still marks it dirty and rebinds; there is no equality
            // check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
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
            // Copying and clearing in one locked block means that a setter which runs during
            // binding sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read into locals once, so the two adapters below see the same snapshot.
        BindingAction onClick = mOnClick;
        java.lang.Boolean visible = mVisible;

        // 0x5 is the onClick bit or the catch-all bit; e.g. setVisible alone leaves 0x2, and 0x2 &
        // 0x5 is 0, so the click action is not bound again.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdaptersKt._bind(this.mboundView0, onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, visible == null ? true : visible.booleanValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): visible
        flag 2 (0x4L): null
    flag mapping end*/
}
