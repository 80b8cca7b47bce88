/*
 * Binds the download row layout: the constructor maps the inflated views into a five-slot array,
 * keeps the root, both guidelines and the two included child bindings, and sets all dirty flags
 * through invalidateAll. The mDirtyFlags bit mask records pending work, with 0x1 for a new view
 * model and 0x2 for a full invalidation. executeBindings reads and clears that mask under the
 * object lock. It places both guidelines from a fraction resource only on full invalidation,
 * passes the view model down to the included tile binding, and then flushes both children.
 * Lifecycle owner, invalidation and pending-binding checks are all forwarded to the two children.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.commons.ui.binding.GuidelineBindingKt;
import com.ralleria.android.neutron.contentblocks.BR;
import com.ralleria.android.neutron.contentblocks.R;

public class ContentblocksDownloadRowItemBindingImpl extends ContentblocksDownloadRowItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots matches the count passed to mapBindings: root at 0, top guideline at 1,
        // bottom guideline at 2, and the two includes at 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off the root view (index 0), and their child bindings land in slots 3
        // and 4 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"contentblocks_container_video_game_tile", "contentblocks_container_title"},
            new int[] {3, 4},
            new int[] {R.layout.contentblocks_container_video_game_tile,
                R.layout.contentblocks_container_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBinding mboundView01;
    @NonNull
    private final com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding mboundView02;

    public ContentblocksDownloadRowItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills the array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentblocksDownloadRowItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, slot 0, which updateRegistration uses for the view model;
        // bindings[2] becomes bottomGuideline and bindings[1] becomes topGuideline.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // The tags only served to locate views during mapping, so they are cleared once each view
        // has been captured.
        this.bottomGuideline.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBinding) bindings[3];
        // Registering the child makes it part of this binding, so it can be invalidated and
        // flushed from here.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.topGuideline.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass sees a full invalidation once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending 0x1 bit is dropped, which is harmless
                // because executeBindings tests the mask against 0x3 for the view model. For
                // example, 0x2 & 0x3 = 0x2 is non-zero, so the tile child still receives the view
                // model.
                mDirtyFlags = 0x2L;
        }
        // Children are invalidated as well so their own expressions are reapplied on the next
        // pass.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs the lock; the children keep their own state and are checked
        // outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Only BR.viewModel is accepted, and any other id returns false so the caller knows this
        // layout lacks that variable. A value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel ViewModel) {
        // Moves the observer in slot 0 to the new view model, so notifications from the old one
        // stop; a null argument leaves the slot with nothing to observe.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any full-invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other id is reported as causing no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel ViewModel, int fieldId) {
        // Only a change to the whole object marks this binding dirty; a change to a single
        // property id returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel viewModel = mViewModel;
        float bottomGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11 = 0f;
        float topGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11 = 0f;

        // The guidelines depend only on a resource, so they are positioned on full invalidation
        // (0x2) and not when only the view model changes (0x1).
        if ((dirtyFlags & 0x2L) != 0) {

                // getFraction with base 1 and pbase 1 returns the raw fraction; for example, a
                // resource of 40% would yield 0.4f. The top guideline below reads the same
                // resource, so both get the same value.
                bottomGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11 = bottomGuideline.getResources().getFraction(R.fraction.contentblocks_container_item_within_download_row_height, 1, 1);

                topGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11 = topGuideline.getResources().getFraction(R.fraction.contentblocks_container_item_within_download_row_height, 1, 1);

                GuidelineBindingKt._setBottomGuidelinePositionLeavingVerticalSpaceFor(this.bottomGuideline, bottomGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11);
                GuidelineBindingKt._setTopGuidelinePositionLeavingVerticalSpaceFor(this.topGuideline, topGuidelineResourcesGetFractionRContentblocksContainerItemWithinDownloadRowHeight11);
        }
        // 0x3 matches either a new view model or a full invalidation, so the tile child receives
        // the current value in both cases.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView01.setViewModel(viewModel);
        }
        // Both children are flushed on every pass, even when this binding had no dirty bits of its
        // own, so any updates pending in them are applied.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
