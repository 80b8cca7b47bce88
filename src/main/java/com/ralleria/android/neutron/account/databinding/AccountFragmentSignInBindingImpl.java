/*
 * Binds the sign-in screen's views to a SignInViewModel. It pushes view-model values and LiveData
 * into the inputs, buttons, dialog views and two included layouts, and it pushes typed email and
 * password text back into the view model. Each source of change owns one bit in mDirtyFlags.
 * setViewModel, invalidateAll and the onFieldChange handlers set bits under the object lock, and
 * executeBindings takes and clears them, reading and applying only the values whose masks match.
 * Seven LiveData slots (0 to 6) are re-registered on each read, so observers follow the current
 * view model, and clicks reach the view model through small cached BindingAction wrappers.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sybenia.shared.android.databinding.BindingAction;
import com.ralleria.android.neutron.account.BR;
import com.ralleria.android.neutron.account.internal.signin.SignInViewModel;

/**
 * Binding for the sign-in layout; the typed view fields such as createAccount and emailInput, and
 * mViewModel, are inherited from the superclass, and this class fills and updates them.
 */
public class AccountFragmentSignInBindingImpl extends AccountFragmentSignInBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array, slots 0 to 15; setIncludes(0, ...) records that
        // both includes sit inside the root view in slot 0 and are stored in slots 13 and 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"commons_toolbar", "account_loading_indicator"},
            new int[] {13, 14},
            new int[] {com.ralleria.android.neutron.commons.R.layout.commons_toolbar,
                com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        sViewsWithIds = new SparseIntArray();
        // emailLayout is found by its ID and lands in slot 15; it has no expressions, so it is
        // handed to the superclass but never tagged or updated here.
        sViewsWithIds.put(com.ralleria.android.neutron.account.R.id.emailLayout, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Child bindings for the two included layouts; this binding forwards invalidation, the
     * lifecycle owner and pending-binding checks to them, and runs their bindings at the end of
     * each pass.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding mboundView01;
    @NonNull
    private final com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBinding mboundView02;
    /**
     * Slots 1 to 4 are dialog views: slot 1 shows the error dialog driven by errorViewModel, and
     * slots 2 to 4 show the account-locked, verify-email and instructions-sent dialogs.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView1;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView2;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView3;
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView4;
    /**
     * Slot 5, the form that receives the current validationError value.
     */
    @NonNull
    private final com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm mboundView5;
    // listeners
    private BindingActionImpl mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Cached click wrappers, created on first use in executeBindings and given a new target on
     * later passes, so a rebind does not allocate new listeners.
     */
    private BindingActionImpl2 mViewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl3 mViewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl1 mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Two-way half of the email field: it is installed as the text watcher's change callback and
     * copies the field's current text into setEmail; when no view model is set, the typed text is
     * not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralleria.android.neutron.account.internal.signin.SignInViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the password field, writing through setPassword.
     */
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ralleria.android.neutron.account.internal.signin.SignInViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x100. Bits: 0x1
     * userSignInState, 0x2 isAccountLockedVisible, 0x4 isVerifyEmailInformationVisible, 0x8
     * isSuccessfulSentInstructionsInformationVisible, 0x10 showErrorDialog, 0x20 validationError,
     * 0x40 dialogConfig, 0x80 the viewModel variable, 0x100 a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 16-element array using sIncludes and
     * sViewsWithIds; the private constructor then pulls the typed views out of that array.
     */
    public AccountFragmentSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AccountFragmentSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable slots, matching ids 0 to 6 passed to
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // each view's tag free afterwards.
        this.createAccount.setTag(null);
        this.emailInput.setTag(null);
        this.forgotPassword.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Included layouts arrive already bound; setContainedBinding links each child binding to
        // this one.
        this.mboundView01 = (com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding) bindings[13];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBinding) bindings[14];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.submit.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A plain assignment, not an OR. 0x100 is part of every mask used in executeBindings, so that
     * bit alone makes every branch run, and any bits it overwrites are covered. Both included
     * bindings are invalidated too before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or either included binding has work queued; the own flags are read
     * under the lock, and the children are asked afterwards, outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false so the caller knows this layout
     * has no such variable. A null object clears the view model, and a wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.account.internal.signin.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x80. That bit is in every mask, so a new view model
     * re-reads every value, moves every LiveData observer to the new sources and retargets the
     * cached click actions.
     */
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.signin.SignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // The bit is set before the rebind is requested, so the scheduled pass sees 0x80;
        // notifyPropertyChanged tells outside observers of this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData values only reach the views while a lifecycle owner is set; passing it to both
     * includes keeps their observers on the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each handler sets
     * that slot's bit. Example: a new value on isAccountLockedVisible arrives as slot 1 and sets
     * 0x2. The next pass then runs only the 0x182 read and the account-locked view's visibility
     * update. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSignInState((com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAccountLockedVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVerifyEmailInformationVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSuccessfulSentInstructionsInformationVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelErrorViewModelShowErrorDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelValidationError((androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorViewModelDialogConfig((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id used for a whole-value change. Returning true
     * marks the change as needing a rebind, and any other field id is ignored with false.
     */
    private boolean onChangeViewModelUserSignInState(com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>> ViewModelUserSignInState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAccountLockedVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsAccountLockedVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerifyEmailInformationVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsVerifyEmailInformationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSuccessfulSentInstructionsInformationVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsSuccessfulSentInstructionsInformationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 4 and 6 watch LiveData owned by errorViewModel rather than by the view model itself.
     */
    private boolean onChangeViewModelErrorViewModelShowErrorDialog(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationError(androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> ViewModelValidationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorViewModelDialogConfig(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> ViewModelErrorViewModelDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one update pass. The flags are copied and zeroed under the lock, so a change that
     * arrives mid-pass sets a fresh bit and gets its own pass. With no view model, every local
     * keeps its null or false default, so the views receive null values and null actions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isAccountLockedVisible
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsAccountLockedVisible = null;
        // viewModel.validationError
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> viewModelValidationError = null;
        // userSignInOperationState.inProgress
        boolean userSignInOperationStateInProgress = false;
        // viewModel::onCreateAccountPressed
        BindingActionImpl2 viewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        // viewModel.isVerifyEmailInformationVisible
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsVerifyEmailInformationVisible = null;
        // userSignInOperationState != null
        boolean userSignInOperationStateJavaLangObjectNull = false;
        // viewModel::onForgotPasswordPressed
        BindingActionImpl3 viewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        // viewModel.validationError.getValue()
        com.ralleria.android.neutron.auth.usecase.commons.ValidationError viewModelValidationErrorGetValue = null;
        // viewModel.userSignInState
        com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>> viewModelUserSignInState = null;
        // viewModel.isVerifyEmailInformationVisible.getValue()
        java.lang.Boolean viewModelIsVerifyEmailInformationVisibleGetValue = null;
        // viewModel.userSignInState.getValue()
        com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError> viewModelUserSignInStateGetValue = null;
        // viewModel.errorViewModel.showErrorDialog
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorViewModelShowErrorDialog = null;
        // viewModel.errorViewModel.dialogConfig
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> viewModelErrorViewModelDialogConfig = null;
        // viewModel.isSuccessfulSentInstructionsInformationVisible.getValue()
        java.lang.Boolean viewModelIsSuccessfulSentInstructionsInformationVisibleGetValue = null;
        // viewModel.isSuccessfulSentInstructionsInformationVisible
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsSuccessfulSentInstructionsInformationVisible = null;
        // viewModel.getSuccessfulSentInstructionsInformationDialogConfig()
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig viewModelSuccessfulSentInstructionsInformationDialogConfig = null;
        // viewModel.errorViewModel.dialogConfig.getValue()
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig viewModelErrorViewModelDialogConfigGetValue = null;
        // viewModel.errorViewModel.showErrorDialog.getValue()
        java.lang.Boolean viewModelErrorViewModelShowErrorDialogGetValue = null;
        // viewModel.isAccountLockedVisible.getValue()
        java.lang.Boolean viewModelIsAccountLockedVisibleGetValue = null;
        // viewModel::onSubmitPressed
        BindingActionImpl1 viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        // viewModel.getSuccessfulSentInstructionsInformationDialogViewModel()
        com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel viewModelSuccessfulSentInstructionsInformationDialogViewModel = null;
        // viewModel.getAccountLockedDialogViewModel()
        com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel viewModelAccountLockedDialogViewModel = null;
        // viewModel.getAccountLockedDialogConfig()
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig viewModelAccountLockedDialogConfig = null;
        // viewModel.errorViewModel
        com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate viewModelErrorViewModel = null;
        // viewModel::onBackPressed
        BindingActionImpl viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        // viewModel.getVerifyEmailDialogViewModel()
        com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel viewModelVerifyEmailDialogViewModel = null;
        // viewModel.email
        java.lang.String viewModelEmail = null;
        // viewModel.getVerifyEmailDialogConfig()
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig viewModelVerifyEmailDialogConfig = null;
        // viewModel.password
        java.lang.String viewModelPassword = null;
        // viewModel
        com.ralleria.android.neutron.account.internal.signin.SignInViewModel viewModel = mViewModel;

        // 0x1ff is all nine bits. When none is set nothing is read, and every apply block below
        // also skips, since each of their masks lies inside 0x1ff.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the sign-in state bit plus 0x80 and 0x100. Slot 0 is re-registered on each
            // such pass so its observer follows the current LiveData; with a null view model, null
            // is registered for the slot.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userSignInState
                        viewModelUserSignInState = viewModel.getUserSignInState();
                    }
                    updateLiveDataRegistration(0, viewModelUserSignInState);


                    if (viewModelUserSignInState != null) {
                        // read viewModel.userSignInState.getValue()
                        viewModelUserSignInStateGetValue = viewModelUserSignInState.getValue();
                    }

                    // A null state value leaves inProgress false, so the loading indicator is
                    // hidden until some state exists.
                    userSignInOperationStateJavaLangObjectNull = (viewModelUserSignInStateGetValue) != (null);
                if (userSignInOperationStateJavaLangObjectNull) {
                    // read userSignInOperationState.inProgress
                    userSignInOperationStateInProgress = viewModelUserSignInStateGetValue.getInProgress();
                }
            }
            // 0x180 covers values read once: plain getters, dialog configs and click actions. They
            // refresh only on a new view model or a full rebind, so a later change to email or
            // password inside the view model does not reach the inputs until one of those happens.
            if ((dirtyFlags & 0x180L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getSuccessfulSentInstructionsInformationDialogConfig()
                        viewModelSuccessfulSentInstructionsInformationDialogConfig = viewModel.getSuccessfulSentInstructionsInformationDialogConfig();
                        // read viewModel.getSuccessfulSentInstructionsInformationDialogViewModel()
                        viewModelSuccessfulSentInstructionsInformationDialogViewModel = viewModel.getSuccessfulSentInstructionsInformationDialogViewModel();
                        // read viewModel::onBackPressed
                        viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                        // read viewModel.getAccountLockedDialogViewModel()
                        viewModelAccountLockedDialogViewModel = viewModel.getAccountLockedDialogViewModel();
                        // read viewModel.getAccountLockedDialogConfig()
                        viewModelAccountLockedDialogConfig = viewModel.getAccountLockedDialogConfig();
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                        // read viewModel::onSubmitPressed
                        viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                        // read viewModel::onCreateAccountPressed
                        viewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl2()) : mViewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                        // read viewModel.getVerifyEmailDialogViewModel()
                        viewModelVerifyEmailDialogViewModel = viewModel.getVerifyEmailDialogViewModel();
                        // read viewModel.getVerifyEmailDialogConfig()
                        viewModelVerifyEmailDialogConfig = viewModel.getVerifyEmailDialogConfig();
                        // read viewModel::onForgotPasswordPressed
                        viewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl3()) : mViewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();

                    }
            }
            // Slot 1 and its current Boolean; a null LiveData or a null value leaves the Boolean
            // null, and that null is what the visibility adapter receives.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAccountLockedVisible
                        viewModelIsAccountLockedVisible = viewModel.isAccountLockedVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsAccountLockedVisible);


                    if (viewModelIsAccountLockedVisible != null) {
                        // read viewModel.isAccountLockedVisible.getValue()
                        viewModelIsAccountLockedVisibleGetValue = viewModelIsAccountLockedVisible.getValue();
                    }
            }
            // Slot 2, same pattern, feeding the verify-email dialog's visibility.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVerifyEmailInformationVisible
                        viewModelIsVerifyEmailInformationVisible = viewModel.isVerifyEmailInformationVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsVerifyEmailInformationVisible);


                    if (viewModelIsVerifyEmailInformationVisible != null) {
                        // read viewModel.isVerifyEmailInformationVisible.getValue()
                        viewModelIsVerifyEmailInformationVisibleGetValue = viewModelIsVerifyEmailInformationVisible.getValue();
                    }
            }
            // errorViewModel is read if either of its LiveData bits (0x10, 0x40) or 0x80 or 0x100
            // is set. Both inner masks lie inside 0x1d0, so it is always loaded before either
            // inner branch uses it. Example: only 0x10 set gives a nonzero 0x10 & 0x190 and a zero
            // 0x10 & 0x1c0, so dialogConfig is not re-read.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorViewModel
                        viewModelErrorViewModel = viewModel.getErrorViewModel();
                    }


                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModelErrorViewModel != null) {
                            // read viewModel.errorViewModel.showErrorDialog
                            viewModelErrorViewModelShowErrorDialog = viewModelErrorViewModel.getShowErrorDialog();
                        }
                        updateLiveDataRegistration(4, viewModelErrorViewModelShowErrorDialog);


                        if (viewModelErrorViewModelShowErrorDialog != null) {
                            // read viewModel.errorViewModel.showErrorDialog.getValue()
                            viewModelErrorViewModelShowErrorDialogGetValue = viewModelErrorViewModelShowErrorDialog.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModelErrorViewModel != null) {
                            // read viewModel.errorViewModel.dialogConfig
                            viewModelErrorViewModelDialogConfig = viewModelErrorViewModel.getDialogConfig();
                        }
                        updateLiveDataRegistration(6, viewModelErrorViewModelDialogConfig);


                        if (viewModelErrorViewModelDialogConfig != null) {
                            // read viewModel.errorViewModel.dialogConfig.getValue()
                            viewModelErrorViewModelDialogConfigGetValue = viewModelErrorViewModelDialogConfig.getValue();
                        }
                }
            }
            // Slot 3, same pattern, feeding the instructions-sent dialog's visibility.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSuccessfulSentInstructionsInformationVisible
                        viewModelIsSuccessfulSentInstructionsInformationVisible = viewModel.isSuccessfulSentInstructionsInformationVisible();
                    }
                    updateLiveDataRegistration(3, viewModelIsSuccessfulSentInstructionsInformationVisible);


                    if (viewModelIsSuccessfulSentInstructionsInformationVisible != null) {
                        // read viewModel.isSuccessfulSentInstructionsInformationVisible.getValue()
                        viewModelIsSuccessfulSentInstructionsInformationVisibleGetValue = viewModelIsSuccessfulSentInstructionsInformationVisible.getValue();
                    }
            }
            // Slot 5, the validation error later handed to the form.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validationError
                        viewModelValidationError = viewModel.getValidationError();
                    }
                    updateLiveDataRegistration(5, viewModelValidationError);


                    if (viewModelValidationError != null) {
                        // read viewModel.validationError.getValue()
                        viewModelValidationErrorGetValue = viewModelValidationError.getValue();
                    }
            }
        }
        // Each apply block uses the same mask as the read that filled its locals, so it never
        // applies a value left at its default by a skipped read. With a null view model, the null
        // returned by setValue reaches _bind as the action.
        if ((dirtyFlags & 0x180L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.createAccount, viewModelOnCreateAccountPressedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.forgotPassword, viewModelOnForgotPasswordPressedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            this.mboundView01.setOnBackPressed(viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction);
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView2, viewModelAccountLockedDialogConfig, viewModelAccountLockedDialogViewModel);
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView3, viewModelVerifyEmailDialogConfig, viewModelVerifyEmailDialogViewModel);
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView4, viewModelSuccessfulSentInstructionsInformationDialogConfig, viewModelSuccessfulSentInstructionsInformationDialogViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.submit, viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
        // Bit 0x100 alone covers values taken from resources or fixed listeners, set only on a
        // full rebind. getFraction with base and pbase of 1 returns the resource fraction
        // unscaled, and that value is passed on as the bottom-margin screen fraction.
        if ((dirtyFlags & 0x100L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.createAccount, this.createAccount.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_in_create_account_margin, 1, 1), 0.0f);
            // The text watchers are attached once; their inverse listeners read mViewModel when
            // the text changes, so a later setViewModel needs no new watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.header, this.header.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_in_title_margin, 1, 1), 0.0f);
            this.mboundView01.setColor(androidx.databinding.ViewDataBinding.getColorFromResource(getRoot(), com.ralleria.android.neutron.account.R.color.colorUI03));
            this.mboundView01.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_sign_in_toolbar_title));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.passwordLayout, this.passwordLayout.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_in_password_margin, 1, 1), 0.0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.submit, this.submit.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_in_submit_margin, 1, 1), 0.0f);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // This only sets the included indicator's input; it takes effect when
            // executeBindingsOn runs that child at the end of this pass.
            this.mboundView02.setVisibleOrGone(userSignInOperationStateInProgress);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The error dialog uses setVisibleOrInvisible, while the other three dialog views use
            // setVisibleOrGone; a null Boolean is passed on unchanged.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.mboundView1, viewModelErrorViewModelShowErrorDialogGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // errorViewModel serves as this dialog's actions object, the role the
            // SimpleDialogEventsViewModel instances play for slots 2 to 4.
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView1, viewModelErrorViewModelDialogConfigGetValue, viewModelErrorViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, viewModelIsAccountLockedVisibleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, viewModelIsVerifyEmailInformationVisibleGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView4, viewModelIsSuccessfulSentInstructionsInformationVisibleGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null validation error is passed on too, so clearing that LiveData reaches the
            // form.
            com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountFormKt.error(this.mboundView5, viewModelValidationErrorGetValue);
        }
        // The children run last, so the values set on them above (back action, color, title and
        // loading flag) take effect in this same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl3 implements BindingAction{
        /**
         * Each wrapper holds one SignInViewModel and forwards invoke to one of its methods; this
         * one calls onForgotPasswordPressed and is bound to forgotPassword.
         */
        private SignInViewModel value;
        /**
         * Returns null for a null view model so no view is bound to a wrapper without a target;
         * the field is still overwritten with null.
         */
        public BindingActionImpl3 setValue(SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            value.onForgotPasswordPressed();
        }
    }
    /**
     * Forwards to onBackPressed; bound to the toolbar include as its back action.
     */
    public static class BindingActionImpl implements BindingAction{
        private SignInViewModel value;
        public BindingActionImpl setValue(SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            value.onBackPressed();
        }
    }
    /**
     * Forwards to onSubmitPressed; bound to the submit button.
     */
    public static class BindingActionImpl1 implements BindingAction{
        private SignInViewModel value;
        public BindingActionImpl1 setValue(SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            value.onSubmitPressed();
        }
    }
    /**
     * Forwards to onCreateAccountPressed; bound to the createAccount button.
     */
    public static class BindingActionImpl2 implements BindingAction{
        private SignInViewModel value;
        public BindingActionImpl2 setValue(SignInViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            value.onCreateAccountPressed();
        }
    }

}
