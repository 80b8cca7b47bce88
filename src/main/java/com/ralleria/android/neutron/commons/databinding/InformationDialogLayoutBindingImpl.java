/*
 * Binds a dialog layout holding a title, a message and a negative and a positive button to two
 * inputs: a DialogUiConfig, which supplies the texts and the button visibility, and a
 * DialogEventsViewModel, which receives the button clicks. The setters and invalidateAll record
 * which input changed as bits in mDirtyFlags and then ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views that depend on the changed input.
 * Clicks go through two small BindingAction holders, which are created once and pointed at the
 * current view model on each rebind.
 */
package com.ralleria.android.neutron.commons.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.commons.BR;

public class InformationDialogLayoutBindingImpl extends InformationDialogLayoutBinding  {

    /**
     * A null value here tells mapBindings that the layout has no included layouts and no extra
     * id-only views to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private BindingActionImpl mViewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Each action holder is created on the first rebind that has a non-null view model and is
     * reused after that, so the buttons keep the same action objects from one rebind to the next.
     */
    @Nullable
    private BindingActionImpl1 mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public InformationDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings returns an array of five views. Index 0 is the root ConstraintLayout, and
        // indices 1 to 4 are the two text views and the two buttons handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InformationDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.dialogMessage.setTag(null);
        this.dialogNegativeButton.setTag(null);
        this.dialogPositiveButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flag value with 0x4 and schedules the first
        // full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are
                // both nonzero, so one pass refreshes the texts, the visibility and the click
                // actions.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means that a setter or invalidateAll ran after the last executeBindings.
            // The layout has no child bindings that would also need asking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout. A known id given an object of the wrong type throws ClassCastException at
        // the cast.
        if (BR.dialogUiConfig == variableId) {
            setDialogUiConfig((com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogUiConfig(@Nullable com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig DialogUiConfig) {
        this.mDialogUiConfig = DialogUiConfig;
        synchronized(this) {
            // Bit 0x1 selects the config-dependent blocks in executeBindings. The OR keeps bits
            // already set by other pending changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogUiConfig);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects only the click-action blocks, so a new view model leaves the texts
            // and visibility untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside a config or view model that is
        // already set do not trigger a rebind. Only the setters and invalidateAll mark the views
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that the setters use. A setter that
        // runs during binding therefore sets a fresh bit and gets another pass, and its change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogUiConfigPositiveButtonVisible = false;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigTitle = null;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigNegativeButtonText = null;
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig dialogUiConfig = mDialogUiConfig;
        com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel viewModel = mViewModel;
        boolean dialogUiConfigNegativeButtonVisible = false;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigMessage = null;
        com.ralleria.android.neutron.commons.databinding.InformationDialogLayoutBindingImpl.BindingActionImpl viewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV = null;
        com.ralleria.android.neutron.commons.databinding.InformationDialogLayoutBindingImpl.BindingActionImpl1 viewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV = null;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigPositiveButtonText = null;

        // Mask 0x5 means the config changed or invalidateAll ran. When the config is null, the
        // locals keep their defaults, so null texts and false visibility are applied to the views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (dialogUiConfig != null) {
                    // read dialogUiConfig.positiveButtonVisible
                    dialogUiConfigPositiveButtonVisible = dialogUiConfig.getPositiveButtonVisible();
                    // read dialogUiConfig.title
                    dialogUiConfigTitle = dialogUiConfig.getTitle();
                    // read dialogUiConfig.negativeButtonText
                    dialogUiConfigNegativeButtonText = dialogUiConfig.getNegativeButtonText();
                    // read dialogUiConfig.negativeButtonVisible
                    dialogUiConfigNegativeButtonVisible = dialogUiConfig.getNegativeButtonVisible();
                    // read dialogUiConfig.message
                    dialogUiConfigMessage = dialogUiConfig.getMessage();
                    // read dialogUiConfig.positiveButtonText
                    dialogUiConfigPositiveButtonText = dialogUiConfig.getPositiveButtonText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            // When the view model is null, both action locals stay null and null actions are bound
            // to the buttons. Otherwise each cached holder takes the new view model, and setValue
            // returns the holder itself because its argument is non-null.
            if (viewModel != null) {
                // read viewModel::onNegativeButtonClicked
                viewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV = (((mViewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.commons.databinding.InformationDialogLayoutBindingImpl.BindingActionImpl()) : mViewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                // read viewModel::onPositiveButtonClicked
                viewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV = (((mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction = new com.ralleria.android.neutron.commons.databinding.InformationDialogLayoutBindingImpl.BindingActionImpl1()) : mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
            }
        }
        // Example: after only setDialogUiConfig runs, dirtyFlags is 0x1. Then 0x1 & 0x5 runs this
        // block, while 0x1 & 0x6 is zero, so the click actions are not applied again.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogMessage, dialogUiConfigMessage);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogNegativeButton, dialogUiConfigNegativeButtonText);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogNegativeButton, dialogUiConfigNegativeButtonVisible);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogPositiveButton, dialogUiConfigPositiveButtonText);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogPositiveButton, dialogUiConfigPositiveButtonVisible);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogTitle, dialogUiConfigTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogNegativeButton, viewModelOnNegativeButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV, (androidx.databinding.InverseBindingListener) null);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogPositiveButton, viewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionRefV, (androidx.databinding.InverseBindingListener) null);
        }
    }

    /**
     * Holds a view model and forwards invoke to its onNegativeButtonClicked. invoke uses whichever
     * view model the latest setValue stored.
     */
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            // Returning null for a null view model leads the caller to bind no action at all,
            // rather than one that would fail on invoke.
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onNegativeButtonClicked();
        }
    }
    /**
     * Same as BindingActionImpl, but invoke forwards to onPositiveButtonClicked.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onPositiveButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogUiConfig
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
