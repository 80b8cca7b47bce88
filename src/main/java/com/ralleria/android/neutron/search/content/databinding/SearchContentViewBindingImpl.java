/*
 * Binds a SearchViewModel to a screen holding a search-results list, a suggestions list and a cast
 * container. Four LiveData values from the model are observed under local field ids 0 to 3. When
 * one of them changes, onFieldChange sets that value's own dirty bit and a rebind follows.
 * setViewModel sets 0x10L and invalidateAll sets 0x20L. executeBindings then reads again only the
 * LiveData whose own bit, the model bit or the full-invalidation bit is set, registers the
 * observers again, and passes the values to visibility and list adapters. The model's
 * onItemBoundAt is told about result items through a reused IntBindingConsumerImpl.
 */
package com.ralleria.android.neutron.search.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.search.content.BR;
import com.ralleria.android.neutron.search.content.R;

public class SearchContentViewBindingImpl extends SearchContentViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Created once when a model is first bound, then pointed at the current model by setValue on
     * later passes.
     */
    private IntBindingConsumerImpl intBindingConsumerImpl;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root, the results list, the suggestions list, and the cast
        // container at index 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 4 reserves one observer slot for each LiveData. These slot numbers
        // must match the updateLiveDataRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // castContainer only has its tag cleared; no binding below writes to it.
        this.castContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.suggestions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set, but every block's mask includes 0x20L.
                // Everything therefore runs, including the one-time layout setup.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.ralleria.android.neutron.search.content.internal.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.search.content.internal.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x10L reruns every LiveData block, because each mask includes it, and so
            // moves the observers to the new model's LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration. For example, a new
        // search-items value arrives as case 3 and sets 0x8L.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSearchResultsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSuggestionsList((androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.internal.SuggestionAdapterItem>>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSuggestionsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchItems((androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchResultsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSearchResultsVisible, int fieldId) {
        // Only a whole-value change, reported as BR._all, is accepted. Any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuggestionsList(androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.internal.SuggestionAdapterItem>> ViewModelSuggestionsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuggestionsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSuggestionsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchItems(androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem>> ViewModelSearchItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits atomically, so a LiveData change during this pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSearchResultsVisible = null;
        com.ralleria.android.neutron.search.content.internal.SearchViewModel viewModel = mViewModel;
        java.util.List<com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem> viewModelSearchItemsGetValue = null;
        java.lang.Boolean viewModelIsSearchResultsVisibleGetValue = null;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder viewModelBinder = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.internal.SuggestionAdapterItem>> viewModelSuggestionsList = null;
        java.lang.Boolean viewModelIsSuggestionsVisibleGetValue = null;
        java.util.List<com.ralleria.android.neutron.search.internal.SuggestionAdapterItem> viewModelSuggestionsListGetValue = null;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder viewModelSuggestionsBinder = null;
        androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.search.content.internal.SearchContentAdapterItem>> viewModelSearchItems = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSuggestionsVisible = null;
        IntBindingConsumerImpl viewModelOnItemBoundAtImpl = null;

        // 0x3fL is the union of all six bits. Each nested block then tests its own LiveData bit
        // together with 0x10L and 0x20L.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x32L is the suggestions-list bit 0x2L plus the model bit and the full-invalidation
            // bit.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSuggestionsBinder()
                        viewModelSuggestionsBinder = viewModel.getSuggestionsBinder();
                        // read viewModel.getSuggestionsList()
                        viewModelSuggestionsList = viewModel.getSuggestionsList();
                    }
                    // Runs even when the model is null. A null LiveData then drops any earlier
                    // observer held in slot 1.
                    updateLiveDataRegistration(1, viewModelSuggestionsList);

                    // read viewModel.getSuggestionsList().getValue()
                    viewModelSuggestionsListGetValue = viewModelSuggestionsList != null ? viewModelSuggestionsList.getValue() : null;
            }
            // For example, if only the search items changed, the flags are 0x8L. 0x8L & 0x38L is
            // nonzero, while masking with 0x32L, 0x31L or 0x34L gives zero, so only this block and
            // its list bind run.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // reuse the item-bound consumer if already created, otherwise create it
                        IntBindingConsumerImpl intBindingConsumerImplObject = intBindingConsumerImpl;
                        if (intBindingConsumerImplObject == null) {
                            intBindingConsumerImplObject = new IntBindingConsumerImpl();
                            intBindingConsumerImpl = intBindingConsumerImplObject;
                        }
                        // setValue returns the consumer itself here because the model is non-null.
                        // Without a model, the consumer stays null.
                        viewModelOnItemBoundAtImpl = intBindingConsumerImplObject.setValue(viewModel);
                        // read viewModel.getBinder()
                        viewModelBinder = viewModel.getBinder();
                        // read viewModel.getSearchItems()
                        viewModelSearchItems = viewModel.getSearchItems();
                    }
                    // Slot 3 links this LiveData to onFieldChange case 3 and to bit 0x8L.
                    updateLiveDataRegistration(3, viewModelSearchItems);

                    // read viewModel.getSearchItems().getValue()
                    viewModelSearchItemsGetValue = viewModelSearchItems != null ? viewModelSearchItems.getValue() : null;
            }
            // 0x31L pairs the results-visibility bit 0x1L with the model bit and the
            // full-invalidation bit.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchResultsVisible()
                        viewModelIsSearchResultsVisible = viewModel.isSearchResultsVisible();
                    }
                    // Slot 0 links this LiveData to onFieldChange case 0 and to bit 0x1L.
                    updateLiveDataRegistration(0, viewModelIsSearchResultsVisible);

                    // read viewModel.isSearchResultsVisible().getValue()
                    viewModelIsSearchResultsVisibleGetValue = viewModelIsSearchResultsVisible != null ? viewModelIsSearchResultsVisible.getValue() : null;
            }
            // 0x34L pairs the suggestions-visibility bit 0x4L with the model bit and the
            // full-invalidation bit.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSuggestionsVisible()
                        viewModelIsSuggestionsVisible = viewModel.isSuggestionsVisible();
                    }
                    // Slot 2 links this LiveData to onFieldChange case 2 and to bit 0x4L.
                    updateLiveDataRegistration(2, viewModelIsSuggestionsVisible);

                    // read viewModel.isSuggestionsVisible().getValue()
                    viewModelIsSuggestionsVisibleGetValue = viewModelIsSuggestionsVisible != null ? viewModelIsSuggestionsVisible.getValue() : null;
            }
        }

        // The Boolean may be null when there is no model or the LiveData holds no value yet; it is
        // passed on unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.recyclerView, viewModelIsSearchResultsVisibleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Suggestions use the visible-or-gone adapter, whereas the results list uses
            // visible-or-invisible.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.suggestions, viewModelIsSuggestionsVisibleGetValue);
        }
        // Layout setup from fraction resources runs only on full invalidation, so model or
        // LiveData changes never repeat it.
        if ((dirtyFlags & 0x20L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.RecyclerViewBindingKt._fixedSize(this.recyclerView, true);
            // getFraction with base and pbase 1 returns the raw fraction, so a resource written as
            // 5% becomes 0.05.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._horizontalMarginScreenFraction(this.recyclerView, this.recyclerView.getResources().getFraction(R.fraction.search_grid_margin_outer, 1, 1));
            // The grid decoration receives the inner margin fraction, with its second value left
            // null.
            com.ralleria.android.neutron.commons.ui.binding.RecyclerViewBindingKt._setGridItemDecoration(this.recyclerView, this.recyclerView.getResources().getFraction(R.fraction.search_grid_margin, 1, 1), (java.lang.Float) null);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.recyclerView, this.recyclerView.getResources().getFraction(R.fraction.search_items_top_margin, 1, 1), 0.0f);
            com.ralleria.android.neutron.commons.ui.binding.RecyclerViewBindingKt._fixedSize(this.suggestions, true);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._horizontalMarginScreenFraction(this.suggestions, this.suggestions.getResources().getFraction(R.fraction.search_suggestions_horizontal_margin, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.suggestions, this.suggestions.getResources().getFraction(R.fraction.search_suggestions_vertical_margin, 1, 1), 0.0f);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The results list receives the model's binder, the current item list, and the
            // item-bound consumer, which is null when there is no model.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.recyclerView, viewModelBinder, viewModelSearchItemsGetValue, (com.sybenia.shared.android.databinding.IntBindingConsumer) viewModelOnItemBoundAtImpl);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The suggestions list is bound without any item-bound consumer.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.suggestions, viewModelSuggestionsBinder, viewModelSuggestionsListGetValue, (com.sybenia.shared.android.databinding.IntBindingConsumer) null);
        }
    }
    // Listener Stub Implementations
    public static class IntBindingConsumerImpl implements com.sybenia.shared.android.databinding.IntBindingConsumer {
        private com.ralleria.android.neutron.search.content.internal.SearchViewModel value;
        /**
         * Returns null for a null model, so no consumer is handed to the list binding.
         */
        public IntBindingConsumerImpl setValue(com.ralleria.android.neutron.search.content.internal.SearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(int p0) {
            // Forwards the received int to the model set by the most recent setValue.
            value.onItemBoundAt(p0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSearchResultsVisible()
        flag 1 (0x2L): viewModel.getSuggestionsList()
        flag 2 (0x4L): viewModel.isSuggestionsVisible()
        flag 3 (0x8L): viewModel.getSearchItems()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
