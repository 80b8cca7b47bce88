/*
 * Binds the home screen layout that includes the navbar shadow view to a HomeViewModel and to two
 * message signals, an auth message view model and a binding id. Each setter and each observed
 * LiveData change sets a bit in mDirtyFlags and requests a rebind. executeBindings then copies and
 * clears the mask under the lock, reads only the inputs whose bits are set and pushes them to the
 * views. The constructor finishes with invalidateAll, so the first pass also runs the one-off
 * setup. That setup attaches a BindingAction, with this object as its listener, to the root view;
 * its callback reaches _internalCallbackInvoke, which asks the view model to play the entry sound.
 */
package com.ralleria.android.neutron.kids.library.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.kids.library.BR;
import com.ralleria.android.neutron.kids.library.R;
import com.ralleria.android.neutron.kids.library.generated.callback.BindingAction;

/**
 * The class implements BindingAction.Listener so the action created in the constructor can report
 * back to _internalCallbackInvoke.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // navigation and profile_container are found by id and stored at indices 4 and 5 of the
        // array that mapBindings fills; the private constructor casts exactly those indices to
        // FrameLayout, so the numbers here and there must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigation, 4);
        sViewsWithIds.put(R.id.profile_container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.ralleria.android.neutron.kids.library.internal.home.toast.MessageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final com.sybenia.shared.android.databinding.BindingAction mboundView01;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 6 is the size of the bindings array, indices 0 to 5, which covers the highest index
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the number of local observer slots, 0 to 3, which updateLiveDataRegistration
        // and onFieldChange use for the four observed LiveData.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.contentblocks.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ralleria.android.neutron.kids.library.internal.home.toast.MessageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mboundView01 = new BindingAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is part of every mask that executeBindings tests (0x84, 0x81, 0xc2,
                // 0xc8, 0x80, 0xb0), so this one bit forces every view to be refreshed. Assigning
                // it instead of OR-ing drops any pending bits, which loses nothing because 0x80
                // already covers them.
                mDirtyFlags = 0x80L;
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
        if (BR.successfulSubscribeDisplaySignal == variableId) {
            setSuccessfulSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) variable);
        }
        else if (BR.successfulAuthMessageViewModel == variableId) {
            setSuccessfulAuthMessageViewModel((com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel) variable);
        }
        else if (BR.successfulSubscribeViewModelBindingId == variableId) {
            // The Object is unboxed to int, so a null value here fails at the cast rather than
            // reaching the setter.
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
        // Moves the observer in slot 0 to the new LiveData, or drops it when null, so later value
        // changes arrive at onFieldChange case 0 and set bit 0x1 again.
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
        // This view model is stored but not observed, so only a new setter call marks bit 0x10;
        // its internal changes trigger no rebind from this class.
        this.mSuccessfulAuthMessageViewModel = SuccessfulAuthMessageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.successfulAuthMessageViewModel);
        super.requestRebind();
    }
    @Override
    public void setSuccessfulSubscribeViewModelBindingId(int SuccessfulSubscribeViewModelBindingId) {
        this.mSuccessfulSubscribeViewModelBindingId = SuccessfulSubscribeViewModelBindingId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.successfulSubscribeViewModelBindingId);
        super.requestRebind();
    }
    @Override
    public void setSuccessfulSignInSubscribeDisplaySignal(@Nullable com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal) {
        // Slot 2 and bit 0x4 pair up, matching case 2 in onFieldChange and the 0x84 mask in
        // executeBindings.
        updateLiveDataRegistration(2, SuccessfulSignInSubscribeDisplaySignal);
        this.mSuccessfulSignInSubscribeDisplaySignal = SuccessfulSignInSubscribeDisplaySignal;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.successfulSignInSubscribeDisplaySignal);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel ViewModel) {
        // The view model itself is not observed here; its two LiveData are registered during
        // executeBindings, since bit 0x40 belongs to both the 0xc2 and 0xc8 masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
                return onChangeViewModelNavbarShadowVisible((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSuccessfulSignInSubscribeDisplaySignal((com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal>) object, fieldId);
            case 3 :
                return onChangeViewModelUserProfilesBarHeight((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuccessfulSubscribeDisplaySignal(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSubscribeDisplaySignal, int fieldId) {
        // Only the BR._all id marks the signal dirty, and any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavbarShadowVisible(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelNavbarShadowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessfulSignInSubscribeDisplaySignal(com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserProfilesBarHeight(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float> ViewModelUserProfilesBarHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel SuccessfulAuthMessageViewModel = mSuccessfulAuthMessageViewModel;
        int SuccessfulSubscribeViewModelBindingId = mSuccessfulSubscribeViewModelBindingId;
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSignInSubscribeDisplaySignal = mSuccessfulSignInSubscribeDisplaySignal;
        com.ralleria.android.neutron.kids.library.internal.home.HomeViewModel ViewModel = mViewModel;
        com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal successfulSignInSubscribeDisplaySignalValue = null;
        com.sybenia.shared.livedata.SingleLiveEvent<com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal> SuccessfulSubscribeDisplaySignal = mSuccessfulSubscribeDisplaySignal;
        com.ralleria.android.neutron.kids.library.internal.home.toast.DisplayMessageSignal successfulSubscribeDisplaySignalValue = null;
        java.lang.Boolean viewModelNavbarShadowVisibleViewer = null;
        java.lang.Float viewModelUserProfilesBarHeightViewer = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Float> viewModelUserProfilesBarHeightLiveDataViewer = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelNavbarShadowVisibleLiveDataViewer = null;

        // The value is read only when this signal's bit or the full bit is set. Otherwise it stays
        // null, but the show call that would use it is skipped by the same mask.
        if (((dirtyFlags & 0x84L) != 0)
            && SuccessfulSignInSubscribeDisplaySignal != null) {
            successfulSignInSubscribeDisplaySignalValue = SuccessfulSignInSubscribeDisplaySignal.getValue();
        }
        if (((dirtyFlags & 0x81L) != 0)
            && SuccessfulSubscribeDisplaySignal != null) {
            successfulSubscribeDisplaySignalValue = SuccessfulSubscribeDisplaySignal.getValue();
        }
        // 0xc2 combines viewModel (0x40), navbarShadowVisible (0x2) and the full bit.
        // Re-registering slot 1 here makes a new view model's LiveData the observed one; a null
        // view model passes null and removes the observer.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.getNavbarShadowVisible()
                    viewModelNavbarShadowVisibleLiveDataViewer = ViewModel.getNavbarShadowVisible();
                }
                updateLiveDataRegistration(1, viewModelNavbarShadowVisibleLiveDataViewer);


                if (viewModelNavbarShadowVisibleLiveDataViewer != null) {
                    // read viewModel.getNavbarShadowVisible().getValue()
                    viewModelNavbarShadowVisibleViewer = viewModelNavbarShadowVisibleLiveDataViewer.getValue();
                }
        }
        // Same pattern for userProfilesBarHeight in slot 3; 0xc8 adds its own bit 0x8.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.getUserProfilesBarHeight()
                    viewModelUserProfilesBarHeightLiveDataViewer = ViewModel.getUserProfilesBarHeight();
                }
                updateLiveDataRegistration(3, viewModelUserProfilesBarHeightLiveDataViewer);


                if (viewModelUserProfilesBarHeightLiveDataViewer != null) {
                    // read viewModel.getUserProfilesBarHeight().getValue()
                    viewModelUserProfilesBarHeightViewer = viewModelUserProfilesBarHeightLiveDataViewer.getValue();
                }
        }

        // Example: if only the bar height changes, the mask is 0x8. It matches 0xc8, so the
        // padding updates, but it misses 0x84, 0x81, 0xb0 and 0xc2, so no message is re-shown and
        // the shadow is left alone.
        if ((dirtyFlags & 0xc8L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.PaddingBindingKt._paddingBottom(this.contentblocks, viewModelUserProfilesBarHeightViewer);
        }
        // One-off setup runs only on a full pass: the visibility listener, a background chosen
        // between home_bg and home_bg_small, and the successful_auth_message layout for the
        // message view.
        if ((dirtyFlags & 0x80L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._addOnVisibleListener(this.mboundView0, this.mboundView01);
            com.ralleria.android.neutron.commons.ui.binding.ViewBindingKt._setBackgroundOptimizedForDeviceMemory(this.mboundView0, com.ralleria.android.neutron.kids.library.R.drawable.home_bg, com.ralleria.android.neutron.kids.library.R.drawable.home_bg_small);
            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, com.ralleria.android.neutron.kids.library.R.layout.successful_auth_message);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The value may be null when the signal is unset or empty, and it is still passed
            // through.
            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, successfulSignInSubscribeDisplaySignalValue);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.show(this.mboundView2, successfulSubscribeDisplaySignalValue);
        }
        // 0xb0 is the auth view model bit (0x10), the binding id bit (0x20) and the full bit, so a
        // change to either input rebinds both together.
        if ((dirtyFlags & 0xb0L) != 0) {

            com.ralleria.android.neutron.kids.library.internal.home.toast.MessageViewKt.bindViewModel(this.mboundView2, SuccessfulSubscribeViewModelBindingId, SuccessfulAuthMessageViewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The Boolean is null when there is no view model or LiveData, and it is handed to
            // setVisibleOrGone as is.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, viewModelNavbarShadowVisibleViewer);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // sourceId is not checked because the only action was created with id 1. mViewModel is
        // read when the callback fires, so without a view model the call does nothing.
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
        flag 1 (0x2L): viewModel.navbarShadowVisible
        flag 2 (0x4L): successfulSignInSubscribeDisplaySignal
        flag 3 (0x8L): viewModel.userProfilesBarHeight
        flag 4 (0x10L): successfulAuthMessageViewModel
        flag 5 (0x20L): successfulSubscribeViewModelBindingId
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
