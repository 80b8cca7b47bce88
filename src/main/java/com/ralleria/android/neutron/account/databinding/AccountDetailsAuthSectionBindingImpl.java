/*
 * Binds the auth section's title text, its background colour and the provider action button. The
 * title and the button label come from two LiveData values of the view model, observed as local
 * fields 0 and 1. A change to either one marks its own bit through onFieldChange, so only the view
 * that depends on it is refreshed. Setting the view model marks bit 2 and refreshes all three
 * parts based on the view model. Setting the colour marks bit 3 and touches only the background.
 * executeBindings takes and clears the flags under the binding's lock before it reads any values.
 */
package com.ralleria.android.neutron.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.BR;

/**
 * Binds the two roots of the merged account_details_auth_section: the provider's title on the
 * section colour, and the provider action (sign out or manage) with its label.
 */
public class AccountDetailsAuthSectionBindingImpl extends AccountDetailsAuthSectionBinding {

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
    private final android.widget.TextView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    private BindingActionImpl mProviderSectionViewModelOnDropAccessPressedAction;

    /**
     * Takes an array of roots because the layout has more than one top-level view; mapBindings
     * collects the two tagged views from all of them.
     */
    public AccountDetailsAuthSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountDetailsAuthSectionBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root becomes the binding's root view, which getFromResource uses for
        // resources; the 2 local fields are the title and action-name LiveData.
        super(bindingComponent, root[0], 2);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Each root of the merged layout is tagged with this binding.
        setRootTag(root);
        // Sets the flags to 0x10; every mask in executeBindings includes this bit, so the first
        // pass runs all four blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough: every block's mask contains 0x10, so any bits dropped
                // here are covered.
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts providerSectionViewModel and color by BR id; a value of the wrong type fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.providerSectionViewModel == variableId) {
            setProviderSectionViewModel((com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel) variable);
        }
        else if (BR.color == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProviderSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel ProviderSectionViewModel) {
        this.mProviderSectionViewModel = ProviderSectionViewModel;
        synchronized(this) {
            // Bit 2, which appears in the title, label and action masks but not in the colour
            // mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.providerSectionViewModel);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 3, which only the 0x18 background mask checks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; a change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, when the title LiveData emits, localFieldId is 0 and gives 0x1;
                    // 0x1 & 0x15 is nonzero but 0x1 & 0x16 is 0, so only the title is set again.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other ids, or changes to a single property, leave the flags alone and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so every block in this pass uses the same values.
        com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel providerSectionViewModel = mProviderSectionViewModel;
        java.lang.Integer color = mColor;

        // 0x15 = invalidateAll | providerSectionViewModel | providerSectionViewModel.getProviderTitle.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> ld = null;
            if (providerSectionViewModel != null) {
                ld = providerSectionViewModel.getProviderTitle();
            }
            // Observes ld under local field 0 and replaces the LiveData watched before, so the
            // observer follows the current model's title.
            updateLiveDataRegistration(0, ld);
            // A LiveData that has no value yet shows empty text, the same as a null model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, ld != null ? ld.getValue() : null);
        }

        // 0x16 = invalidateAll | providerSectionViewModel | providerSectionViewModel.getProviderActionName.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> ld = null;
            if (providerSectionViewModel != null) {
                ld = providerSectionViewModel.getProviderActionName();
            }
            // Observed under local field 1, which matches bit 0x2.
            updateLiveDataRegistration(1, ld);
            java.lang.Integer resId = ld != null ? ld.getValue() : null;
            // The LiveData holds a string resource id, which getFromResource turns into text.
            this.mboundView1.setText(getFromResource(resId));
        }

        // 0x18 = invalidateAll | color. For example, setColor marks 0x8, and 0x8 & 0x15, 0x8 &
        // 0x16 and 0x8 & 0x14 are all 0, so only the background is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null colour clears the background instead of keeping the old one.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, color != null ? androidx.databinding.adapters.Converters.convertColorToDrawable(color) : null);
        }

        // providerSectionViewModel::onDropAccessPressed; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingActionImpl ProviderSectionViewModelOnDropAccessPressedActionValue = null;
            if (providerSectionViewModel != null) {
                // The cached action is reused across passes; setValue returns null for a null
                // model.
                ProviderSectionViewModelOnDropAccessPressedActionValue = (((mProviderSectionViewModelOnDropAccessPressedAction == null) ? (mProviderSectionViewModelOnDropAccessPressedAction = new BindingActionImpl()) : mProviderSectionViewModelOnDropAccessPressedAction).setValue(providerSectionViewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView1, ProviderSectionViewModelOnDropAccessPressedActionValue, (androidx.databinding.InverseBindingListener) null);
        }
    }

    /** The label of a string resource id; 0 (no resource) shows no text. */
    private CharSequence getFromResource(java.lang.Integer resId) {
        // safeUnbox turns null into 0, so a LiveData with no value yet also gives no text: null
        // becomes 0, which becomes null text.
        int id = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        return id == 0 ? null : getRoot().getResources().getText(id);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The model whose onDropAccessPressed runs when the button's action is invoked; replaced
         * on each pass with a non-null model.
         */
        private com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel value) {
            this.value = value;
            // A non-null model returns this, so the caller can pass the result straight to the
            // adapter as the action.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onDropAccessPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): providerSectionViewModel.getProviderTitle
        flag 1 (0x2L): providerSectionViewModel.getProviderActionName
        flag 2 (0x4L): providerSectionViewModel
        flag 3 (0x8L): color
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
