/*
 * Binds the account details screen's layout to its view models. The layout has a constraint root,
 * two dialog views, two toast views, a sign-out text view and a frame holding the auth and
 * subscription sections, plus included toolbar, account-management and loading-indicator bindings.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind. Each
 * observed LiveData sets its own bit through onFieldChange when it changes. executeBindings takes
 * and clears those bits under the object lock, re-reads only the view-model paths whose bits are
 * set, writes the views, then runs the pending bindings of the five child bindings.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sybenia.shared.livedata.SingleLiveEvent;
import com.ralleria.android.neutron.account.BR;
import com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel;
import com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel;
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel;
import com.ralleria.android.neutron.commons.R;
import com.ralleria.android.neutron.commons.ui.DialogShowingView;
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal;
import com.ralleria.android.neutron.commons.ui.ToastView;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel;

public class AccountFragmentDetailsBindingImpl extends AccountFragmentDetailsBinding  {

    /**
     * Maps each include to its slot in the bindings array: the root (slot 0) holds the toolbar,
     * management and loading-indicator layouts in slots 7, 10 and 11. The frame in slot 5 holds
     * the auth section and subscription layouts in slots 8 and 9, for 12 slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"commons_toolbar", "account_fragment_details_account_management", "account_loading_indicator"},
            new int[] {7, 10, 11},
            new int[] {R.layout.commons_toolbar,
                com.ralleria.android.neutron.account.R.layout.account_fragment_details_account_management,
                com.ralleria.android.neutron.account.R.layout.account_loading_indicator});
        sIncludes.setIncludes(5, 
            new String[] {"account_details_auth_section", "account_fragment_details_subscription"},
            new int[] {8, 9},
            new int[] {com.ralleria.android.neutron.account.R.layout.account_details_auth_section,
                com.ralleria.android.neutron.account.R.layout.account_fragment_details_subscription});
        // No extra views are found by id, so every bound view here comes from a tagged view or an
        // include slot.
        sViewsWithIds = null;
    }
    // views
    private final AccountLoadingIndicatorBinding mAccountLoadingIndicator;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final DialogShowingView mErrorDialog;
    @NonNull
    private final DialogShowingView mSentInstructionsDialog;
    @NonNull
    private final ToastView mSuccessToast;
    @NonNull
    private final ToastView mToastView;
    private final AccountDetailsAuthSectionBinding mAuthSection;
    // listeners
    private BindingActionImpl mAccountDetailsViewModelOnBackPressedAction;
    private BindingActionImpl1 mAccountDetailsViewModelOnSignOutClickedAction;

    public AccountFragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array whose indices match the slot
        // numbers listed in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AccountFragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed objects, matching localFieldId 0 to 7 in
        // onFieldChange. Slots 10, 9, 7, 5 and 6 go to the management, subscription and toolbar
        // bindings, the frame and the text view that is later used as signOutButton.
        super(bindingComponent, root, 8
            , (com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBinding) bindings[10]
            , (com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBinding) bindings[9]
            , (com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free;
        // the same is done for each tagged view below.
        this.authFlowContainer.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mAccountLoadingIndicator = (com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBinding) bindings[11];
        // Registers the included binding as a child of this one; the auth section is registered
        // the same way further down.
        setContainedBinding(this.mAccountLoadingIndicator);
        this.mErrorDialog = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[1];
        this.mErrorDialog.setTag(null);
        this.mSentInstructionsDialog = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[2];
        this.mSentInstructionsDialog.setTag(null);
        this.mSuccessToast = (com.ralleria.android.neutron.commons.ui.ToastView) bindings[3];
        this.mSuccessToast.setTag(null);
        this.mToastView = (com.ralleria.android.neutron.commons.ui.ToastView) bindings[4];
        this.mToastView.setTag(null);
        this.mAuthSection = (com.ralleria.android.neutron.account.databinding.AccountDetailsAuthSectionBinding) bindings[8];
        setContainedBinding(this.mAuthSection);
        this.signOutButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings call performs a full bind of all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings contains 0x8000,
                // so this single bit is enough to run every branch.
                mDirtyFlags = 0x8000L;
        }
        // Child bindings are invalidated as well, so each of them also rebinds its own views on
        // the next pass.
        accountDetailsToolbar.invalidateAll();
        mAuthSection.invalidateAll();
        accountDetailsSubscription.invalidateAll();
        accountDetailsManagement.invalidateAll();
        mAccountLoadingIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if any of the five child bindings
     * still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (accountDetailsToolbar.hasPendingBindings()) {
            return true;
        }
        if (mAuthSection.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsSubscription.hasPendingBindings()) {
            return true;
        }
        if (accountDetailsManagement.hasPendingBindings()) {
            return true;
        }
        if (mAccountLoadingIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to its typed setter. It returns false for an id this layout
     * does not use, and the stored values stay unchanged in that case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.errorViewModel == variableId) {
            setErrorViewModel((com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate) variable);
        }
        else if (BR.toastViewModelBindingId == variableId) {
            // The id is unboxed to int, so this variable must be a non-null Integer.
            setToastViewModelBindingId((Integer) variable);
        }
        else if (BR.toastViewModel == variableId) {
            setToastViewModel((com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel) variable);
        }
        else if (BR.providerSectionViewModel == variableId) {
            setProviderSectionViewModel((com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel) variable);
        }
        else if (BR.subscriptionViewModel == variableId) {
            setSubscriptionViewModel((com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel) variable);
        }
        else if (BR.accountDetailsViewModel == variableId) {
            setAccountDetailsViewModel((com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel) variable);
        }
        else if (BR.successViewModel == variableId) {
            setSuccessViewModel((com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel) variable);
        }
        else if (BR.toastDisplaySignal == variableId) {
            setToastDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit, notifies listeners and requests a rebind.
     * 0x100 here appears in masks 0x8101 and 0x8140, so both the error dialog's text and its
     * visibility are re-read.
     */
    @Override
    public void setErrorViewModel(@Nullable ErrorViewModelDelegate ErrorViewModel) {
        this.mErrorViewModel = ErrorViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.errorViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x200 joins 0x400 from setToastViewModel in mask 0x8600, so a change to either the id or
     * the view model rebinds the toast view model.
     */
    @Override
    public void setToastViewModelBindingId(int ToastViewModelBindingId) {
        this.mToastViewModelBindingId = ToastViewModelBindingId;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.toastViewModelBindingId);
        super.requestRebind();
    }
    @Override
    public void setToastViewModel(@Nullable SuccessfulAuthMessageViewModel ToastViewModel) {
        this.mToastViewModel = ToastViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.toastViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x800 only drives mask 0x8800, which passes the provider view model to the auth section
     * binding.
     */
    @Override
    public void setProviderSectionViewModel(@Nullable ProviderSectionViewModel ProviderSectionViewModel) {
        this.mProviderSectionViewModel = ProviderSectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.providerSectionViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 only drives mask 0x9000, which forwards the value to the subscription binding.
     */
    @Override
    public void setSubscriptionViewModel(@Nullable SubscriptionViewModel SubscriptionViewModel) {
        this.mSubscriptionViewModel = SubscriptionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.subscriptionViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is part of 0xa000 and 0xa008, so a new view model refreshes the listeners, the
     * management binding, the sent-instructions dialog config and its visibility.
     */
    @Override
    public void setAccountDetailsViewModel(@Nullable AccountDetailsViewModel AccountDetailsViewModel) {
        this.mAccountDetailsViewModel = AccountDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.accountDetailsViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 drives mask 0xc080, which re-reads the success event and shows it on the success
     * toast.
     */
    @Override
    public void setSuccessViewModel(@Nullable AccountDetailsSuccessesViewModel SuccessViewModel) {
        this.mSuccessViewModel = SuccessViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.successViewModel);
        super.requestRebind();
    }
    @Override
    public void setToastDisplaySignal(@Nullable SingleLiveEvent<ToastDisplaySignal> ToastDisplaySignal) {
        // This variable is itself a LiveData, so the setter registers it as observed field 4
        // before storing it. Bit 0x10 is the same one onChangeToastDisplaySignal sets, so a new
        // signal or a new value both run mask 0x8010.
        updateLiveDataRegistration(4, ToastDisplaySignal);
        this.mToastDisplaySignal = ToastDisplaySignal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.toastDisplaySignal);
        super.requestRebind();
    }

    /**
     * Passes the owner to every child binding, so LiveData in the included layouts is observed
     * with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        accountDetailsToolbar.setLifecycleOwner(lifecycleOwner);
        mAuthSection.setLifecycleOwner(lifecycleOwner);
        accountDetailsSubscription.setLifecycleOwner(lifecycleOwner);
        accountDetailsManagement.setLifecycleOwner(lifecycleOwner);
        mAccountLoadingIndicator.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0, 3, 4, 6 and 7 are the ids given to updateLiveDataRegistration; 1, 2 and 5
     * correspond to the subscription, toolbar and management bindings. An unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorViewModelDialogConfig((androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig>) object, fieldId);
            case 1 :
                return onChangeAccountDetailsSubscription((com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBinding) object, fieldId);
            case 2 :
                return onChangeAccountDetailsToolbar((com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding) object, fieldId);
            case 3 :
                return onChangeAccountDetailsViewModelIsSentInstructionsInformationVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeToastDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal>) object, fieldId);
            case 5 :
                return onChangeAccountDetailsManagement((com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBinding) object, fieldId);
            case 6 :
                return onChangeErrorViewModelShowErrorDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeSuccessViewModelShowSuccessfulChangePasswordEvent((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. When the dialog config LiveData emits, bit 0x1
     * is set, mask 0x8101 re-reads its value, and the error dialog's text and actions are bound
     * again.
     */
    private boolean onChangeErrorViewModelDialogConfig(androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> ErrorViewModelDialogConfig, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a whole-object change of the subscription child binding as bit 0x2.
     */
    private boolean onChangeAccountDetailsSubscription(com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBinding AccountDetailsSubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a whole-object change of the toolbar child binding as bit 0x4.
     */
    private boolean onChangeAccountDetailsToolbar(com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding AccountDetailsToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 enters the 0xa008 block, so only the sent-instructions visibility is re-read; the
     * listener and dialog-config reads in the 0xa000 part are skipped.
     */
    private boolean onChangeAccountDetailsViewModelIsSentInstructionsInformationVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> AccountDetailsViewModelIsSentInstructionsInformationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 runs mask 0x8010, which reads the current signal value and shows it on the toast
     * view.
     */
    private boolean onChangeToastDisplaySignal(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> ToastDisplaySignal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records a whole-object change of the management child binding as bit 0x20.
     */
    private boolean onChangeAccountDetailsManagement(com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBinding AccountDetailsManagement, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 runs mask 0x8140, which re-reads the Boolean that controls the error dialog's
     * visibility.
     */
    private boolean onChangeErrorViewModelShowErrorDialog(androidx.lifecycle.LiveData<java.lang.Boolean> ErrorViewModelShowErrorDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 runs mask 0xc080, which re-reads the password-change event and shows it on the
     * success toast.
     */
    private boolean onChangeSuccessViewModelShowSuccessfulChangePasswordEvent(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> SuccessViewModelShowSuccessfulChangePasswordEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies dirty state to the views in two phases: first the reads grouped by mask, then the
     * view writes under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying fields into locals gives the whole pass one consistent set of values, even if a
        // setter runs meanwhile.
        com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate errorViewModel = mErrorViewModel;
        androidx.lifecycle.LiveData<com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig> errorViewModelDialogConfig = null;
        int toastViewModelBindingId = mToastViewModelBindingId;
        com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel toastViewModel = mToastViewModel;
        com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel providerSectionViewModel = mProviderSectionViewModel;
        com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel subscriptionViewModel = mSubscriptionViewModel;
        com.ralleria.android.neutron.account.internal.details.AccountDetailsViewModel accountDetailsViewModel = mAccountDetailsViewModel;
        java.lang.Boolean accountDetailsViewModelIsSentInstructionsInformationVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> errorViewModelShowErrorDialog = null;
        com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel accountDetailsViewModelSentInstructionsInformationDialogViewModel = null;
        com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel successViewModel = mSuccessViewModel;
        BindingActionImpl accountDetailsViewModelOnBackPressedAction = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> accountDetailsViewModelIsSentInstructionsInformationVisible = null;
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> successViewModelShowSuccessfulChangePasswordEvent = null;
        com.ralleria.android.neutron.commons.ui.ToastDisplaySignal successViewModelShowSuccessfulChangePasswordEventGetValue = null;
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.commons.ui.ToastDisplaySignal> toastDisplaySignal = mToastDisplaySignal;
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig accountDetailsViewModelSentInstructionsInformationDialogConfig = null;
        BindingActionImpl1 accountDetailsViewModelOnSignOutClickedAction = null;
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig errorViewModelDialogConfigGetValue = null;
        com.ralleria.android.neutron.commons.ui.ToastDisplaySignal toastDisplaySignalGetValue = null;
        java.lang.Boolean errorViewModelShowErrorDialogGetValue = null;

        // 0x8101 covers a new error view model, a new dialog config value, or a full invalidate.
        if ((dirtyFlags & 0x8101L) != 0) {

                if (errorViewModel != null) {
                    // read errorViewModel.dialogConfig
                    errorViewModelDialogConfig = errorViewModel.getDialogConfig();
                }
                // Registration runs even when the LiveData is null, which drops the observer of
                // any previously bound LiveData.
                updateLiveDataRegistration(0, errorViewModelDialogConfig);


                if (errorViewModelDialogConfig != null) {
                    // read errorViewModel.dialogConfig.getValue()
                    errorViewModelDialogConfigGetValue = errorViewModelDialogConfig.getValue();
                }
        }
        // The outer test also fires on bit 0x8 alone. The inner 0xa000 test limits listener and
        // dialog-config reads to cases where the view model itself changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xa008L) != 0) {

                if ((dirtyFlags & 0xa000L) != 0) {

                        if (accountDetailsViewModel != null) {
                            // read accountDetailsViewModel::onBackPressed
                            accountDetailsViewModelOnBackPressedAction = (((mAccountDetailsViewModelOnBackPressedAction == null) ? (mAccountDetailsViewModelOnBackPressedAction = new BindingActionImpl()) : mAccountDetailsViewModelOnBackPressedAction).setValue(accountDetailsViewModel));
                            // read accountDetailsViewModel::onSignOutClicked
                            accountDetailsViewModelOnSignOutClickedAction = (((mAccountDetailsViewModelOnSignOutClickedAction == null) ? (mAccountDetailsViewModelOnSignOutClickedAction = new BindingActionImpl1()) : mAccountDetailsViewModelOnSignOutClickedAction).setValue(accountDetailsViewModel));
                            // read accountDetailsViewModel.getSentInstructionsInformationDialogViewModel()
                            accountDetailsViewModelSentInstructionsInformationDialogViewModel = accountDetailsViewModel.getSentInstructionsInformationDialogViewModel();
                            // read accountDetailsViewModel.getSentInstructionsInformationDialogConfig()
                            accountDetailsViewModelSentInstructionsInformationDialogConfig = accountDetailsViewModel.getSentInstructionsInformationDialogConfig();
                        }
                }

                // The visibility LiveData is fetched again on every entry so that registration
                // slot 3 always follows the current view model.
                if (accountDetailsViewModel != null) {
                    // read accountDetailsViewModel.isSentInstructionsInformationVisible()
                    accountDetailsViewModelIsSentInstructionsInformationVisible = accountDetailsViewModel.isSentInstructionsInformationVisible();
                }
                updateLiveDataRegistration(3, accountDetailsViewModelIsSentInstructionsInformationVisible);


                if (accountDetailsViewModelIsSentInstructionsInformationVisible != null) {
                    // read accountDetailsViewModel.isSentInstructionsInformationVisible().getValue()
                    accountDetailsViewModelIsSentInstructionsInformationVisibleGetValue = accountDetailsViewModelIsSentInstructionsInformationVisible.getValue();
                }
        }
        // 0xc080 fires when the success view model changes or its password-change event emits, and
        // then re-registers that event as field 7.
        if ((dirtyFlags & 0xc080L) != 0) {

                if (successViewModel != null) {
                    // read successViewModel.getShowSuccessfulChangePasswordEvent()
                    successViewModelShowSuccessfulChangePasswordEvent = successViewModel.getShowSuccessfulChangePasswordEvent();
                }
                updateLiveDataRegistration(7, successViewModelShowSuccessfulChangePasswordEvent);


                if (successViewModelShowSuccessfulChangePasswordEvent != null) {
                    // read successViewModel.getShowSuccessfulChangePasswordEvent().getValue()
                    successViewModelShowSuccessfulChangePasswordEventGetValue = successViewModelShowSuccessfulChangePasswordEvent.getValue();
                }
        }
        // No registration happens here because setToastDisplaySignal already registered this
        // LiveData as field 4; only its current value is read.
        if ((dirtyFlags & 0x8010L) != 0) {

                if (toastDisplaySignal != null) {
                    // read toastDisplaySignal.getValue()
                    toastDisplaySignalGetValue = toastDisplaySignal.getValue();
                }
        }
        // 0x8140 fires for a new error view model or a new showErrorDialog value, and re-registers
        // that LiveData as field 6.
        if ((dirtyFlags & 0x8140L) != 0) {

                if (errorViewModel != null) {
                    // read errorViewModel.showErrorDialog
                    errorViewModelShowErrorDialog = errorViewModel.getShowErrorDialog();
                }
                updateLiveDataRegistration(6, errorViewModelShowErrorDialog);


                if (errorViewModelShowErrorDialog != null) {
                    // read errorViewModel.showErrorDialog.getValue()
                    errorViewModelShowErrorDialogGetValue = errorViewModelShowErrorDialog.getValue();
                }
        }

            // Each write below runs under the same mask as the read that produced its value, so a
            // view is only touched when its inputs changed.
            if ((dirtyFlags & 0x9000L) != 0) {

                this.accountDetailsSubscription.setSubscriptionViewModel(subscriptionViewModel);
            }
            // Pushes the view model to the management binding and rebinds the back action, the
            // sent-instructions dialog and the sign-out click. This runs only when the view model
            // was replaced or everything was invalidated.
            if ((dirtyFlags & 0xa000L) != 0) {

                this.accountDetailsManagement.setViewModel(accountDetailsViewModel);
                this.accountDetailsToolbar.setOnBackPressed(accountDetailsViewModelOnBackPressedAction);
                com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mSentInstructionsDialog, accountDetailsViewModelSentInstructionsInformationDialogConfig, accountDetailsViewModelSentInstructionsInformationDialogViewModel);
                com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.signOutButton, accountDetailsViewModelOnSignOutClickedAction, (androidx.databinding.InverseBindingListener)null);
            }
            // These values do not depend on any variable, so they are written only on a full
            // invalidate: colors, title, a hidden loading indicator and the sign-out margin.
            if ((dirtyFlags & 0x8000L) != 0) {

                this.accountDetailsToolbar.setColor(this.getColorFromResource(getRoot(),com.ralleria.android.neutron.account.R.color.colorUI03));
                this.accountDetailsToolbar.setTitle(getRoot().getResources().getString(com.ralleria.android.neutron.account.R.string.account_details_title));
                this.mAccountLoadingIndicator.setVisibleOrGone(false);
                this.mAuthSection.setColor(this.getColorFromResource(getRoot(),com.ralleria.android.neutron.account.R.color.colorUI04));
                // getFraction with base and pbase both 1 returns the fraction resource's value
                // unscaled, which is then used as the top margin's share of the screen.
                com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.signOutButton, this.signOutButton.getResources().getFraction(com.ralleria.android.neutron.account.R.fraction.account_sign_out_button_margin_top,(int)1.0f,(int)1.0f), 0.0F);
            }
            if ((dirtyFlags & 0x8140L) != 0) {

                // The Boolean may be null when the LiveData has no value yet or the error view
                // model is absent.
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mErrorDialog, errorViewModelShowErrorDialogGetValue);
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mErrorDialog, errorViewModelDialogConfigGetValue, errorViewModel);
            }
            if ((dirtyFlags & 0xa008L) != 0) {

                // Visibility comes from the Boolean read in the 0xa008 block; it stays null when
                // no view model is set.
                com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mSentInstructionsDialog, accountDetailsViewModelIsSentInstructionsInformationVisibleGetValue);
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                // Passes the event's current value to the success toast; it stays null when there
                // is no success view model or event.
                com.ralleria.android.neutron.commons.ui.ToastViewKt.show(this.mSuccessToast, successViewModelShowSuccessfulChangePasswordEventGetValue);
            }
            if ((dirtyFlags & 0x8010L) != 0) {

                com.ralleria.android.neutron.commons.ui.ToastViewKt.show(this.mToastView, toastDisplaySignalGetValue);
            }
            if ((dirtyFlags & 0x8600L) != 0) {

                // Uses the id and view model copied at the start of the pass; mask 0x8600 fires
                // when either one changes.
                com.ralleria.android.neutron.commons.ui.ToastViewKt.bindViewModel(this.mToastView, toastViewModelBindingId, toastViewModel);
            }
            if ((dirtyFlags & 0x8800L) != 0) {

                // The auth section only receives a new provider view model when bit 0x800 is set
                // or everything is invalidated.
                this.mAuthSection.setProviderSectionViewModel(providerSectionViewModel);
            }
        // Child bindings run after this binding's setters, so values just pushed into them, such
        // as the toolbar title, take effect in the same pass.
        executeBindingsOn(accountDetailsToolbar);
        executeBindingsOn(mAuthSection);
        executeBindingsOn(accountDetailsSubscription);
        executeBindingsOn(accountDetailsManagement);
        executeBindingsOn(mAccountLoadingIndicator);
    }

    /**
     * Adapts AccountDetailsViewModel.onSignOutClicked to a BindingAction. setValue returns null
     * for a null view model, so no action is bound, and invoke relies on a non-null value having
     * been set.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private AccountDetailsViewModel value;
        public BindingActionImpl1 setValue(AccountDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            value.onSignOutClicked();
        }
    }
    /**
     * Same adapter as BindingActionImpl1, but forwarding to onBackPressed; it is bound as the
     * toolbar's back action.
     */
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private AccountDetailsViewModel value;
        public BindingActionImpl setValue(AccountDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            value.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorViewModel.dialogConfig
        flag 1 (0x2L): accountDetailsSubscription
        flag 2 (0x4L): accountDetailsToolbar
        flag 3 (0x8L): accountDetailsViewModel.sentInstructionsInformationVisible
        flag 4 (0x10L): toastDisplaySignal
        flag 5 (0x20L): accountDetailsManagement
        flag 6 (0x40L): errorViewModel.showErrorDialog
        flag 7 (0x80L): successViewModel.showSuccessfulChangePasswordEvent
        flag 8 (0x100L): errorViewModel
        flag 9 (0x200L): toastViewModelBindingId
        flag 10 (0x400L): toastViewModel
        flag 11 (0x800L): providerSectionViewModel
        flag 12 (0x1000L): subscriptionViewModel
        flag 13 (0x2000L): accountDetailsViewModel
        flag 14 (0x4000L): successViewModel
        flag 15 (0x8000L): invalidateAll
    flag mapping end*/
}
