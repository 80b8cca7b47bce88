/*
 * Binds the downloads settings section to a DownloadsSectionViewModel, driving section visibility,
 * a delete-all click action, and a dialog-showing root view whose content and visibility follow
 * the view model. Four dirty bits track what changed: the section-visible LiveData, the delete-all
 * dialog LiveData, the view model itself, and full invalidation. Setters and LiveData callbacks
 * set bits and request a rebind. executeBindings snapshots and clears them, reads only the values
 * a set bit needs, and then applies only the matching view updates, with padding and margins done
 * just on full invalidation.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.R;

public class DownloadsSectionBindingImpl extends DownloadsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // downloadsSettingsTitle is never bound below; listing it here still gives it index 4 in
        // the bindings array so it can be handed to the superclass.
        sViewsWithIds.put(R.id.downloadsSettingsTitle, 4);
    }
    @NonNull
    private final com.ralleria.android.neutron.commons.ui.DialogShowingView mboundView0;
    private BindingActionImpl mViewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public DownloadsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 is the size of the bindings array: indices 0 to 3 come from bound views and index 4
        // from sViewsWithIds.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private DownloadsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the section-visible LiveData and 1 for
        // the delete-all dialog LiveData.
        super(bindingComponent, roots[0], 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.action.setTag(null);
        this.downloadSettingsItem.setTag(null);
        this.downloadsSettingsHeader.setTag(null);
        // The root DialogShowingView at index 0 is kept here as mboundView0 for the dialog text,
        // action and visibility bindings.
        this.mboundView0 = (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(roots);
        // Sets the full-invalidation bit so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own passes each of the 0xf, 0xc, 0xd, 0xe and 0x8 checks, so it
                // forces a complete rebind.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id other than viewModel, so the caller can tell it was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xc, 0xd and 0xe masks, so a new view model refreshes the action,
            // the dialog bindings and both LiveData registrations, but not the layout fractions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is section visibility and 1
        // is the delete-all dialog flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDownloadSectionVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeleteAllDownloadsDialogVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDownloadSectionVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsDownloadSectionVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the section bit; returning true asks the base
        // class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeleteAllDownloadsDialogVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsDeleteAllDownloadsDialogVisible, int fieldId) {
        // The same rule applies to the dialog flag, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during this pass sets new bits
        // for the next one rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsDownloadSectionVisible = null;
        com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsDeleteAllDownloadsDialogVisible = null;
        // These stay null when there is no view model, and the nulls are passed on to the views
        // unchanged.
        DialogUiConfig viewModelAccountLockedDialogConfig = null;
        SimpleDialogEventsViewModel viewModelAccountLockedDialogViewModel = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsDeleteAllDownloadsDialogVisible1 = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsDownloadSectionVisible1 = null;

        // Example: the dialog LiveData changes and sets 0x2. 0x2 & 0xf is nonzero, so this block
        // runs; 0x2 & 0xc and 0x2 & 0xd are 0, so only the 0xe branch re-reads the dialog flag,
        // and below only the root view's visibility is updated.
        if ((dirtyFlags & 0xfL) != 0) {


            // The dialog config, dialog view model and delete-all action depend only on the view
            // model, so LiveData bits alone never reach this branch.
            if ((dirtyFlags & 0xcL) != 0) {

                    // The cached BindingActionImpl is re-pointed at the current view model by
                    // setValue and reused rather than created on each pass.
                    if (viewModel != null) {
                        // read viewModel.accountLockedDialogConfig
                        viewModelAccountLockedDialogConfig = viewModel.getAccountLockedDialogConfig();
                        // read viewModel.accountLockedDialogViewModel
                        viewModelAccountLockedDialogViewModel = viewModel.getAccountLockedDialogViewModel();
                        // read viewModel::onDeleteAllClicked
                        viewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.settings.grownups.databinding.DownloadsSectionBindingImpl.BindingActionImpl()) : mViewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDownloadSectionVisible
                        viewModelIsDownloadSectionVisible1 = viewModel.isDownloadSectionVisible();
                    }
                    // Re-registering moves the slot-0 observer to the current view model's
                    // LiveData, or registers null when there is none.
                    updateLiveDataRegistration(0, viewModelIsDownloadSectionVisible1);


                    if (viewModelIsDownloadSectionVisible1 != null) {
                        // read viewModel.isDownloadSectionVisible.getValue()
                        viewModelIsDownloadSectionVisible = viewModelIsDownloadSectionVisible1.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDeleteAllDownloadsDialogVisible
                        viewModelIsDeleteAllDownloadsDialogVisible1 = viewModel.isDeleteAllDownloadsDialogVisible();
                    }
                    // Slot 1 is re-registered the same way for the delete-all dialog LiveData
                    // before its current value is read.
                    updateLiveDataRegistration(1, viewModelIsDeleteAllDownloadsDialogVisible1);


                    if (viewModelIsDeleteAllDownloadsDialogVisible1 != null) {
                        // read viewModel.isDeleteAllDownloadsDialogVisible.getValue()
                        viewModelIsDeleteAllDownloadsDialogVisible = viewModelIsDeleteAllDownloadsDialogVisible1.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.action, viewModelOnDeleteAllClickedComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            // The dialog config and dialog view model are passed together, so both are refreshed
            // in the same pass.
            com.ralleria.android.neutron.commons.ui.DialogShowingViewKt.bindTextAndActions(this.mboundView0, viewModelAccountLockedDialogConfig, viewModelAccountLockedDialogViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The item and its header share one visibility value, so they show or hide together.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.downloadSettingsItem, viewModelIsDownloadSectionVisible);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.downloadsSettingsHeader, viewModelIsDownloadSectionVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Each fraction is read with a base and parent base of 1, so a 5% resource yields
            // 0.05; these calls run only on full invalidation.
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingEndScreenFraction(this.downloadSettingsItem, this.downloadSettingsItem.getResources().getFraction(R.fraction.page_bleed, 1, 1), 0f);
            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingStartScreenFraction(this.downloadSettingsItem, this.downloadSettingsItem.getResources().getFraction(R.fraction.page_bleed, 1, 1), 0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.downloadsSettingsHeader, this.downloadsSettingsHeader.getResources().getFraction(R.fraction.page_bleed, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.downloadsSettingsHeader, this.downloadsSettingsHeader.getResources().getFraction(R.fraction.settings_header_margin_bottom, 1, 1), 0f);
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.downloadsSettingsHeader, this.downloadsSettingsHeader.getResources().getFraction(R.fraction.settings_header_margin_top, 1, 1), 0f);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The root view's visibility follows the delete-all dialog LiveData, not the section
            // flag.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, viewModelIsDeleteAllDownloadsDialogVisible);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * invoke dereferences this field directly, so setValue hands the instance to views only
         * when the view model is non-null.
         */
        private com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onDeleteAllClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isDownloadSectionVisible
        flag 1 (0x2L): viewModel.isDeleteAllDownloadsDialogVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
