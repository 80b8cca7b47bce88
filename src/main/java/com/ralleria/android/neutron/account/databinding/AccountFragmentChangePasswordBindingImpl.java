/*
 * Keeps the change-password screen's views in step with a ChangePasswordViewModel and an
 * ErrorViewModelDelegate. Setting a variable, or a new value in one of the seven observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits and updates only the views whose masks match. Three text watchers share one listener
 * factory that writes each password field back to its LiveData. The included toolbar and
 * loading-indicator bindings share invalidation, lifecycle owner and execution with this binding.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.ralleria.android.neutron.account.BR;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm;
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordViewModel;
import com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding;
import com.ralleria.android.neutron.commons.ui.DialogShowingView;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.sybenia.shared.livedata.NonNullMutableLiveData;

/**
 * Binds account_fragment_change_password: the three password fields (two-way, to the view model's
 * LiveData), the description, the field errors, the submit button, the toolbar, the loading
 * indicator and the error dialog.
 */
public class AccountFragmentChangePasswordBindingImpl extends AccountFragmentChangePasswordBinding {

    /**
     * Included layouts under the root; mapBindings places their bindings in slots 8 and 9 of the
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and the loading indicator are included under the root, in slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"commons_toolbar", "account_loading_indicator"},
            new int[] {8, 9},
            new int[] {com.ralleria.android.neutron.commons.R.layout.commons_toolbar,
                com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        // Null because no view is bound by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final TextInputEditText mboundView2;
    /**
     * Inputs mboundView2, mboundView3 and mboundView4 carry the current, new and confirmation
     * password, in that order.
     */
    @NonNull
    private final TextInputEditText mboundView3;
    @NonNull
    private final TextInputEditText mboundView4;
    @NonNull
    private final AccountForm mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    /**
     * Error dialog filled from errorViewModel.
     */
    @NonNull
    private final DialogShowingView mboundView7;
    @NonNull
    private final CommonsToolbarBinding mboundView01;
    @NonNull
    private final AccountLoadingIndicatorBinding mboundView02;
    // variables
    private BindingActionImpl mViewModelOnBackPressedAction;
    /**
     * Created on first use and then reused, re-pointed at each new view model when flag 8 or 9 is
     * rebound.
     */
    private BindingActionImpl1 mViewModelOnChangePasswordAction;
    // listeners
    private final InverseBindingListener mboundView2androidTextAttrChanged = passwordListener(0);
    private final InverseBindingListener mboundView3androidTextAttrChanged = passwordListener(1);
    private final InverseBindingListener mboundView4androidTextAttrChanged = passwordListener(2);

    /**
     * Inverse of viewModel.currentPassword, newPassword and confirmPassword: the typed text is set
     * on the matching LiveData.
     */
    private InverseBindingListener passwordListener(final int field) {
        return new InverseBindingListener() {
            @Override
            public void onChange() {
                ChangePasswordViewModel viewModel = mViewModel;
                // Typed text is not kept while no view model is set.
                if (viewModel == null) {
                    return;
                }
                // Field 1, for example, selects mboundView3 and getNewPassword, so typing in the
                // second input updates newPassword.
                TextInputEditText input = field == 0 ? mboundView2 : field == 1 ? mboundView3 : mboundView4;
                NonNullMutableLiveData<String> target = field == 0 ? viewModel.getCurrentPassword()
                    : field == 1 ? viewModel.getNewPassword() : viewModel.getConfirmPassword();
                // Setting the LiveData marks that field's flag and sets the same text back, which
                // TextViewBindingAdapter.setText skips when unchanged.
                target.setValue(TextViewBindingAdapter.getTextString(input));
            }
        };
    }

