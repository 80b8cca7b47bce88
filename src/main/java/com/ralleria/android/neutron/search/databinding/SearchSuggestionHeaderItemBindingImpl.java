/*
 * Keeps the header's text view in step with the title variable through a dirty-flag bitmask
 * guarded by the instance lock. setTitle and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock and, if the title or invalidate
 * bit is set, pushes the title to the root text view through TextViewBindingKt._text. No
 * observable fields are tracked, so onFieldChange never reports a change.
 */
package com.ralleria.android.neutron.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.search.BR;

/**
 * Binds search_suggestion_header_item: the root text view shows the title text.
 */
public class SearchSuggestionHeaderItemBindingImpl extends SearchSuggestionHeaderItemBinding  {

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

    public SearchSuggestionHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 asks mapBindings for one slot, which is filled with the root TextView at
        // index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchSuggestionHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to find this view once the view has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the text even before any title is
        // set; in that case null is passed to _text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and the 0x3 mask in executeBindings includes it,
                // so the text is rebound. This assignment replaces any pending title bit instead
                // of merging with it, and both bits lead to the same update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the initial all-ones value that
            // exists before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.title is accepted. Any other id leaves the state untouched and returns false.
        if (BR.title == variableId) {
            setTitle((com.ralleria.android.neutron.modulesapi.common.IText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable com.ralleria.android.neutron.modulesapi.common.IText Title) {
        this.mTitle = Title;
        synchronized(this) {
            // ORs in the title bit instead of overwriting it, so a pending invalidate bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's observers that the title property changed, then schedules the
        // rebind that updates the view.
        notifyPropertyChanged(BR.title);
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
            // Copies and clears the flags under the lock. A setTitle that races with this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // Read after the flags were taken, so the newest title is used even if it was set after
        // the copy.
        com.ralleria.android.neutron.modulesapi.common.IText title = mTitle;

        // 0x3 covers the title bit 0x1 and the invalidate bit 0x2. For example, after only
        // setTitle, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingKt._text(this.mboundView0, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
