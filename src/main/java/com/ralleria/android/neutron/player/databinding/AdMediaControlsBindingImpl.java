/*
 * Drives the visibility of three ad views from a single view model. setViewModel sets bit 0x1 and
 * schedules a rebind. executeBindings then reads the three boolean getters once and applies
 * setVisibleOrGone to each view. Nothing is observed, so when those values change inside the view
 * model, the views update only after setViewModel or invalidateAll runs again.
 */
package com.ralleria.android.neutron.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.player.BR;
import com.ralleria.android.neutron.player.R;
import com.ralleria.android.neutron.player.VideoViewModel;

/**
 * Shows or hides the ad countdown, the ad count and the learn-more background from the view model's
 * fixed flags; without a view model all three are gone. The frame itself is shown by the presenter.
 */
public class AdMediaControlsBindingImpl extends AdMediaControlsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The learn-more text view is found by id and gets index 4. mapBindings fills indices 0 to
        // 3 from the binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controls_ad_learn_more, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AdMediaControlsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 time remaining, 2 ad count, 3 learn-more background,
        // and 4 learn-more text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdMediaControlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means no observable is registered, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.controlsAdCount.setTag(null);
        this.controlsAdLearnMoreBackground.setTag(null);
        this.controlsAdTimeRemaining.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs even without a view model
                // and passes false to all three views.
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
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = mViewModel;
        // The defaults are false, so with a null view model every view gets false.
        boolean viewModelAdCountDownVisible = false;
        boolean viewModelAdIndicatorVisible = false;
        boolean viewModelLearnMoreBackgroundVisible = false;

        // Either bit triggers the full update: 0x1 after setViewModel, 0x2 after invalidateAll.
        // All three getters are read together in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAdCountDownVisible = viewModel.getAdCountDownVisible();
                viewModelAdIndicatorVisible = viewModel.getAdIndicatorVisible();
                viewModelLearnMoreBackgroundVisible = viewModel.getLearnMoreBackgroundVisible();
            }
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsAdTimeRemaining, viewModelAdCountDownVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsAdCount, viewModelAdIndicatorVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.controlsAdLearnMoreBackground, viewModelLearnMoreBackgroundVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
