/*
 * Concrete binding for the error dialog. It records which variables changed as bits in
 * mDirtyFlags, and on the next rebind it copies DialogUiConfig values into the views and wires the
 * close icon and positive button to the DialogEventsViewModel. Each setter stores its value, sets
 * its bit, notifies the change and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and updates only the view groups whose inputs changed. Bit 0x1 is the
 * config, 0x2 the view model and 0x4 a full refresh, so mask 0x5 selects the content work and mask
 * 0x6 the click work.
 */
package com.ralleria.android.neutron.commons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.commons.BR;
import com.ralleria.android.neutron.modulesapi.common.IText;

public class ErrorDialogLayoutBindingImpl extends ErrorDialogLayoutBinding  {

    /**
     * There are no included layouts and no extra id lookups, so mapBindings finds every view
     * through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private BindingActionImpl mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;
    @Nullable
    private BindingActionImpl1 mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public ErrorDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped from the inflated tree: 0 is the root ConstraintLayout, 1 the
        // close icon, 2 the title, 3 the message and 4 the positive button, matching the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find the views are cleared once the views are mapped, and setRootTag
        // links the root view to this binding.
        this.closeButton.setTag(null);
        this.dialogMessage.setTag(null);
        this.dialogPositiveButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, because 0x4 alone already passes both masks in
                // executeBindings and earlier bits would add nothing. This also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, that is, from a setter or invalidateAll until the
            // next executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so callers that set variables by
        // id can tell whether the value was used. A value of the wrong type for a known id fails
        // its cast.
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, but the views update only later, when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(BR.dialogUiConfig);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the click wiring depends on the view model, so this bit leaves the title,
            // message and visibility untouched on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0. A change inside a
        // variable therefore never causes a rebind, and new content must come through the setter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // sets its bit again and gets another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig dialogUiConfig = mDialogUiConfig;
        com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel viewModel = mViewModel;
        boolean dialogUiConfigPositiveButtonVisible = false;
        IText dialogUiConfigTitle = null;
        boolean dialogUiConfigCancelable = false;
        IText dialogUiConfigMessage = null;
        IText dialogUiConfigPositiveButtonText = null;
        BindingActionImpl mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction = null;
        BindingActionImpl1 mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction = null;

        // Example: setViewModel alone leaves 0x2, and 0x2 & 0x5 is 0, so this block and the
        // content updates below are skipped. After invalidateAll, 0x4 passes both this mask and
        // 0x6.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null config the defaults stay: both visibility flags false and all three
                // texts null. These defaults are still pushed to the views below.
                if (dialogUiConfig != null) {
                    // read dialogUiConfig.positiveButtonVisible
                    dialogUiConfigPositiveButtonVisible = dialogUiConfig.getPositiveButtonVisible();
                    // read dialogUiConfig.title
                    dialogUiConfigTitle = dialogUiConfig.getTitle();
                    // read dialogUiConfig.cancelable
                    dialogUiConfigCancelable = dialogUiConfig.getCancelable();
                    // read dialogUiConfig.message
                    dialogUiConfigMessage = dialogUiConfig.getMessage();
                    // read dialogUiConfig.positiveButtonText
                    dialogUiConfigPositiveButtonText = dialogUiConfig.getPositiveButtonText();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // The two action objects are created once and then reused, and setValue points
                // them at the current view model. With a null view model the locals stay null, so
                // both views get a null action below.
                if (viewModel != null) {
                    // read BindingAction(viewModel)::onPositiveButtonClicked
                    mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction = (mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? new BindingActionImpl() : mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;
                    mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
                    // read BindingAction(viewModel)::onDismissButtonClicked
                    mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingAction = (mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? new BindingActionImpl1() : mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingAction;
                    mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction = mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingAction.setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The cancelable flag controls the close icon's visibility. The positive button takes
            // both its text and, separately, its visibility from the config.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.closeButton, dialogUiConfigCancelable);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogMessage, dialogUiConfigMessage);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogPositiveButton, dialogUiConfigPositiveButtonText);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogPositiveButton, dialogUiConfigPositiveButtonVisible);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogTitle, dialogUiConfigTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The close icon is wired to the dismiss action and the positive button to the
            // positive action. No inverse listener is passed to either.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.closeButton, mViewModelOnDismissButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogPositiveButton, mViewModelOnPositiveButtonClickedComSybeniaSharedAndroidDatabindingBindingActionInvokeViewComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        /**
         * Returns null when given null, so the caller binds no action at all. invoke relies on
         * this and does not check value before calling it.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            value.onPositiveButtonClicked();
        }
    }
    /**
     * Follows the same pattern as BindingActionImpl, but forwards to onDismissButtonClicked
     * instead.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            value.onDismissButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
