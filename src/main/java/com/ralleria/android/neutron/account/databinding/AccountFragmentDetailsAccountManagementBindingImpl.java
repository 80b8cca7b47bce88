/*
 * Pushes an AccountDetailsViewModel into the account management views: the email text, the loading
 * spinner, the resend button's visibility, three button actions and the nested device management
 * binding. Setters and LiveData changes only set bits in mDirtyFlags under the instance lock and
 * schedule a rebind. executeBindings later takes and clears those bits in one step and refreshes
 * only the sections whose masks they hit. Each LiveData is registered as a local field (0 email, 1
 * loading, 2 resend visibility) so its changes come back through onFieldChange. The nested binding
 * shares the view model and lifecycle owner, and it is flushed at the end of every pass.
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
 * Binds account_fragment_details_account_management: the account's e-mail with its loading spinner,
 * the edit e-mail, edit password and resend-instructions actions, and the device management row.
 */
public class AccountFragmentDetailsAccountManagementBindingImpl extends AccountFragmentDetailsAccountManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has seven slots, indices 0 to 6. Slot 6 holds the device management
        // layout included inside the root view at index 0, and it becomes a child binding rather
        // than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"account_fragment_details_device_management"},
            new int[] {6},
            new int[] {com.ralleria.android.neutron.account.R.layout.account_fragment_details_device_management});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Bound twice: its visibility follows isResendInstructionsVisible and its click runs
     * onResendInstructions, each refreshed under a different mask.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * A child binding, not a view; it gets the same view model and runs inside this binding's
     * pass.
     */
    @NonNull
    private final AccountFragmentDetailsDeviceManagementBinding mboundView6;
    // variables
    private BindingActionImpl mViewModelOnEditEmailAction;
    /**
     * The three action objects are created once and reused; later passes only swap the view model
     * they point to.
     */
    private BindingActionImpl1 mViewModelOnEditPasswordAction;
    private BindingActionImpl2 mViewModelOnResendInstructionsAction;

    public AccountFragmentDetailsAccountManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the seven objects that the private
        // constructor casts by index, so root must come from this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountFragmentDetailsAccountManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the email, loading and resend-visibility LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The bound views carried tags as markers for mapBindings; each tag is cleared once its
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AccountFragmentDetailsDeviceManagementBinding) bindings[6];
        // Makes the child forward its rebind requests to this binding, so both are executed in one
        // pass.
        setContainedBinding(this.mboundView6);
        // Tags the root with this binding, so looking up the binding from the same view finds this
        // instance.
        setRootTag(root);
        // Runs before any view model is set, so the first pass fills every view, with null values
        // where the view model is missing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 (0x10) is set, but every section's mask contains 0x10, so all
                // sections run and all three LiveData are registered again.
                mDirtyFlags = 0x10L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's flags under the lock first, then the child's, so a pending
            // change in the device row alone still reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known here. Any other id returns false and leaves the binding
        // untouched.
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
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is enough on its own: every mask in executeBindings contains it, so a
            // new view model refreshes all sections, re-registers the LiveData and updates the
            // child.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it, so several setters called before the
        // next frame lead to one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner. LiveData registered by a binding is observed only while a
        // lifecycle owner is set, so without one the email and visibility never update after the
        // first pass.
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; a change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            // Example: a new email value arrives for local field 0 with BR._all. Bit 0x1 is set,
            // and the email section, whose mask 0x19 contains it, runs on the next pass. Other ids
            // or field numbers return false and change nothing.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class that this field changed, and the base class then
            // requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a change that arrives during the pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel viewModel = mViewModel;

        // 0x19 = invalidateAll | viewModel | viewModel.getEmailProvider.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.common.IText> ld = null;
            if (viewModel != null) {
                ld = viewModel.getEmailProvider();
            }
            // Replaces the observer on slot 0: the previous LiveData stops being watched and the
            // new one is observed. Passing null only drops the previous one.
            updateLiveDataRegistration(0, ld);
            // Passes the LiveData's value as it is right now; with no view model, or no value yet,
            // the text adapter receives null.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView1, ld != null ? ld.getValue() : null);
        }

        // 0x1a = invalidateAll | viewModel | viewModel.getLoadingForEmailVisible.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (viewModel != null) {
                ld = viewModel.getLoadingForEmailVisible();
            }
            updateLiveDataRegistration(1, ld);
            // Same pattern on slot 1: the spinner follows the current Boolean, or receives null
            // when there is no view model or no value.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, ld != null ? ld.getValue() : null);
        }

        // 0x1c = invalidateAll | viewModel | viewModel.isResendInstructionsVisible.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (viewModel != null) {
                ld = viewModel.isResendInstructionsVisible();
            }
            // Slot 2 drives only the resend button's visibility; its click action is refreshed
            // separately under mask 0x18.
            updateLiveDataRegistration(2, ld);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView5, ld != null ? ld.getValue() : null);
        }

        // viewModel::onEditEmail; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingActionImpl ViewModelOnEditEmailActionValue = null;
            if (viewModel != null) {
                // Example: after setViewModel(vm), dirtyFlags is 0x8, 0x8 & 0x18 is nonzero, and
                // the cached action now points to vm. A LiveData change alone (bits 0 to 2) leaves
                // the actions as they are.
                ViewModelOnEditEmailActionValue = (((mViewModelOnEditEmailAction == null) ? (mViewModelOnEditEmailAction = new BindingActionImpl()) : mViewModelOnEditEmailAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView3, ViewModelOnEditEmailActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onEditPassword; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingActionImpl1 ViewModelOnEditPasswordActionValue = null;
            if (viewModel != null) {
                ViewModelOnEditPasswordActionValue = (((mViewModelOnEditPasswordAction == null) ? (mViewModelOnEditPasswordAction = new BindingActionImpl1()) : mViewModelOnEditPasswordAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView4, ViewModelOnEditPasswordActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onResendInstructions; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingActionImpl2 ViewModelOnResendInstructionsActionValue = null;
            if (viewModel != null) {
                ViewModelOnResendInstructionsActionValue = (((mViewModelOnResendInstructionsAction == null) ? (mViewModelOnResendInstructionsAction = new BindingActionImpl2()) : mViewModelOnResendInstructionsAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView5, ViewModelOnResendInstructionsActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // The child receives the view model only when it changed or on invalidateAll; the child's
        // own flags then decide what it refreshes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView6.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this pass, so the device row is current when this
        // method returns.
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Replaced on every pass that sets the action, so the action always calls the latest view
         * model.
         */
        private com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value) {
            this.value = value;
            // The field is overwritten even for null, but the caller then gets no action to
            // attach.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Only handed out while value is non-null, so this calls the view model from the most
            // recent pass.
            this.value.onEditEmail();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onEditPassword();
        }
    }
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value;
        public BindingActionImpl2 setValue(com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onResendInstructions();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getEmailProvider
        flag 1 (0x2L): viewModel.getLoadingForEmailVisible
        flag 2 (0x4L): viewModel.isResendInstructionsVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
