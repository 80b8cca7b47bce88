/*
 * Binds a DownloadRowViewModel to a layout whose root FrameLayout holds one RecyclerView row. The
 * view model sits in observed slot 0, so its property callbacks pass through onFieldChange and set
 * dirty bits, while setViewModel sets bit 0x1 and invalidateAll sets only 0x8. executeBindings
 * takes and clears the bits under the lock, calls only the getters whose bits are set, then pushes
 * the values to the views. Bit 0x8 alone applies the item width, scroll-to-start and gap settings,
 * which come from resources. Every read and write of the dirty flags is synchronized on the
 * binding.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;

public class ContentblocksContainerDownloadRowBindingImpl extends ContentblocksContainerDownloadRowBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings collects only the tagged
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ContentblocksContainerDownloadRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: index 0 is the root FrameLayout and index 1 is the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerDownloadRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which updateRegistration(0, ...) uses for the view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then ties the root
        // view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so a full invalidation leaves only bit 0x8.
                // executeBindings includes 0x8 in every mask (0x9, 0xb, 0xd), so every getter is
                // re-read and every view updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the layout bit from invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.viewModel, which tells the caller that
        // this layout does not take that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so a model that has been replaced stops
        // triggering rebinds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views change on the next pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; callbacks for any other slot report no
                // change.
                return onChangeViewModel((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel ViewModel, int fieldId) {
        // A change to the whole object is treated like a new view model (bit 0x1), which re-reads
        // all three groups of getters.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.items) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.noPlaceholders) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: no debug description, no items or
        // binder, and noPlaceholders false.
        boolean noPlaceholdersViewModel = false;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.DownloadRowViewModel ViewModel = mViewModel;
        java.lang.String ViewModelContentDescriptionForDebug = null;
        java.util.List ViewModelItems = null;
        boolean intern = false;
        float ratioCalValue = 0f;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder ViewModelBinder = null;

        // 0xf covers all four bits. Each inner mask adds 0x1 and 0x8 to its property bit, so a new
        // or invalidated view model refreshes everything.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.contentDescriptionForDebug
                    ViewModelContentDescriptionForDebug = ViewModel.getContentDescriptionForDebug();
                }
            }

            // 0xd is 0x1 | 0x4 | 0x8: the view model was replaced, noPlaceholders changed, or a
            // full pass was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.noPlaceholders
                    noPlaceholdersViewModel = ViewModel.getNoPlaceholders();
                }
            }
            // 0xb is 0x1 | 0x2 | 0x8. Binder and items are read together because _bind takes both.
            if ((dirtyFlags & 0xbL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.binder
                    ViewModelBinder = ViewModel.getBinder();
                    // read ViewModel.items
                    ViewModelItems = ViewModel.getItems();
                }
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._contentDescForDebug(this.mboundView0, ViewModelContentDescriptionForDebug);
        }
        // Runs only on a full invalidation, since nothing else sets 0x8. These values come from
        // resources, not from the view model.
        if ((dirtyFlags & 0x8L) != 0) {

                // share of the row width left for one item after the spacings around lineSize items
                ratioCalValue = (float) ((1.0 - ((float) this.mboundView1.getResources().getInteger(com.ralleria.android.neutron.contentblocks.R.integer.six_items_grid_line_size) + 1.0) * this.mboundView1.getResources().getFraction(com.ralleria.android.neutron.contentblocks.R.fraction.grid_cell_spacing, 1, 1)) / (float) this.mboundView1.getResources().getInteger(com.ralleria.android.neutron.contentblocks.R.integer.six_items_grid_line_size));
                // Worked example with a line size of 6 and a spacing fraction of 0.02: (1 - 7 ×
                // 0.02) / 6 = 0.86 / 6 ≈ 0.143 of the row width per item.
                com.ralleria.android.neutron.contentblocks.extension.RecyclerViewExtensionsKt._setRowItemWidthScreenFraction(this.mboundView1, ((float) (ratioCalValue)));
                intern = true;

                com.ralleria.android.neutron.commons.ui.kids.ScrollBlockingLayoutManagerKt.scrollToStartOnItemAdded(this.mboundView1, intern);
                // set items margin

                ratioCalValue = (0.5f * ((float) (this.mboundView1.getResources().getFraction(com.ralleria.android.neutron.contentblocks.R.fraction.grid_cell_spacing, 1, 1))));

                // The same variable is reused and now holds half the spacing fraction; a spacing
                // of 0.02 gives 0.01. It is passed with a null first argument.
                com.ralleria.android.neutron.commons.ui.binding.RecyclerViewBindingKt._itemsHorizontalGapAndMargins(this.mboundView1, null, ((float) (ratioCalValue)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model noPlaceholders stays false, so scrolling stays disabled
                // until a model that reports true is bound.
                com.ralleria.android.neutron.commons.ui.kids.ScrollBlockingLayoutManagerKt.setScrollEnabled(this.mboundView1, noPlaceholdersViewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // Binder and items are both null when the view model is null.
                com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.mboundView1, ViewModelBinder, ViewModelItems, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel.noPlaceholders
        flag 3 (0x8L): null
    flag mapping end*/
}
