/*
 * Keeps one long of dirty bits, one bit per input. setViewModel, live data changes and
 * invalidateAll each set bits and request a rebind. executeBindings later takes and clears those
 * bits, refreshing only the views whose inputs changed. The three live data are re-registered on
 * each pass, so swapping the view model moves the observers with it.
 */
package com.ralleria.android.neutron.parentgate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.parentgate.BR;
import com.ralleria.android.neutron.parentgate.R;

/**
 * Binds the parent gate: the question shows the view model's two factors, the answer field is
 * bound both ways to its answer, submit checks the answer and close cancels the gate.
 */
public class ParentGateActivityBindingImpl extends ParentGateActivityBinding {

    /**
     * The layout has no include tags and no views tracked by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onBackPressed();
            }
        }
    };
    /**
     * Same pattern as close: the click goes to onSubmitPressed on the current view model, or to
     * nothing without one.
     */
    private final View.OnClickListener mSubmitClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onSubmitPressed();
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener answerandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The value is written only when it differs, which stops a loop. For example, typing 12
        // over 1 sets answer to 12, and the rebind puts 12 back into the field. This check then
        // sees equal text and writes nothing more.
        @Override
        public void onChange() {
            // Inverse of viewModel.answer.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(answer);
            com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> viewModelAnswer = viewModel.getAnswer();
                if (viewModelAnswer != null && !callbackArg_0.equals(viewModelAnswer.getValue())) {
                    viewModelAnswer.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings collects five views in the order the casts below take them: 0 is the root
     * LinearLayout, 1 close, 2 question, 3 answer and 4 submit.
     */
    public ParentGateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ParentGateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed live data: firstFactor (0), secondFactor (1) and answer (2).
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // Views lose their binding tags once mapped, and setRootTag then stores this binding on
        // the root.
        this.answer.setTag(null);
        this.close.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Requests the first full bind. Until a view model is set, the question shows 0 and 0 and
        // the answer gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns flag 4 rather than OR-ing it in. Every mask in executeBindings
                // includes 0x10, so this one bit redoes all views and attaches the listeners.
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
        // Returns false for any id but BR.viewModel, telling the caller this layout has no such
        // variable. A wrong object type for viewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel ViewModel) {
        // Null is accepted; the next pass then drops the live data registrations and shows 0, 0
        // and a null answer. Flag 3 is part of both the question and the answer masks.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) of local fields 0 to 2 count, and each sets its own
        // bit. For example, a new answer value in field 2 sets 0x4, so only the answer text is
        // redone.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change arriving while the views update
        // then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralleria.android.neutron.parentgate.internal.ParentGateViewModel viewModel = mViewModel;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> viewModelFirstFactor = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> viewModelSecondFactor = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> viewModelAnswer = null;
        int firstFactor = 0;
        int secondFactor = 0;
        java.lang.String answerText = null;

        // 0x1f covers flags 0 to 4, so any pending change re-reads all three values.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelFirstFactor = viewModel.getFirstFactor();
                viewModelSecondFactor = viewModel.getSecondFactor();
                viewModelAnswer = viewModel.getAnswer();
            }
            // Points local fields 0 to 2 at the current live data, or at none when the view model
            // is null, so an old model's data stop triggering rebinds.
            updateLiveDataRegistration(0, viewModelFirstFactor);
            updateLiveDataRegistration(1, viewModelSecondFactor);
            updateLiveDataRegistration(2, viewModelAnswer);
            if (viewModelFirstFactor != null) {
                // safeUnbox turns a null value into 0.
                firstFactor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFirstFactor.getValue());
            }
            if (viewModelSecondFactor != null) {
                secondFactor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSecondFactor.getValue());
            }
            if (viewModelAnswer != null) {
                answerText = viewModelAnswer.getValue();
            }
        }
        // 0x1b is flags 0, 1, 3 and 4: either factor, the view model or a full rebind. For
        // example, factors 3 and 4 are formatted into parent_gate_question as 3 and 4.
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, getRoot().getResources().getString(R.string.parent_gate_question, firstFactor, secondFactor));
        }
        // 0x1c is flags 2, 3 and 4, so a change to a factor alone leaves the typed answer
        // untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer, answerText);
        }
        // Only invalidateAll sets flag 4, so the watcher and the click listeners are attached once
        // and read mViewModel on each event.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.answer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, answerandroidTextAttrChanged);
            this.close.setOnClickListener(mCloseClick);
            this.submit.setOnClickListener(mSubmitClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstFactor
        flag 1 (0x2L): viewModel.secondFactor
        flag 2 (0x4L): viewModel.answer
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
