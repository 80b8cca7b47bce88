/*
 * Binds a DialogUiConfig and a DialogEventsViewModel onto the error dialog's views. Each setter
 * stores its variable, sets a dirty bit and schedules a rebind. executeBindings then snapshots and
 * clears those bits under the lock and refreshes only the view groups whose inputs changed:
 * config-driven text and visibility on 0x1, click actions on 0x2, and both after the 0x4 set by
 * invalidateAll. Clicks go through two reusable action objects that hold the current view model
 * and forward invoke to it.
 */
package com.ralleria.android.neutron.kids.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorDialogLayoutBindingImpl extends ErrorDialogLayoutBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views located by id,
     * so mapBindings finds its views from tags alone.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private BindingActionImpl positiveButtonAction;
    /**
     * Both action fields are created on the first bind that has a view model and reused
     * afterwards; each rebind only swaps the view model they forward to.
     */
    private BindingActionImpl1 dismissButtonAction;

    /**
     * mapBindings collects six views in this order: index 0 is the root ConstraintLayout, 1 the
     * close button, 2 the spacer, 3 the title, 4 the message and 5 the positive button. The
     * private constructor's casts rely on that order.
     */
    public ErrorDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErrorDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[2]
            );
        // Clears the binding tags now that the views are resolved, so they are not left on the
        // views.
        this.closeButton.setTag(null);
        this.dialogMessage.setTag(null);
        this.dialogPositiveButton.setTag(null);
        this.dialogTitle.setTag(null);
        this.extraDialogTopMargin.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass applies all values, even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 alone passes both the 0x5 and 0x6
                // masks, so every view group is refreshed. This also replaces the field's all-ones
                // start value during construction.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including bits from setters whose pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not applied. A value of
        // the wrong type throws ClassCastException in the cast.
        if (21 == variableId) {
            setDialogUiConfig((com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig) variable);
        }
        else if (70 == variableId) {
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
            // Bit 0x1 limits the next pass to the config-driven views and leaves the click actions
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Schedules executeBindings instead of running it, so several setters in a row collapse
        // into one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes only the click actions on the close and positive buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is registered and
        // there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setter running during this pass
            // adds bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass works on one consistent pair of variables.
        com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig dialogUiConfig = mDialogUiConfig;
        com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigMessage = null;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigPositiveButtonText = null;
        boolean dialogUiConfigCancelable = false;
        java.util.List<com.ralleria.android.neutron.modulesapi.common.IText> dialogUiConfigMultilineMessage = null;
        com.ralleria.android.neutron.modulesapi.common.IText dialogUiConfigTitle = null;
        boolean dialogUiConfigPositiveButtonVisible = false;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnPositiveButtonClickedViewModel = null;
        com.sybenia.shared.android.databinding.BindingAction viewModelOnDismissButtonClickedViewModel = null;
        boolean dialogUiConfigPositiveButtonHidden = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null config every local keeps its default: the texts stay null, and the
                // close and positive buttons are not shown. As traced below, the spacer then ends
                // up shown.
                if (dialogUiConfig != null) {
                    // read dialogUiConfig.message
                    dialogUiConfigMessage = dialogUiConfig.getMessage();
                    // read dialogUiConfig.positiveButtonText
                    dialogUiConfigPositiveButtonText = dialogUiConfig.getPositiveButtonText();
                    // read dialogUiConfig.cancelable
                    dialogUiConfigCancelable = dialogUiConfig.getCancelable();
                    // read dialogUiConfig.multilineMessage
                    dialogUiConfigMultilineMessage = dialogUiConfig.getMultilineMessage();
                    // read dialogUiConfig.title
                    dialogUiConfigTitle = dialogUiConfig.getTitle();
                    // read dialogUiConfig.positiveButtonVisible
                    dialogUiConfigPositiveButtonVisible = dialogUiConfig.getPositiveButtonVisible();
                }

                // read !dialogUiConfig.positiveButtonVisible
                dialogUiConfigPositiveButtonHidden = !dialogUiConfigPositiveButtonVisible;
            // Records which side of the visibility test was taken; 0x10 tells the block below to
            // read reduceFreeSpaceForMoreContent.
            if((dirtyFlags & 0x5L) != 0) {
                if(dialogUiConfigPositiveButtonHidden) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onPositiveButtonClicked
                    viewModelOnPositiveButtonClickedViewModel = (((positiveButtonAction == null) ? (positiveButtonAction = new BindingActionImpl()) : positiveButtonAction).setValue(viewModel));
                    // read viewModel::onDismissButtonClicked
                    viewModelOnDismissButtonClickedViewModel = (((dismissButtonAction == null) ? (dismissButtonAction = new BindingActionImpl1()) : dismissButtonAction).setValue(viewModel));
                }
        }
        boolean dialogUiConfigReduceFreeSpaceNegated = false;
        // Runs only when the positive button is hidden, so the extra getter is skipped when the
        // button shows.
        if ((dirtyFlags & 0x10L) != 0) {

                if (dialogUiConfig != null) {
                    // read dialogUiConfig.reduceFreeSpaceForMoreContent
                    dialogUiConfigReduceFreeSpaceNegated = dialogUiConfig.getReduceFreeSpaceForMoreContent();
                }


                // read !dialogUiConfig.reduceFreeSpaceForMoreContent
                dialogUiConfigReduceFreeSpaceNegated = !dialogUiConfigReduceFreeSpaceNegated;
        }
        boolean extraDialogTopMarginVisible = false;
        if ((dirtyFlags & 0x5L) != 0) {

                // read !dialogUiConfig.positiveButtonVisible ? !dialogUiConfig.reduceFreeSpaceForMoreContent : false
                extraDialogTopMarginVisible = dialogUiConfigPositiveButtonHidden ? dialogUiConfigReduceFreeSpaceNegated : false;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.closeButton, dialogUiConfigCancelable);
            // Both text adapters write to the same message view, and the multiline one runs
            // second.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogMessage, dialogUiConfigMessage);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._multilineText(this.dialogMessage, dialogUiConfigMultilineMessage);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogPositiveButton, dialogUiConfigPositiveButtonText);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.dialogPositiveButton, dialogUiConfigPositiveButtonVisible);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.dialogTitle, dialogUiConfigTitle);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.extraDialogTopMargin, extraDialogTopMarginVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves both actions null, and those nulls are what the adapters
            // receive for the close and positive buttons.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.closeButton, viewModelOnDismissButtonClickedViewModel, (androidx.databinding.InverseBindingListener) null);
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.dialogPositiveButton, viewModelOnPositiveButtonClickedViewModel, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the binding passes no action rather than one
            // with nothing to call.
            return this.value == null ? null : this;
        }
        @Override
        public void invoke(){
            // Forwards to whichever view model the last setValue stored.
            this.value.onPositiveButtonClicked();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.modulesapi.dialog.DialogEventsViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void invoke(){
            // Wired to the close button in executeBindings.
            this.value.onDismissButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
