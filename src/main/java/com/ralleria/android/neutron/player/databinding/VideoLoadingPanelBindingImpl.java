/*
 * Concrete binding for the loading panel: it maps the root FrameLayout and the back button, and
 * each binding pass sets or clears the button's click listener from the current view model.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and applies them, so several changes made between
 * passes are handled in one pass.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;

/**
 * The loading panel's back button leaves the screen through the view model, so the screen can be
 * left before the video has loaded.
 */
public class VideoLoadingPanelBindingImpl extends VideoLoadingPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views: both views are found through their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VideoLoadingPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root FrameLayout, slot 1 the back
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoLoadingPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            );
        // Clears the tag once the view is mapped, so it no longer matches this binding's lookup.
        this.loadingBackButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even without a view model; the listener then starts as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit, and the 0x3 mask in
                // executeBindings includes it, so the listener is rebuilt.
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
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than BR.viewModel, so the caller can tell this layout
            // has no such variable.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending full refresh is kept alongside the view-model change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes nothing, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock means a setViewModel during the pass sets a fresh bit
            // and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The lambda captures this local, so a later setViewModel only takes effect when the next
        // pass replaces the listener; a null view model removes it.
        final VideoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The back button takes the same path as the in-player back button.
            this.loadingBackButton.setOnClickListener(viewModel != null ? v -> viewModel.onBackButtonClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
