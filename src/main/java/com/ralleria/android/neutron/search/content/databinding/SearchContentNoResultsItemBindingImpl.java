/*
 * Binds a SearchNoResultsViewModel to a layout with a linear-layout root, a no-results text view
 * and a module title. The dirty-flag scheme matches the item binding: 0x1L marks a new model and
 * 0x2L marks a full invalidation. executeBindings tests 0x3L before reading the model's two
 * getters and setting both texts. The margins of the no-results view come only from fraction
 * resources and are applied only when bit 0x2L is set.
 */
package com.ralleria.android.neutron.search.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.search.content.BR;
import com.ralleria.android.neutron.search.content.R;

public class SearchContentNoResultsItemBindingImpl extends SearchContentNoResultsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchContentNoResultsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views: the root at index 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchContentNoResultsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0 and onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noResultsView.setTag(null);
        this.searchModuleTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2L still refreshes both texts, because that block tests 0x3L.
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
        if (BR.viewModel == variableId) {
            // A value of any other type under the viewModel id fails this cast with
            // ClassCastException.
            setViewModel((com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Leaves 0x2L clear, so the resource margins are not recalculated when only the model
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // The flags are read and zeroed together, so a change made during binding schedules its
        // own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.modulesapi.common.IText viewModelNoResultsText = null;
        java.lang.String viewModelSearchModuleTitle = null;
        com.ralleria.android.neutron.search.content.internal.SearchNoResultsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both values null, and the views are then given null text.
                if (viewModel != null) {
                    // read viewModel.getNoResultsText()
                    viewModelNoResultsText = viewModel.getNoResultsText();
                    // read viewModel.getSearchModuleTitle()
                    viewModelSearchModuleTitle = viewModel.getSearchModuleTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The no-results text is an IText passed to an adapter that accepts HTML, while the
            // title is a plain String set through the standard TextView adapter.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textWithHtml(this.noResultsView, viewModelNoResultsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchModuleTitle, viewModelSearchModuleTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Vertical and horizontal margins are fractions read with base 1. For example, a
            // resource of 10% becomes 0.1 before the adapters apply it.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._verticalMarginScreenFraction(this.noResultsView, this.noResultsView.getResources().getFraction(R.fraction.search_no_results_vertical_margin, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._horizontalMarginScreenFraction(this.noResultsView, this.noResultsView.getResources().getFraction(R.fraction.search_no_results_horizontal_margin, 1, 1));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
