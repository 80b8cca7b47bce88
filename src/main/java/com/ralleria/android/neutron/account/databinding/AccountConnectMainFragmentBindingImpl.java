/*
 * Connects the four buttons of the account connect layout to click handlers of the view model.
 * Setting a view model or invalidating marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes a snapshot of the flags and, when bit 0 or bit 1 is set, hands each
 * button a cached action object that forwards invoke to the matching view model method. The flags
 * are read and written under the binding's own lock, so setters and the binding pass share them.
 * The action objects are created once, and after that only their target is replaced.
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
 * Binds account_connect_main_fragment: create account, sign in, learn more and skip for now.
 */
public class AccountConnectMainFragmentBindingImpl extends AccountConnectMainFragmentBinding {

    /**
     * No included layouts and no extra id-mapped views, so mapBindings finds the five views
     * through their binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    private BindingActionImpl mViewModelOnCreateAccountClickedAction;
    private BindingActionImpl1 mViewModelOnSignInClickedAction;
    private BindingActionImpl2 mViewModelOnLearnMoreClickedAction;
    private BindingActionImpl3 mViewModelOnSkipForNowClickedAction;

    public AccountConnectMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of views tagged for binding: the layout root plus four buttons,
        // returned in bindings[0] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountConnectMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in the layout is observed for changes.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker from each view once it has been captured, and likewise for the
        // three views below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so bind can later find it from the view.
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones start value, so the first pass binds every
        // button.
        invalidateAll();
    }

    /**
     * Forces a full refresh: 0x2 matches the 0x3 mask in executeBindings even when no view model
     * has changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, because only the flag write needs guarding.
        requestRebind();
    }

    /**
     * True while any bit is still set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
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
     * Lets generic code set variables by BR id; any id other than viewModel returns false and
     * leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before its flag is set, so a pass triggered by the flag always reads the
     * new model.
     */
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0; ORing keeps a pending invalidateAll bit intact.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * With no observed fields, no change notification can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each of the four blocks below uses mask 0x3. For example, setViewModel gives 0x1 and
     * invalidateAll gives 0x2, and both rebind all buttons together.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it in one locked step; a setter running during the pass
        // sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four buttons see the same model even if setViewModel runs
        // concurrently.
        com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel viewModel = mViewModel;

        // viewModel::onCreateAccountClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl ViewModelOnCreateAccountClickedActionValue = null;
            if (viewModel != null) {
                // For a non-null model, setValue returns the cached action itself, so the same
                // object serves every later pass with only its target swapped.
                ViewModelOnCreateAccountClickedActionValue = (((mViewModelOnCreateAccountClickedAction == null) ? (mViewModelOnCreateAccountClickedAction = new BindingActionImpl()) : mViewModelOnCreateAccountClickedAction).setValue(viewModel));
            }
            // No inverse listener is passed, so the adapter gets only the click action for this
            // button.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView1, ViewModelOnCreateAccountClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onSignInClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl1 ViewModelOnSignInClickedActionValue = null;
            if (viewModel != null) {
                // Uses its own cached action, so the four buttons never share a handler instance.
                ViewModelOnSignInClickedActionValue = (((mViewModelOnSignInClickedAction == null) ? (mViewModelOnSignInClickedAction = new BindingActionImpl1()) : mViewModelOnSignInClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView2, ViewModelOnSignInClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onLearnMoreClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl2 ViewModelOnLearnMoreClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnLearnMoreClickedActionValue = (((mViewModelOnLearnMoreClickedAction == null) ? (mViewModelOnLearnMoreClickedAction = new BindingActionImpl2()) : mViewModelOnLearnMoreClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView3, ViewModelOnLearnMoreClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onSkipForNowClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl3 ViewModelOnSkipForNowClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnSkipForNowClickedActionValue = (((mViewModelOnSkipForNowClickedAction == null) ? (mViewModelOnSkipForNowClickedAction = new BindingActionImpl3()) : mViewModelOnSkipForNowClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView4, ViewModelOnSkipForNowClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Target of the forwarded click; replaced on every pass that has a non-null view model.
         */
        private com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value;
        /**
         * Returns null for a null model so the caller can pass no action without a separate check;
         * otherwise returns this.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Calls the model stored at the last pass, so a click always reaches the most recently
            // bound model.
            this.value.onCreateAccountClicked();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards to the model stored at the last pass, the same as the create account
            // action.
            this.value.onSignInClicked();
        }
    }
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value;
        public BindingActionImpl2 setValue(com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards to the model stored at the last pass.
            this.value.onLearnMoreClicked();
        }
    }
    public static class BindingActionImpl3 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value;
        public BindingActionImpl3 setValue(com.ralleria.android.neutron.account.internal.accountconnect.main.AccountConnectMainViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards to the model stored at the last pass.
            this.value.onSkipForNowClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
