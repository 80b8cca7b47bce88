/*
 * Binds an AccountDetailsViewModel to the device management row: the root's visibility comes from
 * getDeviceManagementVisible, and the button's click calls onDeviceManagementClicked. It tracks no
 * observable fields, so only setViewModel (bit 0) and invalidateAll (bit 1) mark it dirty.
 * executeBindings refreshes both views whenever either bit is set. When embedded, the account
 * management binding calls setViewModel and executes this binding inside its own pass.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.BR;

/**
 * Binds account_fragment_details_device_management: the row shows only where device concurrency is
 * enabled, and its button opens device management.
 */
public class AccountFragmentDetailsDeviceManagementBindingImpl extends AccountFragmentDetailsDeviceManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings only collects the two tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 in the bindings array; slot 0 is the row itself.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    private BindingActionImpl mViewModelOnDeviceManagementClickedAction;

    public AccountFragmentDetailsDeviceManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root row and 1 for the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountFragmentDetailsDeviceManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because getDeviceManagementVisible is read as a plain value. Later
        // changes inside the view model are not observed and appear only after setViewModel or
        // invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs before any view model is set, so the first pass hides or shows the row from a null
        // value and sets no action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask of both sections, so a full invalidation refreshes
                // both visibility and action.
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
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 triggers the same two sections. Example: setViewModel(null) sets 0x1, and the
            // next pass gives the visibility adapter null and the button no action.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass instead of running it. When embedded, the parent binding executes it.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a setter that runs during the pass leaves fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Reads the getter once per pass; with no view model, the adapter receives null.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, viewModel != null ? viewModel.getDeviceManagementVisible() : null);
        }

        // viewModel::onDeviceManagementClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl ViewModelOnDeviceManagementClickedActionValue = null;
            if (viewModel != null) {
                // The action object is created at most once and then pointed at the current view
                // model.
                ViewModelOnDeviceManagementClickedActionValue = (((mViewModelOnDeviceManagementClickedAction == null) ? (mViewModelOnDeviceManagementClickedAction = new BindingActionImpl()) : mViewModelOnDeviceManagementClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView1, ViewModelOnDeviceManagementClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value) {
            this.value = value;
            // A null view model gives null back, so the button never holds an action without a
            // view model.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Calls the view model that was stored by the most recent pass with a non-null view
            // model.
            this.value.onDeviceManagementClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
