/*
 * Binds one BalaAcceptViewModel variable to a layout: a close button that runs the model's
 * acceptConditions, and a title set from a fixed string resource. Setters and invalidateAll record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the affected views. One BindingActionImpl is kept and
 * reused across rebinds.
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.bala.ui.BR;
import com.ralleria.android.neutron.bala.ui.R;

public class BalaFrameFragmentBindingImpl extends BalaFrameFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions. They take slots 3 and 4 of the five-slot
        // bindings array, after the three bound views at 0 to 2.
        sViewsWithIds.put(R.id.bala_frame, 3);
        sViewsWithIds.put(R.id.bala_frame_message, 4);
    }

    private BindingActionImpl mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Bit 0x1 marks acceptViewModel as changed and bit 0x2 marks a full refresh. The start value
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public BalaFrameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BalaFrameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout-binding tags from the three bound views; the root's tag is set again
        // through setRootTag.
        this.balaFrameCloseButton.setTag(null);
        this.balaFrameContainer.setTag(null);
        this.balaFrameTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3 for the button, so a full refresh
                // rebinds both the button and the title.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.acceptViewModel == variableId) {
            setAcceptViewModel((com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel) variable);
        }
        else {
            // Any id other than BR.acceptViewModel is left alone and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel AcceptViewModel) {
        this.mAcceptViewModel = AcceptViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.acceptViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no field change can mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during binding sets bits
            // for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitle = 0;
        com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel = mAcceptViewModel;
        com.sybenia.shared.android.databinding.BindingAction viewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the action stays null, so the close button is bound with no
                // action.
                if (acceptViewModel != null) {
                    // read acceptViewModel::acceptConditions
                    viewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = (((mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction).setValue(acceptViewModel));
                }
        }
        // Only a full refresh sets the title. Example: flags 0x1 from setAcceptViewModel run the
        // button block and skip both title blocks.
        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/bala_frame_title
                viewModelTitle = R.string.bala_frame_title;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.balaFrameCloseButton, viewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textOrHide(this.balaFrameTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value;
        public BindingActionImpl setValue(com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value) {
            this.value = value;
            // Returns this only when a model is set. For null it returns null, which also leaves
            // the caller's action null.
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Calls the model stored by the latest setValue, so the reused instance always targets
            // the current model.
            this.value.acceptConditions();
        }
    }
}
