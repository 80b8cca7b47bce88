/*
 * Keeps the four views of the subscription section in step with a SubscriptionViewModel. Each of
 * the view model's four Boolean LiveData drives one view's visibility and owns one dirty bit. The
 * view model itself and invalidateAll own two more bits. Setters and LiveData changes only set
 * bits and request a rebind. executeBindings later takes all bits at once and refreshes just the
 * views whose masks they hit. The button's click goes through a reused BindingActionImpl that
 * calls onManageSubscription.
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
 * Binds account_fragment_details_subscription: the section shows once a subscription is found, with
 * a spinner while the check runs, the manage action or the message that it can't be managed here.
 */
public class AccountFragmentDetailsSubscriptionBindingImpl extends AccountFragmentDetailsSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings finds all four views by their
        // binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private BindingActionImpl mSubscriptionViewModelOnManageSubscriptionAction;

    public AccountFragmentDetailsSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills an array of 4 slots, one per tagged view,
        // which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountFragmentDetailsSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called last so every view field is set before the first bind is requested; the field
        // initialiser already ran after super, so 0x20 replaces the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because bit 5 alone matches every mask
                // in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x30).
                mDirtyFlags = 0x20L;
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
        if (BR.subscriptionViewModel == variableId) {
            setSubscriptionViewModel((com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this layout has no such variable;
            // the value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionViewModel(@Nullable com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel SubscriptionViewModel) {
        this.mSubscriptionViewModel = SubscriptionViewModel;
        synchronized(this) {
            // Bit 4 makes all five blocks of executeBindings run, so switching or clearing the
            // view model re-registers every LiveData and rebinds the action.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subscriptionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n is the LiveData registered under n; a change of its value marks bit n.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // True tells the base class a rebind is needed; field ids other than BR._all, or slots
            // outside 0 to 3, are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes arriving while the views update
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block of one pass uses the same view model, even if the
        // setter runs meanwhile.
        com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel subscriptionViewModel = mSubscriptionViewModel;

        // 0x31 = invalidateAll | subscriptionViewModel | subscriptionViewModel.getSubscriptionVisible.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (subscriptionViewModel != null) {
                ld = subscriptionViewModel.getSubscriptionVisible();
            }
            // Moves slot 0 onto the current LiveData, or empties it when ld is null, so an earlier
            // view model's LiveData stops marking bits.
            updateLiveDataRegistration(0, ld);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView0, ld != null ? ld.getValue() : null);
        }

        // 0x32 = invalidateAll | subscriptionViewModel | subscriptionViewModel.getLoadingForSubscriptionVisible.
        if ((dirtyFlags & 0x32L) != 0) {
            // For example, a change in the loading LiveData alone sets 0x2; only this 0x32 block
            // passes, so just the spinner is updated.
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (subscriptionViewModel != null) {
                ld = subscriptionViewModel.getLoadingForSubscriptionVisible();
            }
            updateLiveDataRegistration(1, ld);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView1, ld != null ? ld.getValue() : null);
        }

        // 0x34 = invalidateAll | subscriptionViewModel | subscriptionViewModel.getManageSubscriptionActionVisible.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (subscriptionViewModel != null) {
                ld = subscriptionViewModel.getManageSubscriptionActionVisible();
            }
            updateLiveDataRegistration(2, ld);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, ld != null ? ld.getValue() : null);
        }

        // 0x38 = invalidateAll | subscriptionViewModel | subscriptionViewModel.getCannotManageSubscriptionMessageVisible.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> ld = null;
            if (subscriptionViewModel != null) {
                ld = subscriptionViewModel.getCannotManageSubscriptionMessageVisible();
            }
            updateLiveDataRegistration(3, ld);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView3, ld != null ? ld.getValue() : null);
        }

        // subscriptionViewModel::onManageSubscription; a null view model leaves the view without an action.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingActionImpl SubscriptionViewModelOnManageSubscriptionActionValue = null;
            if (subscriptionViewModel != null) {
                // The one BindingActionImpl is created on first need and then only retargeted;
                // setValue returns it because the value is non-null here.
                SubscriptionViewModelOnManageSubscriptionActionValue = (((mSubscriptionViewModelOnManageSubscriptionAction == null) ? (mSubscriptionViewModelOnManageSubscriptionAction = new BindingActionImpl()) : mSubscriptionViewModelOnManageSubscriptionAction).setValue(subscriptionViewModel));
            }
            // The listener argument is null; only the action is handed to the button.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.mboundView2, SubscriptionViewModelOnManageSubscriptionActionValue, (androidx.databinding.InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The view model the action calls, replaced on each rebind through setValue.
         */
        private com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel value;
        public BindingActionImpl setValue(com.ralleria.android.neutron.account.internal.details.SubscriptionViewModel value) {
            this.value = value;
            // A null value yields a null action, so the caller gets no action object rather than
            // one with nothing to call.
            return (value == null) ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onManageSubscription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subscriptionViewModel.getSubscriptionVisible
        flag 1 (0x2L): subscriptionViewModel.getLoadingForSubscriptionVisible
        flag 2 (0x4L): subscriptionViewModel.getManageSubscriptionActionVisible
        flag 3 (0x8L): subscriptionViewModel.getCannotManageSubscriptionMessageVisible
        flag 4 (0x10L): subscriptionViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
