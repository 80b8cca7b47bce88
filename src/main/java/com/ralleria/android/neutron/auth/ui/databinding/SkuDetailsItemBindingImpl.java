/*
 * Fills one offer row from a SkuDetailsItemViewModel: the title IText, the price-per-period
 * String, and the row's content description. A tap on the row calls purchaseItem through a reused
 * BindingActionImpl. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings clears the bits under the lock, reads all four values from the current view
 * model, and applies them together. Nothing observable is registered, so a changed value shows
 * only after setViewModel or invalidateAll.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds sku_details_item: title, price per period and description from viewModel; a tap calls viewModel.purchaseItem.
 */
public class SkuDetailsItemBindingImpl extends SkuDetailsItemBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private BindingActionImpl mViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction;

    public SkuDetailsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the LinearLayout root at 0, the title at 1 and the price at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkuDetailsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] goes to the price parameter and bindings[1] to title, following the base
        // constructor's parameter order. Swapping them would put each text in the other view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.price.setTag(null);
        setRootTag(root);
        // Forces a first pass so every view is set, and cleared if no view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit. It falls inside mask 0x3, the same as a view
                // model change.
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
        // Other ids return false. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model, under the lock that executeBindings uses to consume
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the base constructor receives 0 local fields, so nothing
        // observable reports here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelTitle = null;
        java.lang.String viewModelPricePerPeriod = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelContentDescription = null;
        BindingActionImpl viewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves all four values null, so the tap action, description,
                // price and title are all cleared together. The BindingActionImpl is made once and
                // then only retargeted.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getPricePerPeriod()
                    viewModelPricePerPeriod = viewModel.getPricePerPeriod();
                    // read viewModel.getContentDescription()
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel::purchaseItem
                    viewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView0, viewModelPurchaseItemComSybeniaSharedAndroidDatabindingBindingAction);
            // The IText is resolved with the row's own Resources at bind time. A null IText sets a
            // null description.
            this.mboundView0.setContentDescription(viewModelContentDescription == null ? null : viewModelContentDescription.get(this.mboundView0.getResources()));
            // The price is a plain String, so the standard adapter sets it; that adapter leaves
            // the view alone when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewModelPricePerPeriod);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.title, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.picker.purchase.SkuDetailsItemViewModel value) {
            this.value = value;
            // Returning null for a null model gives no action rather than one that has nothing to
            // call.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Within executeBindings, setValue is called only with a non-null view model, so value
            // is set whenever an action returned from there runs.
            this.value.purchaseItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
