/*
 * Binds the offline overlay layout to an optional cutout height provider and an optional container
 * view model. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and reruns only the matching
 * steps. The hasCutout value picks large or small dimension resources for the top margins of the
 * guideline and the badge, and offlineOverlayVisible shows or hides the whole root layout.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksContainerOfflineOverlayBindingImpl extends ContentblocksContainerOfflineOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups are used; all three views are found by mapBindings through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentblocksContainerOfflineOverlayBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three slots: 0 is the root ConstraintLayout, 1 the guideline view and 2
        // the badge image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerOfflineOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for hasCutout and 1 for offlineOverlayVisible,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // The tags used to locate the views are cleared once the views are held in fields.
        this.bottomGuideline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offlineBadgeImage.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first pass reads both values and writes
        // the margins and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of both masks 0x15 and 0x1a, so plain assignment already
                // refreshes everything.
                mDirtyFlags = 0x10L;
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
        // Any id other than heightProvider or viewModel returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (com.ralleria.android.neutron.contentblocks.BR.heightProvider == variableId) {
            setHeightProvider((com.sybenia.shared.android.ui.CutoutHeightProvider) variable);
        }
        else if (com.ralleria.android.neutron.contentblocks.BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.ContainerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider) {
        this.mHeightProvider = HeightProvider;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0x15, so a new provider recomputes the margins and leaves
            // the overlay visibility alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.contentblocks.BR.heightProvider);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.ContainerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x1a, so a new view model re-reads offlineOverlayVisible
            // without recomputing the margins.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ralleria.android.neutron.contentblocks.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeightProviderHasCutout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOfflineOverlayVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeightProviderHasCutout(androidx.lifecycle.LiveData<java.lang.Boolean> HeightProviderHasCutout, int fieldId) {
        // Only whole-value LiveData changes (BR._all) set bit 0x1, which reruns the margin step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineOverlayVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelOfflineOverlayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change made during the pass sets
        // fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider = mHeightProvider;
        com.ralleria.android.neutron.contentblocks.ContainerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> heightProviderHasCutout = null;
        java.lang.Boolean heightProviderHasCutoutGetValue = null;
        boolean heightProviderHasCutoutSafeUnbox = false;
        float offlineBadgeImageMarginTop = 0;
        float bottomGuidelineMarginTop = 0;
        java.lang.Boolean viewModelOfflineOverlayVisibleGetValue = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelOfflineOverlayVisible = null;

        // Mask 0x15 combines a hasCutout change (0x1), a new provider (0x4) and invalidate-all
        // (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (heightProvider != null) {
                    // read heightProvider.hasCutout
                    heightProviderHasCutout = heightProvider.getHasCutout();
                }
                // Registering slot 0 routes later hasCutout changes to onFieldChange case 0. Null
                // drops any earlier observer.
                updateLiveDataRegistration(0, heightProviderHasCutout);


                if (heightProviderHasCutout != null) {
                    // read heightProvider.hasCutout.getValue()
                    heightProviderHasCutoutGetValue = heightProviderHasCutout.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(heightProvider.hasCutout.getValue())
                heightProviderHasCutoutSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(heightProviderHasCutoutGetValue);
            if((dirtyFlags & 0x15L) != 0) {
                if(heightProviderHasCutoutSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read offlineBadgeImage.getResources().getDimension(heightProvider.hasCutout ? margin_top_large : margin_top_small)
                offlineBadgeImageMarginTop = offlineBadgeImage.getResources().getDimension(heightProviderHasCutoutSafeUnbox ? R.dimen.contentblocks_container_offline_badge_icon_margin_top_large : R.dimen.contentblocks_container_offline_badge_icon_margin_top_small);
                // read bottomGuideline.getResources().getDimension(heightProvider.hasCutout ? height_large : height_small)
                bottomGuidelineMarginTop = bottomGuideline.getResources().getDimension(heightProviderHasCutoutSafeUnbox ? R.dimen.contentblocks_container_offline_badge_height_large : R.dimen.contentblocks_container_offline_badge_height_small);
        }
        // Mask 0x1a combines a visibility change (0x2), a new view model (0x8) and invalidate-all
        // (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.offlineOverlayVisible
                    viewModelOfflineOverlayVisible = viewModel.getOfflineOverlayVisible();
                }
                // Slot 1 routes later offlineOverlayVisible changes to onFieldChange case 1; null
                // unregisters the earlier observer.
                updateLiveDataRegistration(1, viewModelOfflineOverlayVisible);


                if (viewModelOfflineOverlayVisible != null) {
                    // read viewModel.offlineOverlayVisible.getValue()
                    viewModelOfflineOverlayVisibleGetValue = viewModelOfflineOverlayVisible.getValue();
                }
        }
        // Margins are written under the same mask they were computed under, so the 0 defaults
        // never overwrite real margins.
        if ((dirtyFlags & 0x15L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTop(this.bottomGuideline, bottomGuidelineMarginTop);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTop(this.offlineBadgeImage, offlineBadgeImageMarginTop);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows or hides the whole overlay. The Boolean is null when no view model is set or
            // the LiveData has no value.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, viewModelOfflineOverlayVisibleGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heightProvider.hasCutout
        flag 1 (0x2L): viewModel.offlineOverlayVisible
        flag 2 (0x4L): heightProvider
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L), flag 7 (0x80L): !heightProvider.hasCutout
        flag 6 (0x40L), flag 8 (0x100L): heightProvider.hasCutout
    flag mapping end*/
}
