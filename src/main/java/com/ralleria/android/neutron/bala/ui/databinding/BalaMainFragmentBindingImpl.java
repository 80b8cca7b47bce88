/*
 * Records pending work as bits in mDirtyFlags, always read and written under synchronized(this).
 * The setters and invalidateAll set bits and call requestRebind. executeBindings later takes and
 * clears all bits in one step, then turns each view model into a BindingAction that the shared
 * _bind adapter puts on its button. The two action objects are created once and reused; each pass
 * only repoints them at the current view model. setVariable lets callers set either variable by
 * its BR id.
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.bala.ui.BR;

/**
 * Binding for bala_main_fragment with two variables: acceptViewModel (dirty bit 0x1) drives the
 * accept button, reviewUpdatesViewModel (0x2) the review button, and bit 0x4 means a full rebind.
 */
public class BalaMainFragmentBindingImpl extends BalaMainFragmentBinding {

    /**
     * Both are null because the layout has no included layouts and no extra views with ids.
     * mapBindings therefore fills the array only with the three bound views.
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

    /**
     * Created on the first pass that has a non-null view model, then reused with setValue on later
     * passes.
     */
    private BindingActionImpl mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl1 mReviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings reports pending work even before
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public BalaMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: the root, the review button and the accept button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BalaMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable fields are tracked, which is also why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags that mapBindings read to place each view in the array, so the views are
        // left with no tag set.
        this.balaMainAcceptButton.setTag(null);
        this.balaMainReviewButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds both buttons even if no view model was
        // ever set. In that case both buttons get a null action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops 0x1 and 0x2. That is harmless because 0x4
                // alone passes both masks, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set counts as pending, including 0x4 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id that matches neither variable returns false, telling the caller this layout lacks
        // that variable. A value of the wrong type throws ClassCastException at the cast.
        if (BR.acceptViewModel == variableId) {
            setAcceptViewModel((com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel) variable);
        }
        else if (BR.reviewUpdatesViewModel == variableId) {
            setReviewUpdatesViewModel((com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel AcceptViewModel) {
        this.mAcceptViewModel = AcceptViewModel;
        synchronized(this) {
            // OR keeps other pending bits. For example, flags 0x2 become 0x3, so both buttons
            // rebind on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told first, then the rebind is scheduled.
        // super.requestRebind bypasses any override in a subclass.
        notifyPropertyChanged(BR.acceptViewModel);
        super.requestRebind();
    }

    @Override
    public void setReviewUpdatesViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel ReviewUpdatesViewModel) {
        this.mReviewUpdatesViewModel = ReviewUpdatesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reviewUpdatesViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because neither variable is observed field by field. A change inside a view
        // model does not trigger a rebind; only calling the setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel = mAcceptViewModel;
        com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel reviewUpdatesViewModel = mReviewUpdatesViewModel;
        com.sybenia.shared.android.databinding.BindingAction acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.sybenia.shared.android.databinding.BindingAction reviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction = null;

        // Mask 0x5 covers the accept bit and the full-rebind bit. For example, flags 0x2 skip this
        // block and leave the accept button untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null view model the action stays null, and the button is bound with no
                // action.
                if (acceptViewModel != null) {
                    // read acceptViewModel::acceptConditions
                    acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = (((mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction).setValue(acceptViewModel));
                }
        }
        // Mask 0x6 covers the review bit and the full-rebind bit. For example, flags 0x1 skip this
        // block and leave the review button as it was.
        if ((dirtyFlags & 0x6L) != 0) {
                if (reviewUpdatesViewModel != null) {
                    // read reviewUpdatesViewModel::reviewUpdates
                    reviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction = (((mReviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mReviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mReviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction).setValue(reviewUpdatesViewModel));
                }
        }
        // Runs even when the action is null, so setting a null view model passes null to the
        // adapter for this button.
        if ((dirtyFlags & 0x5L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.balaMainAcceptButton, acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.balaMainReviewButton, reviewUpdatesViewModelReviewUpdatesComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The accept view model that invoke forwards the click to.
         */
        private com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value;
        public BindingActionImpl setValue(com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value) {
            this.value = value;
            // Returns null for a null value, so the caller's local action stays null instead of
            // holding a listener with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // There is no null check here. The object reaches the button only when setValue
            // returned it, which happens only for a non-null value.
            this.value.acceptConditions();
        }
    }
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel value;
        public BindingActionImpl1 setValue(com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards the click to the review view model. As in BindingActionImpl, this object
            // reaches the button only after setValue was given a non-null value.
            this.value.reviewUpdates();
        }
    }
}