    public AccountFragmentChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 10 bound objects: 8 views in slots 0 to 7 and the two included
        // bindings in slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountFragmentChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared as each view is taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AccountForm) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (DialogShowingView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView01 = (CommonsToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (AccountLoadingIndicatorBinding) bindings[9];
        // Child bindings registered here are rebound through executeBindingsOn at the end of each
        // pass.
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // The first pass is a full rebind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 on its own reaches every update block, since each mask in executeBindings
                // includes 0x200.
                mDirtyFlags = 0x200L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when an included binding has its own unbound changes.
        return mboundView01.hasPendingBindings() || mboundView02.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setters; returns false for ids this layout lacks, and a
        // value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.errorViewModel == variableId) {
            setErrorViewModel((ErrorViewModelDelegate) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorViewModel(@Nullable ErrorViewModelDelegate ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            // Flag 7 makes the next pass fetch and register both of errorViewModel's LiveData
            // again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 reruns the 0x37c lookup and rebuilds the description and the two actions
            // under 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings observe their LiveData under the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; its change marks bit n.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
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
        // Reading and clearing together under the lock leaves changes made during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModelDelegate errorViewModel = mErrorViewModel;
        ChangePasswordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> errorViewModelDialogConfig = null;
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig errorViewModelDialogConfigGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> errorViewModelShowErrorDialog = null;
        java.lang.Boolean errorViewModelShowErrorDialogGetValue = null;
        NonNullMutableLiveData<String> viewModelCurrentPassword = null;
        NonNullMutableLiveData<String> viewModelNewPassword = null;
        NonNullMutableLiveData<String> viewModelConfirmPassword = null;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> viewModelValidationError = null;
        com.ralleria.android.neutron.auth.usecase.commons.ValidationError viewModelValidationErrorGetValue = null;
        androidx.lifecycle.LiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>> viewModelChangePasswordState = null;
        com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError> viewModelChangePasswordStateGetValue = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelDescription = null;
        BindingActionImpl viewModelOnBackPressedAction = null;
        BindingActionImpl1 viewModelOnChangePasswordAction = null;

        // 0x281 = invalidateAll | errorViewModel | errorViewModel.dialogConfig.
        if ((dirtyFlags & 0x281L) != 0) {
            if (errorViewModel != null) {
                errorViewModelDialogConfig = errorViewModel.getDialogConfig();
            }
            // Replaces whatever LiveData id 0 watched before, so a new errorViewModel stops
            // updates from the previous one.
            updateLiveDataRegistration(0, errorViewModelDialogConfig);
            if (errorViewModelDialogConfig != null) {
                errorViewModelDialogConfigGetValue = errorViewModelDialogConfig.getValue();
            }
        }
        // 0x282 = invalidateAll | errorViewModel | errorViewModel.showErrorDialog.
        if ((dirtyFlags & 0x282L) != 0) {
            if (errorViewModel != null) {
                errorViewModelShowErrorDialog = errorViewModel.getShowErrorDialog();
            }
            updateLiveDataRegistration(1, errorViewModelShowErrorDialog);
            if (errorViewModelShowErrorDialog != null) {
                errorViewModelShowErrorDialogGetValue = errorViewModelShowErrorDialog.getValue();
            }
        }
        // 0x37c = invalidateAll | viewModel | each of its LiveData.
        if ((dirtyFlags & 0x37cL) != 0) {
            if (viewModel != null) {
                viewModelCurrentPassword = viewModel.getCurrentPassword();
                viewModelNewPassword = viewModel.getNewPassword();
                viewModelConfirmPassword = viewModel.getConfirmPassword();
                viewModelValidationError = viewModel.getValidationError();
                viewModelChangePasswordState = viewModel.getChangePasswordState();
                // Description and actions depend only on the view model object, so a single
                // LiveData change leaves them as they are.
                if ((dirtyFlags & 0x300L) != 0) {
                    viewModelDescription = viewModel.getDescription();
                    viewModelOnBackPressedAction = (((mViewModelOnBackPressedAction == null) ? (mViewModelOnBackPressedAction = new BindingActionImpl()) : mViewModelOnBackPressedAction).setValue(viewModel));
                    viewModelOnChangePasswordAction = (((mViewModelOnChangePasswordAction == null) ? (mViewModelOnChangePasswordAction = new BindingActionImpl1()) : mViewModelOnChangePasswordAction).setValue(viewModel));
                }
            }
            // Registered even with a null view model, which removes the previous view model's
            // observations under these ids.
            updateLiveDataRegistration(2, viewModelCurrentPassword);
            updateLiveDataRegistration(3, viewModelNewPassword);
            updateLiveDataRegistration(4, viewModelConfirmPassword);
            updateLiveDataRegistration(5, viewModelValidationError);
            updateLiveDataRegistration(6, viewModelChangePasswordState);
            if (viewModelValidationError != null) {
                viewModelValidationErrorGetValue = viewModelValidationError.getValue();
            }
            if (viewModelChangePasswordState != null) {
                viewModelChangePasswordStateGetValue = viewModelChangePasswordState.getValue();
            }
        }
        // Constant resources and the text watchers, set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView01.setColor(getColorFromResource(this.mboundView0, com.ralleria.android.neutron.account.R.color.colorUI03));
            this.mboundView01.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_change_password_title));
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView1, viewModelDescription);
            this.mboundView01.setOnBackPressed(viewModelOnBackPressedAction);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView6, viewModelOnChangePasswordAction, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Each input reads its LiveData directly; a null view model empties all three.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCurrentPassword != null ? viewModelCurrentPassword.getValue() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelNewPassword != null ? viewModelNewPassword.getValue() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelConfirmPassword != null ? viewModelConfirmPassword.getValue() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // Field errors come from the validation error value, or null when there is no view
            // model.
            com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountFormKt.error(this.mboundView5, viewModelValidationErrorGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The loading indicator shows only while the password-change state reports in
            // progress; a missing state hides it.
            this.mboundView02.setVisibleOrGone(viewModelChangePasswordStateGetValue != null ? viewModelChangePasswordStateGetValue.getInProgress() : false);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Error dialog visibility follows showErrorDialog, with null passed when no
            // errorViewModel is set.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView7, errorViewModelShowErrorDialogGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView7, errorViewModelDialogConfigGetValue, errorViewModel);
        }
        // Included bindings apply the colour, title, back action and visibility after this
        // binding's own updates.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * View model that invoke forwards the toolbar's back press to.
         */
        private ChangePasswordViewModel value;
        /**
         * Returns null for a null view model, so nothing is bound; otherwise returns this for
         * reuse.
         */
        public BindingActionImpl setValue(ChangePasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onBackPressed();
        }
    }
    /**
     * Submit action for the button, forwarding to onChangePassword on the stored view model.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private ChangePasswordViewModel value;
        public BindingActionImpl1 setValue(ChangePasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onChangePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel.dialogConfig
        flag 1 (0x2L): errorViewModel.showErrorDialog
        flag 2 (0x4L): viewModel.currentPassword
        flag 3 (0x8L): viewModel.newPassword
        flag 4 (0x10L): viewModel.confirmPassword
        flag 5 (0x20L): viewModel.validationError
        flag 6 (0x40L): viewModel.changePasswordState
        flag 7 (0x80L): errorViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
