/*
 * The wide-screen counterpart of the default user_profiles_selector_fragment binding, with
 * identical binding logic. The items LiveData is observed as local field 0. Bit 0 marks a new
 * list, bit 1 a replaced view model, and bit 2 invalidateAll. executeBindings hands the binder and
 * the current list to the RecyclerView whenever any of these bits is set.
 */
package com.ralleria.android.neutron.userprofiles.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.BR;

/**
 * Binds layout-sw600dp/user_profiles_selector_fragment, the wide-screen grid of the account's
 * profiles, shown through the view model's binder.
 */
public class UserProfilesSelectorFragmentBindingSw600dpImpl extends UserProfilesSelectorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Neither includes nor id-only views exist, so both views are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public UserProfilesSelectorFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame at 0 and the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserProfilesSelectorFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, for the items LiveData.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any bits with bit 2, which falls inside mask 0x7 and forces the list
                // to bind again.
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
        // Any other id gives false and the view model stays as it was.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is part of mask 0x7. The next rebind asks the new view model for getItems and
            // moves the observer to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; a change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            // Example: a new list value reports localFieldId 0 with BR._all, which ORs in 0x1.
            // Returning true makes the base class schedule a rebind. Higher ids are ignored, since
            // one LiveData is registered.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock. Anything marked later schedules a
            // further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.userprofiles.internal.ui.ProfileSelectorViewModel viewModel = mViewModel;

        // 0x7 = invalidateAll | viewModel | viewModel.getItems.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<com.ralleria.android.neutron.userprofiles.internal.ui.ProfileAdapterItem>> ld = null;
            if (viewModel != null) {
                // A null view model leaves ld null, which removes the registration in slot 0.
                ld = viewModel.getItems();
            }
            updateLiveDataRegistration(0, ld);
            // The binder and list reach _bind unchanged, and either may be null before a view
            // model or a first value exists. No IntBindingConsumer is passed.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.mboundView1, viewModel != null ? viewModel.getBinder() : null, ld != null ? ld.getValue() : null, (com.sybenia.shared.android.databinding.IntBindingConsumer) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
