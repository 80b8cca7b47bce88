/*
 * Connects the reset-password screen's views to an ErrorViewModelDelegate and a
 * ResetPasswordViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, then re-reads and
 * re-applies only the values whose bits are set. LiveData read during a pass is registered under
 * local ids 0 to 3, so a new value comes back through onFieldChange as a dirty bit; the typed
 * email flows back to the view model through an inverse listener, and the included toolbar and
 * loading indicator bindings are kept in step at every stage.
 */
package com.ralleria.android.neutron.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.BR;

public class AccountFragmentResetPasswordBindingImpl extends AccountFragmentResetPasswordBinding {

    /**
     * Describes the two layouts included in the root view at index 0: the toolbar lands in
     * bindings slot 8 and the loading indicator in slot 9, which is what the constructor's casts
     * expect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"commons_toolbar", "account_loading_indicator"},
            new int[] {8, 9},
            new int[] {com.ralleria.android.neutron.commons.R.layout.commons_toolbar, com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included toolbar layout. Because it is a nested binding and not a view, it
     * must be invalidated, checked for pending work, given the lifecycle owner and executed
     * alongside this one.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding mboundView01;
    @NonNull
    private final com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBinding mboundView02;
    /**
     * Host for the error dialog: shown or hidden from showErrorDialog and filled from
     * dialogConfig.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView1;
    /**
     * Form wrapper that receives the view model's current validation error.
     */
    @NonNull
    private final com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm mboundView4;
    /**
     * Email edit field whose text is two-way bound to viewModel.email.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView6;
    // variables
    private BindingActionImpl1 mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Action holders are created lazily, reused on every rebind and re-pointed at the current view
     * model. The Impl1 holder calls onSubmitPressed and the other calls onBackPressed.
     */
    private BindingActionImpl mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email text changes: it reads the field's text and pushes it into the
        // current view model through setEmail. With no view model set, the edit is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // mViewModel is copied into a local first, so a setViewModel(null) from another thread
            // cannot null it between this check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * One bit per input. 0x1, 0x2, 0x4 and 0x8 mark new values from dialogConfig, showErrorDialog,
     * validationError and resetPasswordState. 0x10 and 0x20 mark a new errorViewModel or
     * viewModel, and 0x40 marks everything including one-time setup. The all-ones start value is
     * replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AccountFragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 10 slots, indexed the way the
        // private constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountFragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the LiveData handled in onFieldChange. Slots
        // 3, 5, 2 and 7 become the public description, email layout, title and submit fields.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountTextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding) bindings[8];
        // Registers the included toolbar binding as a child of this binding; the loading indicator
        // below is registered the same way.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBinding) bindings[9];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountForm) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.resetPasswordDescription.setTag(null);
        this.resetPasswordEmail.setTag(null);
        this.resetPasswordTitle.setTag(null);
        this.submitButton.setTag(null);
        // Marks the root view with this binding so a later lookup from that view can find it.
        setRootTag(root);
        // Schedules the first pass with every bit set, so the views get their static values before
        // any view model is assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x40, a bit that every mask in executeBindings includes, so the next
     * pass rebuilds all values. The included bindings are invalidated too because their state is
     * not tracked in these flags.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any of this binding's own bits is set, or if either included binding
     * still has changes to apply.
     */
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
     * Dispatches a generic variable id to the typed setter. Ids other than errorViewModel and
     * viewModel return false, and a value of the wrong type fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorViewModel == variableId) {
            setErrorViewModel((com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the delegate, sets bit 0x10 so both error blocks in executeBindings re-read its
     * LiveData, notifies property observers and schedules a rebind. A null delegate is accepted
     * and yields null for both dialog bindings.
     */
    public void setErrorViewModel(@Nullable com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x20, which reaches every viewModel block: the actions and email,
     * validationError and resetPasswordState. Their observers are re-registered on the new model's
     * LiveData.
     */
    public void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is handed to both included bindings so the LiveData they observe follows the same
     * lifecycle as this binding.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when LiveData observed under local id 0 to 3 emits. Each handler only sets its dirty
     * bit, and returning true asks the base class for a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorViewModelDialogConfig((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig>) object, fieldId);
            case 1 :
                return onChangeErrorViewModelShowErrorDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelValidationError((androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError>) object, fieldId);
            case 3 :
                return onChangeViewModelResetPasswordState((com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorViewModelDialogConfig(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> ErrorViewModelDialogConfig, int fieldId) {
        // Only BR._all, meaning the whole value changed, is acted on; any other field id leaves
        // the flags alone. The three handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorViewModelShowErrorDialog(androidx.lifecycle.LiveData<java.lang.Boolean> ErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValidationError(androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> ViewModelValidationError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResetPasswordState(com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>> ViewModelResetPasswordState, int fieldId) {
        // Example: a new resetPasswordState value arrives as id 3 and sets 0x8. In
        // executeBindings, 0x8 passes the 0x6c and 0x68 masks but not 0x60 or 0x64, so only the
        // state is re-read and only the loading indicator's visibility is reapplied.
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
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the pass uses one value of each even if a
        // setter runs meanwhile.
        com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel = mErrorViewModel;
        // Each value starts as null, so a null view model or empty LiveData hands null on to the
        // views.
        androidx.lifecycle.LiveData<java.lang.Boolean> errorViewModelShowErrorDialog = null;
        com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError> viewModelResetPasswordStateGetValue = null;
        com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel viewModel = mViewModel;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingActionNull = null;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.auth.usecase.commons.ValidationError> viewModelValidationError = null;
        java.lang.String viewModelEmail = null;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> errorViewModelDialogConfig = null;
        java.lang.Boolean errorViewModelShowErrorDialogGetValue = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingActionNull = null;
        com.ralleria.android.neutron.auth.usecase.commons.ValidationError viewModelValidationErrorGetValue = null;
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig errorViewModelDialogConfigGetValue = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<kotlin.Unit, com.ralleria.android.neutron.auth.usecase.commons.GenericError>> viewModelResetPasswordState = null;

        // 0x53 is the union of the two error masks: 0x51 covers dialogConfig, errorViewModel and
        // all, and 0x52 covers showErrorDialog, errorViewModel and all.
        if ((dirtyFlags & 0x53L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                if (errorViewModel != null) {
                    // read errorViewModel.dialogConfig
                    errorViewModelDialogConfig = errorViewModel.getDialogConfig();
                }
                // Re-registers id 0 on the current LiveData, replacing any earlier observer. With
                // null the registration is removed, so switching or clearing the delegate stops
                // updates from the old one.
                updateLiveDataRegistration(0, errorViewModelDialogConfig);

                if (errorViewModelDialogConfig != null) {
                    // read errorViewModel.dialogConfig.getValue()
                    errorViewModelDialogConfigGetValue = errorViewModelDialogConfig.getValue();
                }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (errorViewModel != null) {
                    // read errorViewModel.showErrorDialog
                    errorViewModelShowErrorDialog = errorViewModel.getShowErrorDialog();
                }
                // Same registration step under id 1 for the dialog visibility flag.
                updateLiveDataRegistration(1, errorViewModelShowErrorDialog);

                if (errorViewModelShowErrorDialog != null) {
                    // read errorViewModel.showErrorDialog.getValue()
                    errorViewModelShowErrorDialogGetValue = errorViewModelShowErrorDialog.getValue();
                }
            }
        }
        // 0x6c covers every viewModel-driven value: 0x60 for the actions and email, 0x64 for
        // validationError and 0x68 for resetPasswordState.
        if ((dirtyFlags & 0x6cL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                // setValue returns the holder itself for a non-null model, so inside this check
                // both actions are always non-null; they stay null only when the view model is
                // null.
                if (viewModel != null) {
                    // read viewModel.onBackPressed())
                    viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingActionNull = (((mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                    // read viewModel.onSubmitPressed())
                    viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingActionNull = (((mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mViewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.validationError
                    viewModelValidationError = viewModel.getValidationError();
                }
                // Id 2 follows the current model's validationError, so replacing the model moves
                // the observer to the new LiveData.
                updateLiveDataRegistration(2, viewModelValidationError);

                if (viewModelValidationError != null) {
                    // read viewModel.validationError.getValue()
                    viewModelValidationErrorGetValue = viewModelValidationError.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resetPasswordState
                    viewModelResetPasswordState = viewModel.getResetPasswordState();
                }
                // NonNullMutableLiveData is registered like any LiveData, under id 3.
                updateLiveDataRegistration(3, viewModelResetPasswordState);

                if (viewModelResetPasswordState != null) {
                    // read viewModel.resetPasswordState.getValue()
                    viewModelResetPasswordStateGetValue = viewModelResetPasswordState.getValue();
                }
            }
        }
        // 0x40 is only set by invalidateAll, so this block runs on the first pass and after full
        // invalidation. It applies the toolbar color and title, installs the text watcher carrying
        // the inverse listener, and sets bottom margins from fraction resources.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView01.setColor(getColorFromResource(this.mboundView0, com.ralleria.android.neutron.account.R.color.colorUI03));
            this.mboundView01.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_reset_password_toolbar_title));
            // Only the after-change hook, the inverse listener, is installed; the before, on and
            // after text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            // getFraction with both bases set to 1 returns the resource's fraction as stored, and
            // the adapter uses it as the bottom margin in screen fraction; the title and email
            // margins below work the same way.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.resetPasswordDescription, this.resetPasswordDescription.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_reset_password_description_margin, 1, 1), 0.0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.resetPasswordEmail, this.resetPasswordEmail.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_reset_password_email_margin, 1, 1), 0.0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.resetPasswordTitle, this.resetPasswordTitle.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_reset_password_title_margin, 1, 1), 0.0f);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // With a null view model all three values here are null, so the back action, email
            // text and submit action are cleared together.
            this.mboundView01.setOnBackPressed(viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingActionNull);
            // TextViewBindingAdapter.setText skips the write when the text already matches. An
            // email just pushed by the inverse listener therefore does not loop back and reset the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEmail);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.submitButton, viewModelOnSubmitPressedComSybeniaSharedAndroidDatabindingBindingActionNull, (androidx.databinding.InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The loading indicator shows only while the state reports getInProgress(); a missing
            // state counts as not in progress.
            this.mboundView02.setVisibleOrGone(viewModelResetPasswordStateGetValue != null ? viewModelResetPasswordStateGetValue.getInProgress() : false);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // A null Boolean, from a missing delegate or an empty LiveData, is passed on to the
            // adapter as it is.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView1, errorViewModelShowErrorDialogGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Text and actions come from the current config, and the delegate is passed along with
            // it; both may be null.
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView1, errorViewModelDialogConfigGetValue, errorViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.ralleria.android.neutron.account.integrationapi.uicomponent.AccountFormKt.error(this.mboundView4, viewModelValidationErrorGetValue);
        }
        // The included bindings run last, after this pass has set their color, title, back action
        // and visibility, so those values reach their views in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The view model the action calls. setValue returns null for a null model, so the view
         * receives no action rather than one whose invoke would dereference null.
         */
        private com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // invoke relies on setValue having stored a non-null model, which holds because
            // executeBindings only calls setValue inside a null check.
            this.value.onBackPressed();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Same contract as onBackPressed above, for the submit button.
            this.value.onSubmitPressed();
        }
    }
}
