/*
 * Connects the one TextView of the view-all item to a TopMvpdViewModel, so that a tap calls
 * onViewAllProvidersClicked. setViewModel and invalidateAll set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock and passes
 * ViewBindingAdaptersKt._bind a reused BindingActionImpl aimed at the current view model, or null
 * when there is none. No observable fields are tracked, so the click target changes only after
 * setViewModel or invalidateAll.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds mvpd_view_all_item: a tap calls viewModel.onViewAllProvidersClicked.
 */
public class MvpdViewAllItemBindingImpl extends MvpdViewAllItemBinding  {

    /**
     * The layout has no included layouts and no id-only views, so both tables stay null and
     * mapBindings collects only the tagged views.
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
    private final android.widget.TextView mboundView0;
    // listeners
    private BindingActionImpl mViewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction;

    public MvpdViewAllItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the size of the bindings array, which holds just the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MvpdViewAllItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets the click action even if
        // no view model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning it instead of ORing it loses nothing,
                // because the 0x3 test in executeBindings treats it the same as a view model
                // change.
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

    /**
     * Returns false for any id other than BR.viewModel, so the caller can tell the layout has no
     * such variable. An object of the wrong type for viewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records a new view model. The write is locked because executeBindings reads
            // and clears the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setViewModel that races
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel viewModel = mViewModel;
        BindingActionImpl viewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the action stays null, so _bind receives null. The cached
                // BindingActionImpl is made once and only its target changes: after setting model
                // A and then model B, the same object points at B.
                if (viewModel != null) {
                    // read viewModel::onViewAllProvidersClicked
                    viewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView0, viewModelOnViewAllProvidersClickedComSybeniaSharedAndroidDatabindingBindingAction);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel value) {
            this.value = value;
            // Returning null for a null value gives callers no action at all, rather than one with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Within executeBindings, setValue is called only with a non-null view model, so value
            // is set whenever an action returned from there runs.
            this.value.onViewAllProvidersClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
