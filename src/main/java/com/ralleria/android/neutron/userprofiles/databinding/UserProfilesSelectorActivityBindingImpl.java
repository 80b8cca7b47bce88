/*
 * Keeps the selector activity's error dialog in step with an ErrorViewModelDelegate. The
 * delegate's showErrorDialog and dialogConfig LiveData are observed as local fields 0 and 1. A
 * change in either one marks its dirty bit through onFieldChange, and executeBindings then
 * reapplies the part whose bits are set. Replacing the delegate sets bit 2 and invalidateAll sets
 * bit 3, and each of these rebinds both parts.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.BR;

/**
 * Binds user_profiles_selector_activity: the container of the selector fragment, the progress bar
 * and the error dialog of the screen's error delegate.
 */
public class UserProfilesSelectorActivityBindingImpl extends UserProfilesSelectorActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, mapBindings finds every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView3;

    public UserProfilesSelectorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root frame, 1 the container, 2 the progress bar, and 3 the dialog
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserProfilesSelectorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData the dialog observes. The container and progress
        // bar are stored as fields but are not bound in executeBindings.
        super(bindingComponent, root, 2, (android.widget.FrameLayout) bindings[1], (android.widget.ProgressBar) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[3];
        this.mboundView3.setTag(null);
        this.container.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 alone and replaces any other bits. Bit 3 lies inside both masks,
                // 0xd and 0xe, so both parts rebind.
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
        // Any other id returns false and leaves the delegate unchanged.
        if (BR.errorViewModel == variableId) {
            setErrorViewModel((com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate ErrorViewModel) {
        // Bit 2 lies in both masks. The next rebind therefore re-reads both LiveData from the new
        // delegate and moves the observers off the old ones.
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; a change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            // Example: a new dialogConfig value arrives as localFieldId 1 and sets 0x2. Returning
            // true schedules a rebind, in which only the dialog config part runs, because 0x2 &
            // 0xd is 0.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock. A change that arrives afterwards
            // schedules a further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel = mErrorViewModel;

        // 0xd = invalidateAll | errorViewModel | errorViewModel.getShowErrorDialog.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no delegate, ld stays null, the observation in slot 0 is dropped, and the
            // dialog view receives null visibility.
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (errorViewModel != null) {
                ld = errorViewModel.getShowErrorDialog();
            }
            // Registering before reading the value means the next value posted to this LiveData
            // marks field 0 again.
            updateLiveDataRegistration(0, ld);
            // getValue() is null until the first value is set, and the adapter receives that null
            // as it is.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, ld != null ? ld.getValue() : null);
        }

        // 0xe = invalidateAll | errorViewModel | errorViewModel.getDialogConfig.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> ld = null;
            if (errorViewModel != null) {
                ld = errorViewModel.getDialogConfig();
            }
            updateLiveDataRegistration(1, ld);
            // The delegate is passed along so the dialog's actions can call back into it. Both the
            // config and the delegate may be null.
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView3, ld != null ? ld.getValue() : null, errorViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel.getShowErrorDialog
        flag 1 (0x2L): errorViewModel.getDialogConfig
        flag 2 (0x4L): errorViewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
