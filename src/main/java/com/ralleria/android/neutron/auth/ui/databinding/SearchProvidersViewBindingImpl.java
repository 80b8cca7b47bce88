/*
 * Drives the results list and the loading spinner of search_providers_view from two separate view
 * models. Each source has its own bit: 0x4 for viewModel, 0x8 for mvpdLoginViewModel, 0x1 and 0x2
 * for their observed LiveData, and 0x10 for a full rebind. executeBindings groups these under two
 * masks, so the list and the loader refresh independently. It also registers viewModel.state in
 * slot 0 and mvpdLoginViewModel.loading in slot 1. New values from those LiveData arrive through
 * onFieldChange, set the matching bit, and lead to another pass.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.BR;

/**
 * Binds search_providers_view: the results list to viewModel.state's items through viewModel.binder, and the spinner to mvpdLoginViewModel.loading; both LiveData are observed.
 */
public class SearchProvidersViewBindingImpl extends SearchProvidersViewBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners

    public SearchProvidersViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers the FrameLayout root at index 0, loader at 1 and results at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchProvidersViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots. Slot 0 is viewModel.state and slot 1 is
        // mvpdLoginViewModel.loading, matching the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loader.setTag(null);
        this.results.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to both masks, 0x15 and 0x1a, so one pass recomputes both the list
                // and the loader.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. Values of the wrong type fail the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel) variable);
        }
        else if (BR.mvpdLoginViewModel == variableId) {
            setMvpdLoginViewModel((com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies only in mask 0x15, so a new search view model rebinds the list and leaves
            // the loader alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setMvpdLoginViewModel(@Nullable com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel MvpdLoginViewModel) {
        this.mMvpdLoginViewModel = MvpdLoginViewModel;
        synchronized(this) {
            // 0x8 lies only in mask 0x1a, so a new login view model updates just the loader.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mvpdLoginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each cast
        // matches the LiveData registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdAdapterItem>, com.ralleria.android.auth.api.base.model.NetworkErrorModel>>) object, fieldId);
            case 1 :
                return onChangeMvpdLoginViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdAdapterItem>, com.ralleria.android.auth.api.base.model.NetworkErrorModel>> ViewModelState, int fieldId) {
        // A LiveData reports a new value with BR._all. Other ids return false and request no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies in mask 0x15, so a new state value rebinds the list only.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvpdLoginViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> MvpdLoginViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies in mask 0x1a, so a change in loading updates only the spinner.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps bits set by LiveData callbacks during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdViewModel viewModel = mViewModel;
        com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel mvpdLoginViewModel = mMvpdLoginViewModel;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder<com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdAdapterItem> viewModelBinder = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdAdapterItem>, com.ralleria.android.auth.api.base.model.NetworkErrorModel>> viewModelState = null;
        java.util.List<com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdAdapterItem> viewModelStateSuccessData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> mvpdLoginViewModelLoading = null;
        java.lang.Boolean mvpdLoginViewModelLoadingGetValue = null;

        // 0x15 = 0x10 | 0x4 | 0x1. For example, when state emits, only 0x1 is set: 0x15 & 0x1 is
        // nonzero and 0x1a & 0x1 is zero, so the list rebinds and the loader is untouched.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBinder()
                    viewModelBinder = viewModel.getBinder();
                    // read viewModel.getState()
                    viewModelState = viewModel.getState();
                }
                // This runs even when viewModelState is null, so dropping the view model stops
                // observation of the old state. A new LiveData replaces the previous one in slot
                // 0.
                updateLiveDataRegistration(0, viewModelState);

                // If state is missing or has no value yet, the list data stays null, and null is
                // still passed to _bind.
                if (viewModelState != null && viewModelState.getValue() != null) {
                    // read viewModel.state.getValue().getSuccessData()
                    viewModelStateSuccessData = viewModelState.getValue().getSuccessData();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2: a full rebind, a new login view model or a new loading value.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (mvpdLoginViewModel != null) {
                    // read mvpdLoginViewModel.getLoading()
                    mvpdLoginViewModelLoading = mvpdLoginViewModel.getLoading();
                }
                // Registering null when there is no login view model removes the old loading
                // observer from slot 1.
                updateLiveDataRegistration(1, mvpdLoginViewModelLoading);

                // getValue is null before the LiveData holds a value, so setVisibleOrGone can
                // receive a null Boolean.
                if (mvpdLoginViewModelLoading != null) {
                    // read mvpdLoginViewModel.loading.getValue()
                    mvpdLoginViewModelLoadingGetValue = mvpdLoginViewModelLoading.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.results, viewModelBinder, viewModelStateSuccessData, (com.sybenia.shared.android.databinding.IntBindingConsumer) null);
        }
        // The mask is recomputed from the copied dirtyFlags, so the spinner changes only when one
        // of its own three bits was set.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.loader, mvpdLoginViewModelLoadingGetValue);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): mvpdLoginViewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): mvpdLoginViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
