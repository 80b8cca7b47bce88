/*
 * Drives the winback screen from a WinbackSubscriptionViewModel, using one dirty bit per observed
 * value plus bit 0x40 for a new view model and bit 0x80 for invalidation. executeBindings splits
 * the work into seven masked blocks. The first block, guarded by 0xc0, copies plain values and
 * click actions only when the view model itself changes. Each of the other six blocks re-reads one
 * LiveData, re-registers it in its slot and applies its value. An emission comes in through
 * onFieldChange, sets 1 << slot and so reruns only that block; observing needs a lifecycle owner
 * set on the binding by whoever uses it.
 */
package com.ralleria.android.neutron.auth.ui.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralleria.android.neutron.auth.ui.BR;
import com.ralleria.android.neutron.auth.ui.internal.winback.ConfirmDismissDialogDelegate;
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel;
import com.ralleria.android.neutron.commons.ui.DialogShowingViewKt;
import com.ralleria.android.neutron.commons.ui.SimpleDialogEventsViewModel;
import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.modulesapi.common.IText;
import com.ralleria.android.neutron.modulesapi.dialog.DialogUiConfig;
import com.sybenia.shared.android.databinding.adapters.ImageViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds winback_subscription_fragment to the winback view model: its texts, background image and
 * legal links as plain values, the buttons to its click handlers, and the visibility of the skip,
 * sign-in and sign-out buttons, the account title, the progress and the confirm-dismiss dialog
 * observed as LiveData (slots 0 to 5).
 */
public class WinbackSubscriptionFragmentBindingImpl extends WinbackSubscriptionFragmentBinding  {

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
    private BindingActionImpl mViewModelOnCloseClicked;
    /**
     * One action object per handler, created on the first bind and then reused; each holds the
     * view model it forwards its click to.
     */
    private BindingActionImpl1 mViewModelOnSubscribeClicked;
    private BindingActionImpl2 mViewModelOnSkipClicked;
    private BindingActionImpl3 mViewModelOnSignInClicked;
    private BindingActionImpl4 mViewModelOnSignOutClicked;

    public WinbackSubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen view slots: 0 is the root FrameLayout, and 1 to 13 are the named views, cast by
        // index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WinbackSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, one per LiveData: 0 skip, 1 sign-in, 2 sign-out, 3 account title,
        // 4 loading and 5 dialog visibility.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (com.ralleria.android.neutron.commons.ui.DialogShowingView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.accountTitle.setTag(null);
        this.close.setTag(null);
        this.confirmDismissDialog.setTag(null);
        this.content.setTag(null);
        this.headerTitle.setTag(null);
        this.legalLinks.setTag(null);
        this.loading.setTag(null);
        this.signIn.setTag(null);
        this.signOut.setTag(null);
        this.skip.setTag(null);
        this.subscribe.setTag(null);
        this.subtitle.setTag(null);
        this.winbackBackground.setTag(null);
        setRootTag(root);
        // Leaves only the 0x80 bit. Every block mask includes that bit, so the first pass binds
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including a slot that onFieldChange flagged but that has not
        // been bound yet.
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
        // Returns false for any other variable id; a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((WinbackSubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WinbackSubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every block mask, so a new view model reruns all seven blocks and
            // re-registers all six LiveData against it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Every slot holds a LiveData, whose change arrives as BR._all and marks the slot's own bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: the account title LiveData emits, so localFieldId is 3, 1L << 3 is 0x8, and
        // only the 0xc8 block reruns. A slot outside 0 to 5, or a field id other than BR._all,
        // changes nothing and returns false.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == BR._all) {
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
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WinbackSubscriptionViewModel viewModel = mViewModel;

