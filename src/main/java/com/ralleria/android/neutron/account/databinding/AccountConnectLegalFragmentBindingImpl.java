/*
 * Binding for the legal screen's seven views: the root layout, the subtitle text and five buttons.
 * setViewModel and invalidateAll set a dirty bit and request a rebind. executeBindings then copies
 * and clears the bits; when either is set, it writes the view model's subtitle into the text view
 * and gives each button a BindingAction that forwards to one view model method. Each action type
 * keeps one reused instance, re-pointed at the current view model.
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
 * Binds account_connect_legal_fragment: the app-store subtitle, back, skip for now, create account,
 * and the FAQ and contact links.
 */
public class AccountConnectLegalFragmentBindingImpl extends AccountConnectLegalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null: the layout includes no other layouts, and no view is looked up by id; all
        // seven views come from their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Index in bindings gives the view: 1 subtitle, 2 back, 3 skip for now, 4 create account, 5
     * FAQ, 6 contact.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    private BindingActionImpl mViewModelOnBackClickedAction;
    /**
     * One cached action object per button, built on first bind and re-pointed at each new view
     * model instead of being allocated again.
     */
    private BindingActionImpl1 mViewModelOnSkipForNowClickedAction;
    private BindingActionImpl2 mViewModelOnCreateAccountClickedAction;
    private BindingActionImpl3 mViewModelOnGoToFaqClickedAction;
    private BindingActionImpl4 mViewModelOnGoToContactClickedAction;

    /**
     * 7 is the number of bound views, indexes 0 to 6 of the returned array.
     */
    public AccountConnectLegalFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountConnectLegalFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings found this view by.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding of that view returns
        // it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it. The pending viewModel bit is dropped, but the
                // 0x3 mask in executeBindings reacts to either bit, so every view still rebinds.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here. Any other id returns false, so the caller knows
        // the value was not taken; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel ViewModel) {
        // The field is written before the bit. When executeBindings takes the bit under the same
        // lock, it also sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding, such as an enclosing binding, that viewModel changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setViewModel arriving during
            // binding sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all six views bind to the same model even if setViewModel runs meanwhile.
        com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel viewModel = mViewModel;

        // 0x3 covers the viewModel bit and the invalidateAll bit. After setViewModel the flags are
        // 0x1, and 0x1 & 0x3 = 1, so the subtitle and all five actions are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a view model, the text adapter receives null.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.mboundView1, viewModel != null ? viewModel.getSubtitle() : null);
        }

        // viewModel::onBackClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl ViewModelOnBackClickedActionValue = null;
            if (viewModel != null) {
                // The cached action is created on first use. setValue re-points it and returns it,
                // never null here because viewModel was checked.
                ViewModelOnBackClickedActionValue = (((mViewModelOnBackClickedAction == null) ? (mViewModelOnBackClickedAction = new BindingActionImpl()) : mViewModelOnBackClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView2, ViewModelOnBackClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onSkipForNowClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl1 ViewModelOnSkipForNowClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnSkipForNowClickedActionValue = (((mViewModelOnSkipForNowClickedAction == null) ? (mViewModelOnSkipForNowClickedAction = new BindingActionImpl1()) : mViewModelOnSkipForNowClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView3, ViewModelOnSkipForNowClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onCreateAccountClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl2 ViewModelOnCreateAccountClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnCreateAccountClickedActionValue = (((mViewModelOnCreateAccountClickedAction == null) ? (mViewModelOnCreateAccountClickedAction = new BindingActionImpl2()) : mViewModelOnCreateAccountClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView4, ViewModelOnCreateAccountClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onGoToFaqClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl3 ViewModelOnGoToFaqClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnGoToFaqClickedActionValue = (((mViewModelOnGoToFaqClickedAction == null) ? (mViewModelOnGoToFaqClickedAction = new BindingActionImpl3()) : mViewModelOnGoToFaqClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView5, ViewModelOnGoToFaqClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }

        // viewModel::onGoToContactClicked; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingActionImpl4 ViewModelOnGoToContactClickedActionValue = null;
            if (viewModel != null) {
                ViewModelOnGoToContactClickedActionValue = (((mViewModelOnGoToContactClickedAction == null) ? (mViewModelOnGoToContactClickedAction = new BindingActionImpl4()) : mViewModelOnGoToContactClickedAction).setValue(viewModel));
            }
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView6, ViewModelOnGoToContactClickedActionValue, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Set by setValue and read only at click time, so it follows whichever view model was
         * bound last.
         */
        private com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value) {
            this.value = value;
            // Null in gives null out, so a caller chaining setValue never gets an action with no
            // model behind it.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onBackClicked();
        }
    }
    /**
     * Same shape as BindingActionImpl, forwarding a click to onSkipForNowClicked.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onSkipForNowClicked();
        }
    }
    /**
     * Same shape as BindingActionImpl, forwarding a click to onCreateAccountClicked.
     */
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value;
        public BindingActionImpl2 setValue(com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onCreateAccountClicked();
        }
    }
    /**
     * Same shape as BindingActionImpl, forwarding a click to onGoToFaqClicked.
     */
    public static class BindingActionImpl3 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value;
        public BindingActionImpl3 setValue(com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onGoToFaqClicked();
        }
    }
    /**
     * Same shape as BindingActionImpl, forwarding a click to onGoToContactClicked.
     */
    public static class BindingActionImpl4 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value;
        public BindingActionImpl4 setValue(com.ralleria.android.neutron.account.internal.accountconnect.legal.AccountConnectLegalViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onGoToContactClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
