/*
 * Binds a DownloadRowPlaceholderViewModel to the placeholder layout's ConstraintLayout root. It
 * sets the two guideline positions, the inner box's corner radius, the placeholder text and a
 * debug content description. The view model is not observed: there are no local field slots and
 * setViewModel never registers it. As a result, only replacing the view model (bit 0x1) or calling
 * invalidateAll (bit 0x2) triggers a rebind. executeBindings takes and clears the flags under the
 * lock, reads the message and debug description on either bit, and applies the resource-based
 * layout only on bit 0x2.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;

public class ContentblocksContainerDownloadRowPlaceholderBindingImpl extends ContentblocksContainerDownloadRowPlaceholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are placed by mapBindings at these fixed
        // indices, after the tagged views at 0 to 4.
        sViewsWithIds.put(com.ralleria.android.neutron.contentblocks.R.id.videoGameTileIcon, 5);
        sViewsWithIds.put(com.ralleria.android.neutron.contentblocks.R.id.downloadBadgeTopSpace, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContentblocksContainerDownloadRowPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the top guideline, 2 the bottom guideline, 3 the inner
        // box, 4 the placeholder text, and 5 and 6 the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerDownloadRowPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, which matches onFieldChange having no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Tags are cleared only on the views mapBindings found by tag. The two id-only views at
        // indices 5 and 6 are left as they are.
        this.bottomGuideline.setTag(null);
        this.innerBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pavPlaceholderText.setTag(null);
        this.topGuideline.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass also applies the layout settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, so a full invalidation leaves only bit 0x2. The 0x3 mask still
                // catches that bit for the text reads.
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
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowPlaceholderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowPlaceholderViewModel ViewModel) {
        // There is no updateRegistration call here, so later changes inside the same view model do
        // not cause a rebind; a new object has to be set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots, every callback returns false and sets no bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setViewModel that runs during this pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowPlaceholderViewModel ViewModel = mViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText ViewModelPlaceholderMessage = null;
        java.lang.String ViewModelDebugDescription = null;

        // With a null view model both values stay null, and the text and the description are bound
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (ViewModel != null) {
                    // read ViewModel.placeholderMessage
                    ViewModelPlaceholderMessage = ViewModel.getPlaceholderMessage();
                    // read ViewModel.debugDescription
                    ViewModelDebugDescription = ViewModel.getDebugDescription();
                }
        }
        // Only a full invalidation sets 0x2, so these resource values are applied once per
        // invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {

                // Both guidelines receive the same resource fraction. It is read with base 1, so
                // it stays a plain ratio.
                com.ralleria.android.neutron.commons.ui.binding.GuidelineBindingKt._setBottomGuidelinePositionLeavingVerticalSpaceFor(this.bottomGuideline, this.bottomGuideline.getResources().getFraction(com.ralleria.android.neutron.contentblocks.R.fraction.contentblocks_container_item_within_download_row_height, 1, 1));
                // Every argument except the corner-radius dimension, which getDimension returns in
                // pixels, is null.
                com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt._bindImageUrl(this.innerBox, null, null, null, null, null, null, null, this.innerBox.getResources().getDimension(com.ralleria.android.neutron.contentblocks.R.dimen.contentblocks_container_grid_cell_corner_radius), null, null, null, null, null);
                com.ralleria.android.neutron.commons.ui.binding.GuidelineBindingKt._setTopGuidelinePositionLeavingVerticalSpaceFor(this.topGuideline, this.topGuideline.getResources().getFraction(com.ralleria.android.neutron.contentblocks.R.fraction.contentblocks_container_item_within_download_row_height, 1, 1));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.mboundView0, ViewModelDebugDescription);
                // The message is an IText passed to _text unchanged; a null view model passes
                // null.
                com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.pavPlaceholderText, ViewModelPlaceholderMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
