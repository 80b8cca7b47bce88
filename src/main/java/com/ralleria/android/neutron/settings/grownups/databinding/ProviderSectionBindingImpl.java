/*
 * Fills the sign-in and provider rows and the error dialog from a ProviderSectionViewModel.
 * Setting the view model, or a change in any of its observed LiveData, schedules a rebind.
 * executeBindings then reads every LiveData afresh, re-registers the observer slots and writes all
 * views. The layout has several root views, so the binding works on an array of roots and holds
 * the DialogShowingView at slot 0.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.ralleria.android.neutron.commons.ui.DialogShowingView;
import com.ralleria.android.neutron.commons.ui.DialogShowingViewKt;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel;
import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds ProviderSectionViewModel to the sign-in and provider rows. Dirty bits: 0x1 means one of the
 * eight observed LiveData changed, 0x2 means the view model was replaced, 0x4 means a full rebind;
 * any of them rebinds every view.
 */
public class ProviderSectionBindingImpl extends ProviderSectionBinding {

    /**
     * The dialog container at slot 0. Its content and visibility come from the error view model.
     */
    @NonNull
    private final DialogShowingView mboundView0;

    public ProviderSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Maps 9 views, slots 0 to 8, with no included layouts and no views found by id only.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, null, null));
    }

    private ProviderSectionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Local fields: 0 sign-in visible, 1 provider visible, 2 title, 3 logo, 4 action name,
        // 5 loading, 6 error dialog visible, 7 error dialog config.
        super(bindingComponent, roots[0], 8
            , (Button) bindings[8]
            , (ProgressBar) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[6]
            , (Button) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (DialogShowingView) bindings[0];
        // Removes the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.signInSection.setTag(null);
        this.providerSection.setTag(null);
        this.signInText.setTag(null);
        this.signInButton.setTag(null);
        this.providerLogo.setTag(null);
        this.providerTitle.setTag(null);
        this.providerLoading.setTag(null);
        this.providerAction.setTag(null);
        setRootTag(roots);
        // Starts with the full-rebind bit, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is known here. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ProviderSectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProviderSectionViewModel ViewModel) {
        // The old view model's LiveData stay observed until the next pass re-registers the slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Does not check localFieldId, so a change in any of the eight slots sets the same bit.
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
        synchronized(this) {
            // Clears the bits without reading them, since every view is rewritten whatever
            // changed.
            mDirtyFlags = 0;
        }
        ProviderSectionViewModel viewModel = mViewModel;
        LiveData<Boolean> signInVisible = null;
        LiveData<Boolean> providerVisible = null;
        LiveData<String> title = null;
        LiveData<String> logo = null;
        LiveData<Integer> actionName = null;
        LiveData<Boolean> loading = null;
        LiveData<Boolean> errorVisible = null;
        LiveData<DialogUiConfig> errorConfig = null;
        ErrorViewModelDelegate errorViewModel = null;
        // With a null view model all nine references stay null, which clears the slots below and
        // writes empty values.
        if (viewModel != null) {
            signInVisible = viewModel.isSignInSectionVisible();
            providerVisible = viewModel.isProviderSectionVisible();
            title = viewModel.getProviderTitle();
            logo = viewModel.getProviderLogo();
            actionName = viewModel.getProviderActionName();
            loading = viewModel.getLoadingVisible();
            errorViewModel = viewModel.getErrorViewModel();
            errorVisible = errorViewModel.getShowErrorDialog();
            errorConfig = errorViewModel.getDialogConfig();
        }
        // Slot numbers must match the list in the constructor and stay below the count of 8.
        // Passing null drops the observer on that slot.
        updateLiveDataRegistration(0, signInVisible);
        updateLiveDataRegistration(1, providerVisible);
        updateLiveDataRegistration(2, title);
        updateLiveDataRegistration(3, logo);
        updateLiveDataRegistration(4, actionName);
        updateLiveDataRegistration(5, loading);
        updateLiveDataRegistration(6, errorVisible);
        updateLiveDataRegistration(7, errorConfig);

        ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.signInSection, valueOf(signInVisible));
        ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.providerSection, valueOf(providerVisible));
        TextViewBindingKt._text(this.signInText, viewModel == null ? null : viewModel.getSignInText());
        // A method reference bound to the current view model, so after a replacement the button
        // calls the new one. It is null when there is no view model.
        BindingAction signIn = viewModel == null ? null : viewModel::onSignInPressed;
        ViewBindingAdaptersKt._bind(this.signInButton, signIn, (InverseBindingListener) null);
        // TextView shows null as empty text, so a missing or unset title clears the field.
        this.providerTitle.setText(valueOf(title));
        String logoUrl = valueOf(logo);
        // Only a non-empty URL reaches the image loader; otherwise the logo view is left as it is.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            ImageViewBindingAdaptersKt._bindImageUrl(this.providerLogo, null, logoUrl, null, null, true, null, null, null, null, null, null, null, null);
        }
        TextViewBindingKt._text(this.providerAction, valueOf(actionName));
        BindingAction providerActionClick = viewModel == null ? null : viewModel::onDropAccessPressed;
        ViewBindingAdaptersKt._bind(this.providerAction, providerActionClick, (InverseBindingListener) null);
        ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.providerLoading, valueOf(loading));
        // Text and actions are set before the visibility, so the dialog has its content when it is
        // shown.
        DialogShowingViewKt.bindTextAndActions(this.mboundView0, valueOf(errorConfig), errorViewModel);
        ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, valueOf(errorVisible));
    }

    @Nullable
    private static <T> T valueOf(@Nullable LiveData<T> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
