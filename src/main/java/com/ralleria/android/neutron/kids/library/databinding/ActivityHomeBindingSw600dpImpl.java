/*
 * Binds the variant of the home layout that has no navbar shadow view, with the same inputs and
 * the same dirty-bit scheme as the class above, but with one observer slot and one bit fewer.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears the mask, then updates only the views whose masks match. invalidateAll sets
 * the full bit 0x40, which every mask contains. The root's visibility action ends in
 * _internalCallbackInvoke, which asks the view model to play the entry sound.
 */
package com.ralleria.android.neutron.kids.library.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.kids.library.BR;
import com.ralleria.android.neutron.kids.library.R;
import com.ralleria.android.neutron.kids.library.generated.callback.BindingAction;

public class ActivityHomeBindingSw600dpImpl extends ActivityHomeBinding implements BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // navigation and profile_container land at indices 3 and 4, the entries that the private
        // constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.navigation, 3);
        sViewsWithIds.put(R.id.profile_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.kids.library.internal.home.toast.MessageView mboundView2;
    @NonNull
    private final com.sybenia.shared.android.databinding.BindingAction mboundView01;

    public ActivityHomeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 5 sizes the bindings array to indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observer slots: 0 for the subscribe signal, 1 for the sign-in
        // signal, 2 for the bar height.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.contentblocks.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ralleria.android.neutron.kids.library.internal.home.toast.MessageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mboundView01 = new BindingAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, contained in every mask executeBindings tests (0x41, 0x42, 0x64,
                // 0x40, 0x58), so it forces a complete refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings zeroes the mask.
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
        if (BR.successfulSubscribeDisplaySignal == variableId) {
            setSuccessfulSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) variable);
        }
        else if (BR.successfulAuthMessageViewModel == variableId) {
            setSuccessfulAuthMessageViewModel((com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel) variable);
        }
        else if (BR.successfulSubscribeViewModelBindingId == variableId) {
            // Unboxing a null Object here fails before the setter runs.
            setSuccessfulSubscribeViewModelBindingId((int) variable);
        }
        else if (BR.successfulSignInSubscribeDisplaySignal == variableId) {
            setSuccessfulSignInSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuccessfulSubscribeDisplaySignal(@Nullable com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSubscribeDisplaySignal) {
        // Slot 0 follows the new signal, and a null signal drops the observer, so later value
        // changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, SuccessfulSubscribeDisplaySignal);
        this.mSuccessfulSubscribeDisplaySignal = SuccessfulSubscribeDisplaySignal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.successfulSubscribeDisplaySignal);
        super.requestRebind();
    }
    @Override
    public void setSuccessfulAuthMessageViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel SuccessfulAuthMessageViewModel) {
        // Not observed: only calling this setter again marks bit 0x8.
        this.mSuccessfulAuthMessageViewModel = SuccessfulAuthMessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.successfulAuthMessageViewModel);
        super.requestRebind();
    }
    @Override
    public void setSuccessfulSubscribeViewModelBindingId(int SuccessfulSubscribeViewModelBindingId) {
        this.mSuccessfulSubscribeViewModelBindingId = SuccessfulSubscribeViewModelBindingId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.successfulSubscribeViewModelBindingId);
        super.requestRebind();
    }
    @Override
    public void setSuccessfulSignInSubscribeDisplaySignal(@Nullable com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal) {
        // In this class the sign-in signal uses slot 1 and bit 0x2.
        updateLiveDataRegistration(1, SuccessfulSignInSubscribeDisplaySignal);
        this.mSuccessfulSignInSubscribeDisplaySignal = SuccessfulSignInSubscribeDisplaySignal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.successfulSignInSubscribeDisplaySignal);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel ViewModel) {
        // The view model's bar height LiveData is registered in executeBindings, triggered by bit
        // 0x20 inside mask 0x64.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSuccessfulSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) object, fieldId);
            case 1 :
                return onChangeSuccessfulSignInSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) object, fieldId);
            case 2 :
                return onChangeViewModelUserProfilesBarHeight((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuccessfulSubscribeDisplaySignal(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSubscribeDisplaySignal, int fieldId) {
        // Only the BR._all id counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessfulSignInSubscribeDisplaySignal(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserProfilesBarHeight(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float> ViewModelUserProfilesBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps changes made during this pass as new bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSubscribeDisplaySignal = mSuccessfulSubscribeDisplaySignal;
        com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel SuccessfulAuthMessageViewModel = mSuccessfulAuthMessageViewModel;
        int SuccessfulSubscribeViewModelBindingId = mSuccessfulSubscribeViewModelBindingId;
        com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel ViewModel = mViewModel;
        com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal successfulSubscribeDisplaySignalValue = null;
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal = mSuccessfulSignInSubscribeDisplaySignal;
        com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal successfulSignInSubscribeDisplaySignalValue = null;
        java.lang.Float viewModelUserProfilesBarHeightViewer = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float> viewModelUserProfilesBarHeightLiveDataViewer = null;



        // Read only when bit 0x1 or the full bit is set; the show call below is gated by the same
        // 0x41 mask.
        if (((dirtyFlags & 0x41L) != 0)
            && SuccessfulSubscribeDisplaySignal != null) {
            successfulSubscribeDisplaySignalValue = SuccessfulSubscribeDisplaySignal.getValue();
        }
        if (((dirtyFlags & 0x42L) != 0)
            && SuccessfulSignInSubscribeDisplaySignal != null) {
            successfulSignInSubscribeDisplaySignalValue = SuccessfulSignInSubscribeDisplaySignal.getValue();
        }


        // 0x64 is viewModel (0x20), bar height (0x4) and the full bit. Slot 2 is re-registered
        // each time, so a replaced view model's LiveData becomes the observed one; a null view
        // model clears the slot.
        if ((dirtyFlags & 0x64L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.getUserProfilesBarHeight()
                    viewModelUserProfilesBarHeightLiveDataViewer = ViewModel.getUserProfilesBarHeight();
                }
                updateLiveDataRegistration(2, viewModelUserProfilesBarHeightLiveDataViewer);


                if (viewModelUserProfilesBarHeightLiveDataViewer != null) {
                    // read viewModel.getUserProfilesBarHeight().getValue()
                    viewModelUserProfilesBarHeightViewer = viewModelUserProfilesBarHeightLiveDataViewer.getValue();
                }
        }

        // Example: a bar height change alone gives mask 0x4, which matches 0x64 only, so just the
        // bottom padding of contentblocks changes.
        if ((dirtyFlags & 0x64L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingBottom(this.contentblocks, viewModelUserProfilesBarHeightViewer);
        }
        // Full-pass setup: the visibility listener, a background chosen between home_bg and
        // home_bg_small, and the successful_auth_message layout.
        if ((dirtyFlags & 0x40L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._addOnVisibleListener(this.mboundView0, this.mboundView01);
            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._setBackgroundOptimizedForDeviceMemory(this.mboundView0, com.ralleria.android.neutron.kids.library.R.drawable.home_bg, com.ralleria.android.neutron.kids.library.R.drawable.home_bg_small);
            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, com.ralleria.android.neutron.kids.library.R.layout.successful_auth_message);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The value is passed even when null.
            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, successfulSignInSubscribeDisplaySignalValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, successfulSubscribeDisplaySignalValue);
        }
        // 0x58 is the auth view model bit (0x8), the binding id bit (0x10) and the full bit, so
        // both inputs are rebound together.
        if ((dirtyFlags & 0x58L) != 0) {

            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.bindViewModel(this.mboundView2, SuccessfulSubscribeViewModelBindingId, SuccessfulAuthMessageViewModel);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // One action exists (id 1), so sourceId is not inspected; if the view model is null when
        // the callback fires, nothing happens.
        com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.playOneTimeEntrySound();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): successfulSubscribeDisplaySignal
        flag 1 (0x2L): successfulSignInSubscribeDisplaySignal
        flag 2 (0x4L): viewModel.userProfilesBarHeight
        flag 3 (0x8L): successfulAuthMessageViewModel
        flag 4 (0x10L): successfulSubscribeViewModelBindingId
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
