/*
 * Connects a ContentBlocksViewModel to a layout whose root LinearLayout holds a progress bar and a
 * recycler view. setViewModel, invalidateAll and the two LiveData change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It re-reads only the view-model values whose bits are set, re-registers the loading
 * and items LiveData observers, and pushes the results into the progress bar's visibility, the
 * recycler's padding and the recycler binder. Bit 0x8 is set only by invalidateAll, so the padding
 * taken from resources is recomputed only on a full invalidation.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerFragmentBindingImpl extends ContentblocksContainerFragmentBinding {

    /**
     * Both lookups are null, so mapBindings gets no included layouts and no views that are located
     * by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private IntBindingConsumerImpl mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer;

    /**
     * mapBindings collects 3 views: index 0 is the root LinearLayout, 1 the progress bar and 2 the
     * recycler view, matching the casts in the private constructor.
     */
    public ContentblocksContainerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the observer slots used in executeBindings: 0 for loading and 1
        // for items, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags used to locate the views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with flag 0x8 only, which is enough for the first pass to run every group because
        // all three masks (0xd, 0xe, 0x8) contain it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are covered, because 0x8 alone selects
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag set until executeBindings snapshots and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads loading, binder,
            // consumer and items, but not the padding (mask 0x8). LiveData observers are not
            // registered here; executeBindings does that.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 1 items; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false. Flag 0x1 reruns
        // just the loading block (mask 0xd).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // 0x2 is in mask 0xe only, so an items change refreshes binder, consumer and items
                // without touching the progress bar.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock, so a change that arrives while binding
        // runs sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoadingGet = null;
        com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel viewModel = mViewModel;
        java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem> viewModelItemsGet = null;
        float recyclerViewPaddingBottomInt_gridCellSpacingFractionOverTwo = 0f;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder viewModelBinderBindingRecyclerViewBinder = null;
        com.sybenia.shared.android.databinding.IntBindingConsumer viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = null;
        float recyclerViewPaddingTopInt_gridCellSpacingFractionOverTwo = 0f;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelLoading = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.util.List<com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem>> viewModelItems = null;

        // 0xd is loading, viewModel and invalidate. For example, after setViewModel the flags are
        // 0x4; 0x4 & 0xd is nonzero, so loading is re-read, while 0x4 & 0x8 is 0, so the padding
        // is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even when viewModelLoading is null, so a null view model drops the old
                // observer in slot 0 instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGet = viewModelLoading.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.binder
                    viewModelBinderBindingRecyclerViewBinder = viewModel.getBinder();
                    // reuse the cached consumer, creating it on first use
                    viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = (mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer == null) ? (mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = new IntBindingConsumerImpl()) : mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer;

                    // setValue returns the cached instance for a non-null view model, so the same
                    // consumer object is passed on every pass.
                    viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer = mViewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer.setValue(viewModel);
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Like slot 0, passing null here unregisters the previous items LiveData.
                updateLiveDataRegistration(1, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGet = viewModelItems.getValue();
                }
        }
        // Reached only through invalidateAll or the initial all-ones flags. getFraction with base
        // 1 and pbase 1 yields the raw fraction, which is halved for each side; a fraction of 0.04
        // gives 0.02 for the top and 0.02 for the bottom.
        if ((dirtyFlags & 0x8L) != 0) {



                // read recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1)
                recyclerViewPaddingBottomInt_gridCellSpacingFractionOverTwo = (float)(recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1));
                // read recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1) / 2.0f
                recyclerViewPaddingBottomInt_gridCellSpacingFractionOverTwo = recyclerViewPaddingBottomInt_gridCellSpacingFractionOverTwo / 2.0f;
            // read recyclerView.getResources()
            // read recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1)
            recyclerViewPaddingTopInt_gridCellSpacingFractionOverTwo = (float)(recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1));
            // read recyclerView.getResources().getFraction(R.fraction.grid_cell_spacing, 1, 1) / 2.0f
            recyclerViewPaddingTopInt_gridCellSpacingFractionOverTwo = recyclerViewPaddingTopInt_gridCellSpacingFractionOverTwo / 2.0f;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelLoadingGet is null whenever the view model or its loading LiveData is null.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.progressBar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Top and bottom each get half the grid cell spacing.
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingBottomScreenFraction(this.recyclerView, recyclerViewPaddingBottomInt_gridCellSpacingFractionOverTwo);
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingTopScreenFraction(this.recyclerView, recyclerViewPaddingTopInt_gridCellSpacingFractionOverTwo);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Binder, item list and position consumer are handed over together on every pass whose
            // flags match 0xe.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.recyclerView, viewModelBinderBindingRecyclerViewBinder, viewModelItemsGet, viewModelOnItemBoundAtComSybeniaSharedAndroidDatabindingIntBindingConsumer);
        }
    }
    // dirty flag values
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
public static class IntBindingConsumerImpl implements com.sybenia.shared.android.databinding.IntBindingConsumer{
        /**
         * The target view model, replaced on each rebind through setValue.
         */
        private com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel value;
        public IntBindingConsumerImpl setValue(com.ralleria.android.neutron.contentblocks.ContentBlocksViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the binding only hands out a consumer while
            // it has a target; invoke calls value without a null check.
            return (value == null) ? null : this;
        }

        @Override
        public void invoke(int p1) {
            // Forwards the bound item's position to the view model.
            this.value.onItemBoundAt(p1);
        }
    }
}
