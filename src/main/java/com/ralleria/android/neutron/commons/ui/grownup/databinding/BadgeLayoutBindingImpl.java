/*
 * Keeps the badge TextView in step with a BadgeViewModel using four dirty bits. setViewModel sets
 * 0x4, a change in either LiveData reaches onFieldChange and sets 0x1 or 0x2, and invalidateAll
 * sets 0x8. executeBindings takes the bits, re-reads the LiveData whose mask matches, registers
 * them as observed fields 0 and 1, and writes the visibility and the text. Replacing the view
 * model therefore moves the observers to the new model's LiveData on the next pass.
 */
package com.ralleria.android.neutron.commons.ui.grownup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.grownup.BR;
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds badge_layout: the badge view shows viewModel.badgeText and is visible while
 * viewModel.badgeVisibility is true. Both LiveData values are observed (local fields 0 and 1).
 */
public class BadgeLayoutBindingImpl extends BadgeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public BadgeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: slot 0, the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BadgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: badgeVisibility (0) and badgeText (1).
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings reads both LiveData and registers
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits in both masks, 0xd and 0xe, so a full invalidation refetches both
                // LiveData and rebinds the visibility and the text.
                mDirtyFlags = 0x8L;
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
            setViewModel((BadgeViewModel) variable);
        }
        else {
            // Unknown ids return false; a value that is not a BadgeViewModel fails the cast with
            // ClassCastException.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BadgeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model rebinds the visibility and the text
            // and moves both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the indexes used in executeBindings; an unknown index returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBadgeVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBadgeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBadgeVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBadgeVisibility, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true lets the base class request a rebind,
        // which then finds bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeText(androidx.lifecycle.LiveData<java.lang.String> ViewModelBadgeText, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing under one lock means a change during this pass sets a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBadgeVisibility = null;
        java.lang.Boolean viewModelBadgeVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBadgeText = null;
        java.lang.String viewModelBadgeTextGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: only badgeText changed, so dirtyFlags is 0x2. 0x2 & 0xd is zero and the
            // visibility block is skipped, while 0x2 & 0xe is nonzero and the text is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelBadgeVisibility = viewModel.getBadgeVisibility();
                    }
                    // Index 0 now observes this LiveData; a null one, as when there is no view
                    // model, removes the observer.
                    updateLiveDataRegistration(0, viewModelBadgeVisibility);
                    if (viewModelBadgeVisibility != null) {
                        // getValue is null before the LiveData holds a value; safeUnbox below maps
                        // that null to false.
                        viewModelBadgeVisibilityGetValue = viewModelBadgeVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelBadgeText = viewModel.getBadgeText();
                    }
                    updateLiveDataRegistration(1, viewModelBadgeText);
                    if (viewModelBadgeText != null) {
                        viewModelBadgeTextGetValue = viewModelBadgeText.getValue();
                    }
            }
        }
        // The badge stays hidden until badgeVisibility holds true.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(viewModelBadgeVisibilityGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null text, from a missing view model or an empty LiveData, leaves the TextView
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelBadgeTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.badgeVisibility
        flag 1 (0x2L): viewModel.badgeText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
