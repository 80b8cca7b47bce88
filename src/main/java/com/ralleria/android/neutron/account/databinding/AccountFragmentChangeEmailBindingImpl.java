/*
 * Keeps the change-e-mail screen's views in step with a ChangeEmailViewModel and an
 * ErrorViewModelDelegate. Setting either variable, or a new value in one of the seven LiveData it
 * observes, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose masks intersect them. Typing in the
 * e-mail field flows the other way, through an inverse listener that writes the text back into
 * viewModel.email. The included toolbar and loading-indicator bindings are invalidated, given the
 * lifecycle owner and executed together with this binding.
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
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.ralleria.android.neutron.account.BR;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm;
import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailViewModel;
import com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding;
import com.ralleria.android.neutron.commons.ui.DialogShowingView;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.sybenia.shared.livedata.NonNullMutableLiveData;

/**
 * Binds account_fragment_change_email: the e-mail field (two-way, to viewModel.email), the
 * description, the field errors, the submit button, the toolbar, the loading indicator, the error
 * dialog and the confirmation dialog.
 */
public class AccountFragmentChangeEmailBindingImpl extends AccountFragmentChangeEmailBinding {

    /**
     * Lists the layouts included directly under the root; mapBindings uses it to put their
     * bindings into the bindings array at the given slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and the loading indicator are included under the root, in slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"commons_toolbar", "account_loading_indicator"},
            new int[] {7, 8},
            new int[] {com.ralleria.android.neutron.commons.R.layout.commons_toolbar,
                com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        // Null because every bound view is reached through the tagged bindings array, not looked
        // up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * E-mail input: executeBindings sets its text from viewModel.email, and
     * mboundView2androidTextAttrChanged writes typed text back to it.
     */
    @NonNull
    private final TextInputEditText mboundView2;
    @NonNull
    private final AccountForm mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Error dialog, shown and filled from errorViewModel.
     */
    @NonNull
    private final DialogShowingView mboundView5;
    /**
     * Confirmation dialog, shown and filled from the view model's confirmation LiveData.
     */
    @NonNull
    private final DialogShowingView mboundView6;
    @NonNull
    private final CommonsToolbarBinding mboundView01;
    @NonNull
    private final AccountLoadingIndicatorBinding mboundView02;
    // variables
    private BindingActionImpl mViewModelOnBackPressedAction;
    /**
     * Action objects are created on first use and then reused, re-pointed at the current view
     * model whenever flag 8 or 9 is rebound.
     */
    private BindingActionImpl1 mViewModelOnSubmitPressedAction;
    // listeners
    private final InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            ChangeEmailViewModel viewModel = mViewModel;
            // Without a view model the typed text is not stored anywhere.
            if (viewModel != null) {
                // Setting the LiveData marks flag 2, which sets the field's text again;
                // TextViewBindingAdapter.setText leaves the field alone when the text is
                // unchanged, so this round trip does not loop.
                viewModel.getEmail().setValue(TextViewBindingAdapter.getTextString(mboundView2));
            }
        }
    };

    /**
     * mapBindings collects the 9 bound objects under root, 7 views in slots 0 to 6 and 2 included
     * bindings in slots 7 and 8, for the private constructor.
     */
    public AccountFragmentChangeEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccountFragmentChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields match ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once it has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AccountForm) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (DialogShowingView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (DialogShowingView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView01 = (CommonsToolbarBinding) bindings[7];
        // Registering the included binding as a child lets this binding drive its rebinds.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (AccountLoadingIndicatorBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // Starting with a full rebind gives every view its first values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: flag 9 alone is enough, because every mask
                // tested in executeBindings contains 0x200.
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
        // Also pending when an included binding still has changes of its own.
        return mboundView01.hasPendingBindings() || mboundView02.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by BR id to its typed setter and returns false for an id this layout
        // does not declare; a value of the wrong type for a known id fails in the cast.
        boolean variableSet = true;
        if (BR.errorViewModel == variableId) {
            setErrorViewModel((ErrorViewModelDelegate) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ChangeEmailViewModel) variable);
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
            // Flag 7 selects both errorViewModel blocks, 0x281 and 0x282, so its two LiveData are
            // fetched and registered again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChangeEmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 8 selects the 0x37c lookup and the 0x300 block, which rebuilds the description
            // and both actions.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData follow the same lifecycle.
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
        // Taking and clearing the flags together under the lock means a change that arrives during
        // binding sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorViewModelDelegate errorViewModel = mErrorViewModel;
        ChangeEmailViewModel viewModel = mViewModel;
        LiveData<DialogUiConfig> errorViewModelDialogConfig = null;
        DialogUiConfig errorViewModelDialogConfigGetValue = null;
        LiveData<java.lang.Boolean> errorViewModelShowErrorDialog = null;
        java.lang.Boolean errorViewModelShowErrorDialogGetValue = null;
        NonNullMutableLiveData<String> viewModelEmail = null;
        LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> viewModelValidationError = null;
        com.ralleria.android.neutron.auth.usecase.commons.ValidationError viewModelValidationErrorGetValue = null;
        LiveData<? extends com.quadafen.util.OperationState<?, ?>> viewModelChangeEmailState = null;
        com.quadafen.util.OperationState<?, ?> viewModelChangeEmailStateGetValue = null;
        LiveData<java.lang.Boolean> viewModelIsConfirmationVisible = null;
        LiveData<DialogUiConfig> viewModelConfirmationDialogConfig = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelDescription = null;
        BindingActionImpl viewModelOnBackPressedAction = null;
        BindingActionImpl1 viewModelOnSubmitPressedAction = null;

        // 0x281 = invalidateAll | errorViewModel | errorViewModel.dialogConfig.
        if ((dirtyFlags & 0x281L) != 0) {
            if (errorViewModel != null) {
                errorViewModelDialogConfig = errorViewModel.getDialogConfig();
            }
            // Registration under id 0 replaces whatever LiveData that id watched before, so
            // swapping errorViewModel stops updates from the old one.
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
                viewModelEmail = viewModel.getEmail();
                viewModelValidationError = viewModel.getValidationError();
                viewModelChangeEmailState = viewModel.getChangeEmailState();
                viewModelIsConfirmationVisible = viewModel.isConfirmationVisible();
                viewModelConfirmationDialogConfig = viewModel.getConfirmationDialogConfig();
                // Description and actions depend only on the view model object, not on its
                // LiveData, so a change of a single LiveData skips them.
                if ((dirtyFlags & 0x300L) != 0) {
                    viewModelDescription = viewModel.getDescription();
                    
                    // Reuses one listener per action and points it at the current view model.
                    viewModelOnBackPressedAction = (((mViewModelOnBackPressedAction == null) ? (mViewModelOnBackPressedAction = new BindingActionImpl()) : mViewModelOnBackPressedAction).setValue(viewModel));
                    viewModelOnSubmitPressedAction = (((mViewModelOnSubmitPressedAction == null) ? (mViewModelOnSubmitPressedAction = new BindingActionImpl1()) : mViewModelOnSubmitPressedAction).setValue(viewModel));
                }
            }
            // All five ids are registered even when viewModel is null, which drops the
            // observations held for the previous view model.
            updateLiveDataRegistration(2, viewModelEmail);
            updateLiveDataRegistration(3, viewModelValidationError);
            updateLiveDataRegistration(4, viewModelChangeEmailState);
            updateLiveDataRegistration(5, viewModelIsConfirmationVisible);
            updateLiveDataRegistration(6, viewModelConfirmationDialogConfig);
            if (viewModelValidationError != null) {
                viewModelValidationErrorGetValue = viewModelValidationError.getValue();
            }
            if (viewModelChangeEmailState != null) {
                viewModelChangeEmailStateGetValue = viewModelChangeEmailState.getValue();
            }
        }
        // Constant resources and the text watcher, set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView01.setColor(getColorFromResource(this.mboundView0, com.ralleria.android.neutron.account.R.color.colorUI03));
            this.mboundView01.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_change_email_title));
            // The inverse listener is installed once; later rebinds keep the same watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView1, viewModelDescription);
            this.mboundView01.setOnBackPressed(viewModelOnBackPressedAction);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView4, viewModelOnSubmitPressedAction, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // A null view model passes null, which empties the field.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEmail != null ? viewModelEmail.getValue() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountFormKt.error(this.mboundView3, viewModelValidationErrorGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The loading indicator shows only while the operation state reports in progress; a
            // missing view model or state counts as false.
            this.mboundView02.setVisibleOrGone(viewModelChangeEmailStateGetValue != null ? viewModelChangeEmailStateGetValue.getInProgress() : false);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // The error dialog's visibility follows showErrorDialog; without an errorViewModel
            // null is passed.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView5, errorViewModelShowErrorDialogGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView5, errorViewModelDialogConfigGetValue, errorViewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView6, viewModelIsConfirmationVisible != null ? viewModelIsConfirmationVisible.getValue() : null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The confirmation dialog's actions go to the view model's
            // getConfirmationDialogViewModel(), fetched each time this block runs.
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView6, viewModelConfirmationDialogConfig != null ? viewModelConfirmationDialogConfig.getValue() : null, viewModel != null ? viewModel.getConfirmationDialogViewModel() : null);
        }
        // Included bindings run their pending updates after this pass, so they apply the colour,
        // title, back action and visibility just set.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * View model that invoke forwards the toolbar's back press to.
         */
        private ChangeEmailViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise, so no action is bound when
         * there is nothing to call.
         */
        public BindingActionImpl setValue(ChangeEmailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onBackPressed();
        }
    }
    /**
     * Submit action for the button; it forwards to onSubmitPressed on the stored view model.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private ChangeEmailViewModel value;
        public BindingActionImpl1 setValue(ChangeEmailViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSubmitPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel.dialogConfig
        flag 1 (0x2L): errorViewModel.showErrorDialog
        flag 2 (0x4L): viewModel.email
        flag 3 (0x8L): viewModel.validationError
        flag 4 (0x10L): viewModel.changeEmailState
        flag 5 (0x20L): viewModel.isConfirmationVisible
        flag 6 (0x40L): viewModel.confirmationDialogConfig
        flag 7 (0x80L): errorViewModel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
    flag mapping end*/
}
