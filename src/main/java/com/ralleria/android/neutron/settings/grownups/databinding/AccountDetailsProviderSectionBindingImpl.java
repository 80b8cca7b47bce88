/*
 * Binds the account details section layout, two text views, to an AccountDetailsSectionViewModel.
 * Setting the view model, a change in its section-visible LiveData, or a full invalidation each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and re-runs only the view updates whose mask they hit. Both views show or hide with
 * the LiveData, the details view gets a click action that forwards to onAccountDetailsClicked, and
 * screen-fraction padding and margins are applied only on full invalidation.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.R;

public class AccountDetailsProviderSectionBindingImpl extends AccountDetailsProviderSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private BindingActionImpl mViewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public AccountDetailsProviderSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings scans the root views for the 2 bound views; passing null for both tables
        // means no included layouts and no extra id-only views are collected.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private AccountDetailsProviderSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 1 given to the superclass is the number of observable slots this binding tracks;
        // slot 0 is the section-visible LiveData registered in executeBindings.
        super(bindingComponent, roots[0], 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[0]
            );
        // Clears the lookup tags mapBindings relied on, now that the views are held in fields.
        this.accountDetails.setTag(null);
        this.accountDetailsHeader.setTag(null);
        setRootTag(roots);
        // Sets the full-invalidation bit so the first pass applies every binding, including the
        // one-time padding and margins.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the bits rather than ORing them; 0x4 on its own selects
                // every branch in executeBindings, since the 0x7 and 0x6 masks both contain it.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable is recognised; any other id returns false so the caller
        // knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 re-reads the LiveData and rebinds the click action on the next pass but
            // leaves padding and margins alone, because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the updateLiveDataRegistration(0, ...) call, so this is where the
        // section-visible LiveData reports a new value.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccountDetailsSectionVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccountDetailsSectionVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelAccountDetailsSectionVisible, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true tells the base class a rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelAccountDetailsSectionVisible = null;
        com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel viewModel = mViewModel;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelAccountDetailsSectionVisible1 = null;

        // Example: a LiveData change sets 0x1, and 0x1 & 0x7 is nonzero, so visibility is re-read;
        // 0x1 & 0x6 is 0, so the click action stays as bound.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.accountDetailsSectionVisible
                    viewModelAccountDetailsSectionVisible1 = viewModel.getAccountDetailsSectionVisible();
                }
                // Re-registering on each pass moves the observer to the LiveData of the current
                // view model; with no view model, null is registered and the visibility value
                // stays null.
                updateLiveDataRegistration(0, viewModelAccountDetailsSectionVisible1);


                if (viewModelAccountDetailsSectionVisible1 != null) {
                    // read viewModel.accountDetailsSectionVisible.getValue()
                    viewModelAccountDetailsSectionVisible = viewModelAccountDetailsSectionVisible1.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // One BindingActionImpl is reused across passes; setValue points it at the current
                // view model and yields null when there is none, so the view then receives no
                // action.
                if (viewModel != null) {
                    // read viewModel::onAccountDetailsClicked
                    viewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.settings.grownups.databinding.AccountDetailsProviderSectionBindingImpl.BindingActionImpl()) : mViewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.accountDetails, viewModelAccountDetailsSectionVisible);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.accountDetailsHeader, viewModelAccountDetailsSectionVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.accountDetails, viewModelOnAccountDetailsClickedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fraction resources are read with a base and parent base of 1, so a value such as 5%
            // comes back as 0.05; nothing here depends on the view model.
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingEndScreenFraction(this.accountDetails, this.accountDetails.getResources().getFraction(R.fraction.page_bleed, 1, 1), 0f);
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingStartScreenFraction(this.accountDetails, this.accountDetails.getResources().getFraction(R.fraction.page_bleed, 1, 1), 0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.accountDetailsHeader, this.accountDetailsHeader.getResources().getFraction(R.fraction.page_bleed, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.accountDetailsHeader, this.accountDetailsHeader.getResources().getFraction(R.fraction.settings_header_margin_bottom, 1, 1), 0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.accountDetailsHeader, this.accountDetailsHeader.getResources().getFraction(R.fraction.settings_provider_logo_margin_top, 1, 1), 0f);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * invoke dereferences this field directly, which is why setValue hands the instance out
         * only when the view model is non-null.
         */
        private com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onAccountDetailsClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.accountDetailsSectionVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
