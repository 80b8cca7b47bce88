/*
 * Keeps the item's single Button in step with a SkuDetailsItemViewModel through dirty bits.
 * setTextOnlyViewModel or invalidateAll sets a bit and requests a rebind; executeBindings later
 * clears the bits and copies the view model's values onto the button. The bits live in mDirtyFlags
 * and are read and written only under the binding's own lock. Nothing is observed, so a changed
 * title in the view model shows only after the variable is set again or the binding is
 * invalidated.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds sku_details_text_only_item: the title and description from textOnlyViewModel; a tap calls textOnlyViewModel.purchaseItem.
 */
public class SkuDetailsTextOnlyItemBindingImpl extends SkuDetailsTextOnlyItemBinding  {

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
    private final android.widget.Button mboundView0;
    // listeners
    private BindingActionImpl mTextOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction;

    public SkuDetailsTextOnlyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one view slot, where index 0 is the root Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SkuDetailsTextOnlyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing in this layout is observed through onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        // Clears the tag that mapBindings read to find the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first bind, and replaces the all-ones initial flags with the 0x2 bit
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.textOnlyViewModel == variableId) {
            setTextOnlyViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextOnlyViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel TextOnlyViewModel) {
        this.mTextOnlyViewModel = TextOnlyViewModel;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed; executeBindings' 0x3 mask covers this bit and
            // the invalidate bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property are told before the views are rebound.
        notifyPropertyChanged(BR.textOnlyViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no slots, so every call returns false and never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs during the
            // bind therefore sets a fresh bit and causes another pass, instead of being cleared
            // before it is seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel textOnlyViewModel = mTextOnlyViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText textOnlyViewModelTitle = null;
        com.ralleria.android.neutron.modulesapi.common.IText textOnlyViewModelContentDescription = null;
        BindingActionImpl textOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = null;

        // Example: after setTextOnlyViewModel, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // the view model is read. With no bits set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the title, description and action stay null and are still
                // applied below; the content description is then cleared.
                if (textOnlyViewModel != null) {
                    // read textOnlyViewModel.getTitle()
                    textOnlyViewModelTitle = textOnlyViewModel.getTitle();
                    // read textOnlyViewModel.getContentDescription()
                    textOnlyViewModelContentDescription = textOnlyViewModel.getContentDescription();
                    // read textOnlyViewModel::purchaseItem
                    textOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = (((mTextOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mTextOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mTextOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction).setValue(textOnlyViewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView0, textOnlyViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction);
            // The IText is turned into text with the button's Resources only here, at bind time.
            this.mboundView0.setContentDescription(textOnlyViewModelContentDescription == null ? null : textOnlyViewModelContentDescription.get(this.mboundView0.getResources()));
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView0, textOnlyViewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Holds the view model bound last. One instance is reused on every rebind rather than
         * creating a new listener each time.
         */
        private com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel value) {
            this.value = value;
            // Returns null for a null view model, so _bind never gets an action whose invoke would
            // dereference null.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Reads value at tap time, so the purchase goes to the view model bound most recently.
            this.value.purchaseItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textOnlyViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
