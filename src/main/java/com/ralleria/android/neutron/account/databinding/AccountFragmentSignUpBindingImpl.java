/*
 * Binds the sign-up layout to a `SignUpViewModel`, keeping a 64-bit dirty mask in which bits 0–3
 * stand for four observed `LiveData` values, bit 4 for the view model itself and bit 5 for
 * one-time setup. `setViewModel`, `invalidateAll` and `LiveData` change callbacks only set bits
 * and request a rebind. `executeBindings` snapshots and clears the mask, reads just the view-model
 * paths whose bits are set, pushes the results into the views and then runs the toolbar and
 * loading-indicator sub-bindings. Edits in the email and password fields travel back through two
 * inverse listeners to `setEmail` and `setPassword`. Button and toolbar taps reach the model
 * through cached action objects.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.sybenia.shared.livedata.NonNullMutableLiveData;
import com.ralleria.android.neutron.account.BR;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountFormKt;
import com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout;
import com.ralleria.android.neutron.account.internal.signup.SignUpViewModel;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo;
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError;
import com.ralleria.android.neutron.auth.usecase.signup.error.SignUpError;
import com.ralleria.android.neutron.commons.R;
import com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding;
import com.ralleria.android.neutron.commons.ui.DialogShowingView;
import com.ralleria.android.neutron.commons.ui.DialogShowingViewKt;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.common.IText;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.quadafen.util.OperationState;

public class AccountFragmentSignUpBindingImpl extends AccountFragmentSignUpBinding  {

    /**
     * Describes 15 binding slots; the root (slot 0) includes the toolbar layout at slot 12 and the
     * loading-indicator layout at slot 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"commons_toolbar", "account_loading_indicator"},
            new int[] {12, 13},
            new int[] {R.layout.commons_toolbar, com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        // `emailLayout` is found by its view id and stored at slot 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralleria.android.neutron.account.R.id.emailLayout, 14);
    }
    // views
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final CommonsToolbarBinding toolbarBinding;
    @NonNull
    private final AccountLoadingIndicatorBinding loadingIndicatorBinding;
    @NonNull
    private final DialogShowingView dialogView;
    @NonNull
    private final AccountForm accountForm;
    // cached binding actions
    private BindingActionImpl backPressedAction;
    private BindingActionImpl1 submitPressedAction;
    private BindingActionImpl2 signInPressedAction;

    public AccountFragmentSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree from `root` and fills a 15-entry array indexed by the
        // slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AccountFragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are the four `LiveData` sources observed through
        // `updateLiveDataRegistration`, ids 0 to 3.
        super(bindingComponent, root, 4
            , (TextInputEditText) bindings[4]
            , (AccountTextInputLayout) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextInputEditText) bindings[6]
            , (AccountTextInputLayout) bindings[5]
            , (View) bindings[9]
            , (Button) bindings[11]
            , (TextView) bindings[10]
            , (Button) bindings[8]
            );
        // Clearing the tags removes the markers that `mapBindings` used to locate each view.
        this.emailInput.setTag(null);
        this.header.setTag(null);
        this.legalText.setTag(null);
        this.contentFrame = (FrameLayout) bindings[0];
        this.contentFrame.setTag(null);
        this.toolbarBinding = (CommonsToolbarBinding) bindings[12];
        // Records this binding as the parent of the included toolbar binding; the loading
        // indicator below is registered the same way.
        setContainedBinding(this.toolbarBinding);
        this.loadingIndicatorBinding = (AccountLoadingIndicatorBinding) bindings[13];
        setContainedBinding(this.loadingIndicatorBinding);
        this.dialogView = (DialogShowingView) bindings[1];
        this.dialogView.setTag(null);
        this.accountForm = (AccountForm) bindings[3];
        this.accountForm.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLayout.setTag(null);
        this.separator.setTag(null);
        this.signInButton.setTag(null);
        this.signInLabel.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 alone is enough for a full pass, because every mask tested in
                // `executeBindings` includes 0x20; assigning rather than OR-ing is harmless for
                // that reason.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own dirty flags, so they must be invalidated
        // separately.
        toolbarBinding.invalidateAll();
        loadingIndicatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has dirty flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingIndicatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only `BR.viewModel` is a variable of this layout; any other id returns false without
        // changing anything.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every view-model-dependent mask in `executeBindings`, so a new
            // model re-reads every property and re-registers every `LiveData`.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of the `@Bindable` `viewModel` property before the views are
        // refreshed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // `LiveData` observation requires a lifecycle owner, so the same owner is handed to both
        // included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        loadingIndicatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot given to `updateLiveDataRegistration`: 0 is
        // `userSignUpState`, 1 is `showErrorDialog`, 2 is `validationError` and 3 is
        // `dialogConfig`; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSignUpState((NonNullMutableLiveData<OperationState<AuthCheckInfo, SignUpError>>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorViewModelShowErrorDialog((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelValidationError((LiveData<ValidationError>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorViewModelDialogConfig((LiveData<DialogUiConfig>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0 only for `BR._all`, the id a `LiveData` change arrives with; returning true
     * makes the base class request a rebind.
     */
    private boolean onChangeViewModelUserSignUpState(NonNullMutableLiveData<OperationState<AuthCheckInfo, SignUpError>> ViewModelUserSignUpState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 1 when the error-dialog visibility changes.
     */
    private boolean onChangeViewModelErrorViewModelShowErrorDialog(LiveData<Boolean> ViewModelErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 2 when the validation error changes.
     */
    private boolean onChangeViewModelValidationError(LiveData<ValidationError> ViewModelValidationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, marking bit 3 when the dialog configuration changes.
     */
    private boolean onChangeViewModelErrorViewModelDialogConfig(LiveData<DialogUiConfig> ViewModelErrorViewModelDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ViewModelEmail = null;
        boolean ViewModelUserSignUpStateInProgress = false;
        CharSequence ViewModelLegalText = null;
        SignUpViewModel ViewModel = mViewModel;
        OperationState<AuthCheckInfo, SignUpError> ViewModelUserSignUpStateValue = null;
        Boolean ViewModelErrorViewModelShowErrorDialogValue = null;
        DialogUiConfig ViewModelErrorViewModelDialogConfigValue = null;
        NonNullMutableLiveData<OperationState<AuthCheckInfo, SignUpError>> ViewModelUserSignUpState = null;
        LiveData<Boolean> ViewModelErrorViewModelShowErrorDialog = null;
        String ViewModelPassword = null;
        IText ViewModelSignInSectionLabel = null;
        LiveData<ValidationError> ViewModelValidationError = null;
        ValidationError ViewModelValidationErrorValue = null;
        ErrorViewModelDelegate ViewModelErrorViewModel = null;
        LiveData<DialogUiConfig> ViewModelErrorViewModelDialogConfig = null;
        BindingActionImpl ViewModelOnBackPressedAction = null;
        BindingActionImpl1 ViewModelOnSubmitPressedAction = null;
        BindingActionImpl2 ViewModelOnSignInPressedAction = null;

        // 0x3f covers all six flags; when none is set, only the included bindings are executed.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x30 means the model was replaced or a full invalidate ran; plain properties and the
            // three actions are read only then. With a null model they stay null, and the views
            // below receive null text and no actions.
            if ((dirtyFlags & 0x30L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.email
                    ViewModelEmail = ViewModel.getEmail();
                    // read ViewModel.legalText
                    ViewModelLegalText = ViewModel.getLegalText();
                    // read ViewModel.password
                    ViewModelPassword = ViewModel.getPassword();
                    // read ViewModel.signInSectionLabel
                    ViewModelSignInSectionLabel = ViewModel.getSignInSectionLabel();
                    // read ViewModel::onBackPressed
                    ViewModelOnBackPressedAction = ((backPressedAction == null) ? (backPressedAction = new BindingActionImpl()) : backPressedAction).setValue(ViewModel);
                    // read ViewModel::onSubmitPressed
                    ViewModelOnSubmitPressedAction = ((submitPressedAction == null) ? (submitPressedAction = new BindingActionImpl1()) : submitPressedAction).setValue(ViewModel);
                    // read ViewModel::onSignInPressed
                    ViewModelOnSignInPressedAction = ((signInPressedAction == null) ? (signInPressedAction = new BindingActionImpl2()) : signInPressedAction).setValue(ViewModel);
                }
            }
            // Mask 0x31 adds a change in `userSignUpState`. Registering slot 0 with the current
            // `LiveData`, or with null, replaces any earlier subscription. `inProgress` stays
            // false when the model, the `LiveData` or its value is null, which hides the
            // indicator.
            if ((dirtyFlags & 0x31L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.userSignUpState
                    ViewModelUserSignUpState = ViewModel.getUserSignUpState();
                }
                updateLiveDataRegistration(0, ViewModelUserSignUpState);


                if (ViewModelUserSignUpState != null) {
                    // read ViewModel.userSignUpState.value
                    ViewModelUserSignUpStateValue = ViewModelUserSignUpState.getValue();
                }


                if (ViewModelUserSignUpStateValue != null) {
                    // read ViewModel.userSignUpState.value.inProgress
                    ViewModelUserSignUpStateInProgress = ViewModelUserSignUpStateValue.getInProgress();
                }
            }
            // 0x3a covers both error flags (1 and 3) plus bits 4 and 5, so `errorViewModel` is
            // fetched once for whichever of the two branches below runs.
            if ((dirtyFlags & 0x3aL) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.errorViewModel
                    ViewModelErrorViewModel = ViewModel.getErrorViewModel();
                }

                // 0x32: re-subscribes slot 1 and reads the boolean, which stays null when there is
                // no source or no value yet.
                if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModelErrorViewModel != null) {
                        // read ViewModel.errorViewModel.showErrorDialog
                        ViewModelErrorViewModelShowErrorDialog = ViewModelErrorViewModel.getShowErrorDialog();
                    }
                    updateLiveDataRegistration(1, ViewModelErrorViewModelShowErrorDialog);


                    if (ViewModelErrorViewModelShowErrorDialog != null) {
                        // read ViewModel.errorViewModel.showErrorDialog.value
                        ViewModelErrorViewModelShowErrorDialogValue = ViewModelErrorViewModelShowErrorDialog.getValue();
                    }
                }
                // 0x38: re-subscribes slot 3 and reads the current dialog configuration, which may
                // be null.
                if ((dirtyFlags & 0x38L) != 0) {

                    if (ViewModelErrorViewModel != null) {
                        // read ViewModel.errorViewModel.dialogConfig
                        ViewModelErrorViewModelDialogConfig = ViewModelErrorViewModel.getDialogConfig();
                    }
                    updateLiveDataRegistration(3, ViewModelErrorViewModelDialogConfig);


                    if (ViewModelErrorViewModelDialogConfig != null) {
                        // read ViewModel.errorViewModel.dialogConfig.value
                        ViewModelErrorViewModelDialogConfigValue = ViewModelErrorViewModelDialogConfig.getValue();
                    }
                }
            }
            // 0x34: re-subscribes slot 2 to `validationError` and reads its current value, which
            // may be null.
            if ((dirtyFlags & 0x34L) != 0) {

                if (ViewModel != null) {
                    // read ViewModel.validationError
                    ViewModelValidationError = ViewModel.getValidationError();
                }
                updateLiveDataRegistration(2, ViewModelValidationError);


                if (ViewModelValidationError != null) {
                    // read ViewModel.validationError.value
                    ViewModelValidationErrorValue = ViewModelValidationError.getValue();
                }
            }
        }
        // Pushes the values read under 0x30 into the text fields, the legal text, the sign-in
        // label, both buttons and the toolbar's back action.
        if ((dirtyFlags & 0x30L) != 0) {

                // read ViewModel.email
                TextViewBindingAdapter.setText(this.emailInput, ViewModelEmail);
                // read ViewModel.legalText
                TextViewBindingAdapter.setText(this.legalText, ViewModelLegalText);
                // read ViewModel::onBackPressed
                this.toolbarBinding.setOnBackPressed(ViewModelOnBackPressedAction);
                // read ViewModel.password
                TextViewBindingAdapter.setText(this.passwordInput, ViewModelPassword);
                // read ViewModel::onSignInPressed
                ViewBindingAdaptersKt._bind(this.signInButton, ViewModelOnSignInPressedAction, (InverseBindingListener) null);
                // read ViewModel.signInSectionLabel
                TextViewBindingKt._text(this.signInLabel, ViewModelSignInSectionLabel);
                // read ViewModel::onSubmitPressed
                ViewBindingAdaptersKt._bind(this.submitButton, ViewModelOnSubmitPressedAction, (InverseBindingListener) null);
        }
        // Runs only on a full invalidate, because these settings depend on resources alone. They
        // install the text watchers that feed the two inverse listeners and apply screen-fraction
        // margins. `getFraction(id, 1, 1)` returns the raw fraction; for example, 0.05 means 5% of
        // the screen. They also set the toolbar color and title.
        if ((dirtyFlags & 0x20L) != 0) {

                // read [emailInput]androidTextAttrChanged
                TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_title_margin
                ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.header, this.header.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_title_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_top_margin
                ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.header, this.header.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_top_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.color.colorUI03
                this.toolbarBinding.setColor(getColorFromResource(getRoot(), com.ralleria.android.neutron.account.R.color.colorUI03));
                // read getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_sign_up_toolbar_title)
                this.toolbarBinding.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_sign_up_toolbar_title));
                // read [passwordInput]androidTextAttrChanged
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_password_margin
                ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.passwordLayout, this.passwordLayout.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_password_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_separator_margin
                ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.separator, this.separator.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_separator_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_bottom_margin
                ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.signInButton, this.signInButton.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_bottom_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_sign_in_margin
                ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.signInButton, this.signInButton.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_sign_in_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_separator_margin
                ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.signInLabel, this.signInLabel.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_separator_margin, 1, 1), 0f);
                // read com.ralleria.android.neutron.account.R.fraction.account_sign_up_submit_margin
                ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.submitButton, this.submitButton.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_up_submit_margin, 1, 1), 0f);
        }
        // Shows the loading indicator while the sign-up operation reports it is in progress, and
        // hides it otherwise.
        if ((dirtyFlags & 0x31L) != 0) {

                // read ViewModel.userSignUpState.value.inProgress
                this.loadingIndicatorBinding.setVisibleOrGone(ViewModelUserSignUpStateInProgress);
        }
        // The boxed value, possibly null, is passed straight to the visibility adapter.
        if ((dirtyFlags & 0x32L) != 0) {

                // read ViewModel.errorViewModel.showErrorDialog.value
                ViewVisibilityBindingAdaptersKt.setVisibleOrInvisible(this.dialogView, ViewModelErrorViewModelShowErrorDialogValue);
        }
        // The dialog receives the current configuration together with the error delegate.
        if ((dirtyFlags & 0x38L) != 0) {

                // read ViewModel.errorViewModel.dialogConfig.value
                DialogShowingViewKt.bindTextAndActions(this.dialogView, ViewModelErrorViewModelDialogConfigValue, ViewModelErrorViewModel);
        }
        // Hands the current validation error, or null, to the form.
        if ((dirtyFlags & 0x34L) != 0) {

                // read ViewModel.validationError.value
                AccountFormKt.error(this.accountForm, ViewModelValidationErrorValue);
        }
        // The included bindings run last, so they see the title, color, back action and visibility
        // just set on them.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(loadingIndicatorBinding);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements BindingAction {
        private SignUpViewModel value;
        /**
         * Returns null for a null model, so the bound view is given no action rather than one with
         * nothing to call.
         */
        public BindingActionImpl setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            // Forwards the toolbar back tap to the model captured by the last `setValue`.
            this.value.onBackPressed();
        }
    }
    /**
     * Same pattern as the back action, forwarding the submit button to `onSubmitPressed`.
     */
    public static class BindingActionImpl1 implements BindingAction {
        private SignUpViewModel value;
        public BindingActionImpl1 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onSubmitPressed();
        }
    }
    /**
     * Same pattern, forwarding the sign-in button to `onSignInPressed`.
     */
    public static class BindingActionImpl2 implements BindingAction {
        private SignUpViewModel value;
        public BindingActionImpl2 setValue(SignUpViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onSignInPressed();
        }
    }
    // Listeners
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Invoked by the text watcher installed in the 0x20 block. It reads the field's current
        // text as a String and stores it with `setEmail`. The model is read once into a local so
        // the null check and the call use the same instance; with no model, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of ViewModel.email
            //         is ViewModel.setEmail((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModel.setEmail(((String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirror of the email listener: the current password text goes to `setPassword` when a model
     * is set, and is otherwise ignored.
     */
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.password
            //         is ViewModel.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            SignUpViewModel ViewModel = mViewModel;
            // ViewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // ViewModel != null
            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {



                ViewModel.setPassword(((String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userSignUpState
        flag 1 (0x2L): viewModel.errorViewModel.showErrorDialog
        flag 2 (0x4L): viewModel.validationError
        flag 3 (0x8L): viewModel.errorViewModel.dialogConfig
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
