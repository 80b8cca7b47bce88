/*
 * Binds the container activity layout to its view model and cutout height provider. It keeps the
 * views in step with three LiveData values on the view model: grid top spacing, background data
 * and the config-loaded flag. Every change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and re-reads only the affected
 * LiveData. It re-registers their observers, applies the values through shared binding adapters,
 * and passes both variables down to the three included layout bindings before running them. Bits
 * 0–2 come from LiveData changes, bits 3 and 4 from the setters, and bit 5 from invalidateAll.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerActivityBindingImpl extends ContentblocksContainerActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped: 0 the root, 1 the collapsing toolbar, 2 the contentblocks frame,
        // 3–5 the included bindings and 6 the app bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The nav bar and offline overlay layouts are included directly under the root (index 0)
        // and fill slots 4 and 5.
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_nav_bar_sticky", "contentblocks_container_offline_overlay"},
            new int[] {4, 5},
            new int[] {R.layout.contentblocks_container_nav_bar_sticky,
                R.layout.contentblocks_container_offline_overlay});
        // The header layout is included inside the collapsing toolbar (index 1) and fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"contentblocks_container_view_header"},
            new int[] {3},
            new int[] {R.layout.contentblocks_container_view_header});
        // Only the app bar is found by id. It has no bound expressions and is stored in slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerNavBarStickyBinding mboundView01;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerOfflineOverlayBinding mboundView02;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerViewHeaderBinding mboundView11;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with the
     * full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
            // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
            // grid spacing, 1 background data, 2 loading flag. Any other id is reported as not
            // handled.
            switch (localFieldId) {
                case 0 :
        {
            return onChangeViewModelGridTopSpacing((androidx.lifecycle.LiveData<java.lang.Integer>) observable, fieldId);
        }
        case 1 :
        {
            return onChangeViewModelBackgroundData((androidx.lifecycle.LiveData<com.sybenia.shared.android.databinding.BackgroundInfo>) observable, fieldId);
        }
        case 2 :
        {
            return onChangeViewModelConfigLoadingFinished((androidx.lifecycle.LiveData<java.lang.Boolean>) observable, fieldId);
        }
            }
        return false;
    }
    private boolean onChangeViewModelGridTopSpacing(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGridTopSpacing, int fieldId) {
        // Only a whole-object change (BR._all) counts as dirty. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, so only the background adapter reruns.
     */
    private boolean onChangeViewModelBackgroundData(androidx.lifecycle.LiveData<com.sybenia.shared.android.databinding.BackgroundInfo> ViewModelBackgroundData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of the contentblocks frame.
     */
    private boolean onChangeViewModelConfigLoadingFinished(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfigLoadingFinished, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public ContentblocksContainerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree using the include and id tables above to fill the
        // seven-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tags the library used to locate these views.
        this.contentblocks.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerNavBarStickyBinding) bindings[4];
        // Marks each included binding as contained by this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerOfflineOverlayBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerViewHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind. Bit 0x20 overlaps every mask tested in executeBindings
        // (0x37, 0x31, 0x32, 0x34, 0x30, 0x28).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone already matches every mask, so
                // any earlier bits would be redundant.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so they redo all their own expressions
        // when this binding runs them.
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this binding or any of the three included ones still
            // has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so callers can tell whether
        // the value was accepted.
        if (BR.heightProvider == variableId) {
            setHeightProvider((com.sybenia.shared.android.ui.CutoutHeightProvider) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider) {
        this.mHeightProvider = HeightProvider;
        synchronized(this) {
            // Bit 0x8 only makes executeBindings push the height provider into the three included
            // bindings. Nothing in this layout reads it directly, and no LiveData is re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.heightProvider);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 matches 0x31, 0x32 and 0x34, so all three LiveData are read again from the
            // new view model. With null, each slot is registered with null, which drops the old
            // observers and binds null values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // during this pass sets new bits for a later pass instead of being cleared with these.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGridTopSpacing = null;
        com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider = mHeightProvider;
        java.lang.Integer viewModelGridTopSpacingGetValue = null;
        androidx.lifecycle.LiveData<com.sybenia.shared.android.databinding.BackgroundInfo> viewModelBackgroundData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelConfigLoadingFinished = null;
        java.lang.Boolean viewModelConfigLoadingFinishedGetValue = null;
        com.sybenia.shared.android.databinding.BackgroundInfo viewModelBackgroundDataGetValue = null;
        com.ralleria.android.neutron.contentblocks.ContainerViewModel viewModel = mViewModel;

        // 0x37 covers the three LiveData bits plus the view-model and full-rebind bits. A change
        // to the height provider alone (0x8) skips every LiveData read.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: a gridTopSpacing change sets only 0x1, so just this block and the margin
            // adapter run; background and visibility are left as they were.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gridTopSpacing
                    viewModelGridTopSpacing = viewModel.getGridTopSpacing();
                }
                // This runs even when the LiveData is null, so a null view model removes the
                // earlier observer from slot 0.
                updateLiveDataRegistration(0, viewModelGridTopSpacing);

                // The value stays null if there is no LiveData or it has not been set yet, and the
                // adapter then receives null.
                if(viewModelGridTopSpacing != null) {
                    // read viewModel.gridTopSpacing.getValue()
                    viewModelGridTopSpacingGetValue = viewModelGridTopSpacing.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.backgroundData
                    viewModelBackgroundData = viewModel.getBackgroundData();
                }
                // Slot 1 pairs with case 1 in onFieldChange, which sets bit 0x2.
                updateLiveDataRegistration(1, viewModelBackgroundData);

                if(viewModelBackgroundData != null) {
                    // read viewModel.backgroundData.getValue()
                    viewModelBackgroundDataGetValue = viewModelBackgroundData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.configLoadingFinished
                    viewModelConfigLoadingFinished = viewModel.getConfigLoadingFinished();
                }
                // Slot 2 pairs with case 2 in onFieldChange, which sets bit 0x4.
                updateLiveDataRegistration(2, viewModelConfigLoadingFinished);

                if(viewModelConfigLoadingFinished != null) {
                    // read viewModel.configLoadingFinished.getValue()
                    viewModelConfigLoadingFinishedGetValue = viewModelConfigLoadingFinished.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The top margin of the contentblocks frame follows gridTopSpacing. How a null value
            // is handled is left to the adapter.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTop(this.contentblocks, viewModelGridTopSpacingGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The visibility of the same frame follows configLoadingFinished, which can also be
            // null here.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.contentblocks, viewModelConfigLoadingFinishedGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The background is applied to the root coordinator layout, not to the frame.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._backgroundInfo(this.mboundView0, viewModelBackgroundDataGetValue);
        }
        // Only a new view model or a full rebind forwards it. LiveData changes alone leave the
        // included bindings' view model untouched.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
            this.mboundView11.setViewModel(viewModel);
        }
        // 0x28 means a new height provider or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView01.setHeightProvider(heightProvider);
            this.mboundView02.setHeightProvider(heightProvider);
            this.mboundView11.setHeightProvider(heightProvider);
        }
        // Included bindings run after their variables are set, so they see the values pushed
        // earlier in this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.gridTopSpacing
        flag 1 (0x2L): viewModel.backgroundData
        flag 2 (0x4L): viewModel.configLoadingFinished
        flag 3 (0x8L): heightProvider
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
