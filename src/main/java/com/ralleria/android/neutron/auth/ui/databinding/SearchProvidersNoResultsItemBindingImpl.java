/*
 * Fills the two TextViews of the no-results item from a SearchMvpdNoResultsViewModel. The main
 * line comes from getNoResultsText and the hint from getNoResultsExtraText, both IText values
 * drawn by TextViewBindingKt._text. Setting the view model or invalidating sets dirty bits and
 * requests a rebind; executeBindings clears the bits under the lock and redraws both texts
 * together. Nothing observable is registered, so a text change inside the same view model shows
 * only after setViewModel or invalidateAll.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds search_providers_no_results_item: the no-results text (with the query) and the extra hint.
 */
public class SearchProvidersNoResultsItemBindingImpl extends SearchProvidersNoResultsItemBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners

    public SearchProvidersNoResultsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the bindings array size: the LinearLayout root at index 0, the main text at 1
        // and the hint at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchProvidersNoResultsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass so both TextViews are set, with null texts if no view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. Assigning instead of ORing is harmless, because
                // mask 0x3 redraws everything either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. The lock matches the one executeBindings uses to
            // read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the base constructor receives 0 local fields, so no
        // observable ever reports here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps any bit set during this pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdNoResultsViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelNoResultsText = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelNoResultsExtraText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves both texts null, and _text is still called with null
                // for both views instead of being skipped.
                if (viewModel != null) {
                    // read viewModel.getNoResultsText()
                    viewModelNoResultsText = viewModel.getNoResultsText();
                    // read viewModel.getNoResultsExtraText()
                    viewModelNoResultsExtraText = viewModel.getNoResultsExtraText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView1, viewModelNoResultsText);
            // Both views refresh on any dirty bit, because a single flag covers the whole view
            // model.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView2, viewModelNoResultsExtraText);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