        // 0xc0 holds only the view-model and invalidate bits, and a LiveData change never reaches
        // this block. These values are therefore read once per view model and are not observed.
        if ((dirtyFlags & 0xc0L) != 0) {
            IText viewModelHeaderTitle = null;
            IText viewModelSubtitle = null;
            IText viewModelContent = null;
            IText viewModelButtonTitle = null;
            java.lang.CharSequence viewModelLegalLinks = null;
            com.sybenia.shared.android.glide.integrationapi.ImageSource viewModelBackgroundImageSource = null;
            DialogUiConfig viewModelConfirmDismissDialogDelegateDialogConfig = null;
            SimpleDialogEventsViewModel viewModelConfirmDismissDialogDelegateViewModel = null;
            BindingActionImpl viewModelOnCloseClicked = null;
            BindingActionImpl1 viewModelOnSubscribeClicked = null;
            BindingActionImpl2 viewModelOnSkipClicked = null;
            BindingActionImpl3 viewModelOnSignInClicked = null;
            BindingActionImpl4 viewModelOnSignOutClicked = null;

            // With a null view model, all values and actions stay null and are still applied
            // below.
            if (viewModel != null) {
                viewModelHeaderTitle = viewModel.getHeaderTitle();
                viewModelSubtitle = viewModel.getSubtitle();
                viewModelContent = viewModel.getContent();
                viewModelButtonTitle = viewModel.getButtonTitle();
                viewModelLegalLinks = viewModel.getLegalLinks();
                viewModelBackgroundImageSource = viewModel.getBackgroundImageSource();
                // The delegate is read from the view model twice, once for its dialog config and
                // once for its view model; both go to bindTextAndActions.
                viewModelConfirmDismissDialogDelegateDialogConfig = viewModel.getConfirmDismissDialogDelegate().getDialogConfig();
                viewModelConfirmDismissDialogDelegateViewModel = viewModel.getConfirmDismissDialogDelegate().getViewModel();
                // Each cached action is re-pointed at the current view model and returned for
                // _bind.
                viewModelOnCloseClicked = (((mViewModelOnCloseClicked == null) ? (mViewModelOnCloseClicked = new BindingActionImpl()) : mViewModelOnCloseClicked).setValue(viewModel));
                viewModelOnSubscribeClicked = (((mViewModelOnSubscribeClicked == null) ? (mViewModelOnSubscribeClicked = new BindingActionImpl1()) : mViewModelOnSubscribeClicked).setValue(viewModel));
                viewModelOnSkipClicked = (((mViewModelOnSkipClicked == null) ? (mViewModelOnSkipClicked = new BindingActionImpl2()) : mViewModelOnSkipClicked).setValue(viewModel));
                viewModelOnSignInClicked = (((mViewModelOnSignInClicked == null) ? (mViewModelOnSignInClicked = new BindingActionImpl3()) : mViewModelOnSignInClicked).setValue(viewModel));
                viewModelOnSignOutClicked = (((mViewModelOnSignOutClicked == null) ? (mViewModelOnSignOutClicked = new BindingActionImpl4()) : mViewModelOnSignOutClicked).setValue(viewModel));
            }
            TextViewBindingKt._text(this.headerTitle, viewModelHeaderTitle);
            TextViewBindingKt._text(this.subtitle, viewModelSubtitle);
            TextViewBindingKt._text(this.content, viewModelContent);
            TextViewBindingKt._text(this.subscribe, viewModelButtonTitle);
            // The CharSequence is set as it is, so any spans in it are kept.
            this.legalLinks.setText(viewModelLegalLinks);
            // LinkMovementMethod lets link spans in the text respond to taps. It is set again on
            // every view-model change.
            this.legalLinks.setMovementMethod(LinkMovementMethod.getInstance());
            // Only the ImageSource is passed; the URL string argument is null.
            ImageViewBindingAdaptersKt._bindImageUrl(this.winbackBackground, viewModelBackgroundImageSource, (java.lang.String) null, null, true, (java.lang.Boolean) null, (java.lang.Integer) null, (android.graphics.drawable.Drawable) null, (java.lang.Float) null, (android.graphics.drawable.Drawable) null, null, null, (java.lang.Boolean) null, null);
            DialogShowingViewKt.bindTextAndActions(this.confirmDismissDialog, viewModelConfirmDismissDialogDelegateDialogConfig, viewModelConfirmDismissDialogDelegateViewModel);
            // A null action, which comes from a null view model, is passed to _bind as it is.
            ViewBindingAdaptersKt._bind(this.close, viewModelOnCloseClicked);
            ViewBindingAdaptersKt._bind(this.subscribe, viewModelOnSubscribeClicked);
            ViewBindingAdaptersKt._bind(this.skip, viewModelOnSkipClicked);
            ViewBindingAdaptersKt._bind(this.signIn, viewModelOnSignInClicked);
            ViewBindingAdaptersKt._bind(this.signOut, viewModelOnSignOutClicked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each LiveData block follows the same pattern. It reads the LiveData, registers it in
            // its slot (replacing and dropping the earlier one), then applies its current value. A
            // null view model registers null, which ends observation of the old LiveData.
            LiveData<java.lang.Boolean> viewModelSkipVisible = viewModel == null ? null : viewModel.getSkipVisible();
            updateLiveDataRegistration(0, viewModelSkipVisible);
            // The value may be null when the LiveData is missing or unset, and how null is shown
            // is left to setVisibleOrGone.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.skip, viewModelSkipVisible == null ? null : viewModelSkipVisible.getValue());
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            LiveData<java.lang.Boolean> viewModelSignInVisible = viewModel == null ? null : viewModel.getSignInVisible();
            updateLiveDataRegistration(1, viewModelSignInVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.signIn, viewModelSignInVisible == null ? null : viewModelSignInVisible.getValue());
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            LiveData<java.lang.Boolean> viewModelSignOutVisible = viewModel == null ? null : viewModel.getSignOutVisible();
            updateLiveDataRegistration(2, viewModelSignOutVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.signOut, viewModelSignOutVisible == null ? null : viewModelSignOutVisible.getValue());
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            LiveData<IText> viewModelAccountTitle = viewModel == null ? null : viewModel.getAccountTitle();
            updateLiveDataRegistration(3, viewModelAccountTitle);
            // The title IText, possibly null, goes to _text unchanged.
            TextViewBindingKt._text(this.accountTitle, viewModelAccountTitle == null ? null : viewModelAccountTitle.getValue());
        }
        // 0xd0 is the loading bit 0x10 plus the view-model and invalidate bits.
        if ((dirtyFlags & 0xd0L) != 0) {
            LiveData<java.lang.Boolean> viewModelLoading = viewModel == null ? null : viewModel.getLoading();
            updateLiveDataRegistration(4, viewModelLoading);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.loading, viewModelLoading == null ? null : viewModelLoading.getValue());
        }
        // 0xe0 adds bit 0x20, which belongs to the dialog-visibility slot 5.
        if ((dirtyFlags & 0xe0L) != 0) {
            // Reads through the delegate, so a null delegate, like a null view model, leaves the
            // slot empty.
            ConfirmDismissDialogDelegate delegate = viewModel == null ? null : viewModel.getConfirmDismissDialogDelegate();
            LiveData<java.lang.Boolean> viewModelConfirmDismissDialogDelegateVisible = delegate == null ? null : delegate.getVisible();
            updateLiveDataRegistration(5, viewModelConfirmDismissDialogDelegateVisible);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.confirmDismissDialog, viewModelConfirmDismissDialogDelegateVisible == null ? null : viewModelConfirmDismissDialogDelegateVisible.getValue());
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Holds the view model bound last. It is read at tap time, so a click after a view-model
         * swap goes to the new one.
         */
        private WinbackSubscriptionViewModel value;
        public BindingActionImpl setValue(WinbackSubscriptionViewModel value) {
            this.value = value;
            // A null view model gives a null action, so no action with a null value is handed to
            // _bind from here.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Runs the view model's close handler; the four classes below forward their clicks in
            // the same way.
            this.value.onCloseClicked();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private WinbackSubscriptionViewModel value;
        public BindingActionImpl1 setValue(WinbackSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSubscribeClicked();
        }
    }
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private WinbackSubscriptionViewModel value;
        public BindingActionImpl2 setValue(WinbackSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSkipClicked();
        }
    }
    public static class BindingActionImpl3 implements com.sybenia.shared.android.databinding.BindingAction {
        private WinbackSubscriptionViewModel value;
        public BindingActionImpl3 setValue(WinbackSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSignInClicked();
        }
    }
    public static class BindingActionImpl4 implements com.sybenia.shared.android.databinding.BindingAction {
        private WinbackSubscriptionViewModel value;
        public BindingActionImpl4 setValue(WinbackSubscriptionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSignOutClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.skipVisible
        flag 1 (0x2L): viewModel.signInVisible
        flag 2 (0x4L): viewModel.signOutVisible
        flag 3 (0x8L): viewModel.accountTitle
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.confirmDismissDialogDelegate.visible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
