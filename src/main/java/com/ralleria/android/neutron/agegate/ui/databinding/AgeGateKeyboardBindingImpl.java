/*
 * Implements the keypad binding: the constructor finds the twelve views by tag, clears the tags,
 * makes one callback per key, then marks the setup dirty. The first executeBindings labels each
 * digit key and attaches sound and callback; a press later reaches _internalCallbackInvoke with
 * the key's source id and goes to the view model read at that moment.
 */
package com.ralleria.android.neutron.agegate.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.agegate.ui.BR;
import com.ralleria.android.neutron.agegate.ui.R;

/**
 * Binds the age gate keypad: keys 0 to 9 (slots 1 to 10) type their digit into the keyboard view
 * model and the backspace key (slot 11) removes the last one. Every key plays the parent tap
 * sound.
 */
public class AgeGateKeyboardBindingImpl extends AgeGateKeyboardBinding implements com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction.Listener {

    /**
     * No included layouts and no views found by id only, so mapBindings locates views purely by
     * their tags.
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
    // listeners: source ids 0 to 9 are the digit keys, 10 is backspace
    private final com.sybenia.shared.android.databinding.BindingAction[] mKeyCallbacks;
    private final com.sybenia.shared.android.databinding.BindingAction mBackspaceCallback;

    public AgeGateKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the LinearLayout root at 0 and the eleven keys at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AgeGateKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is tracked, so onFieldChange is never consulted.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate views are cleared so they do not linger on the views after binding.
        this.mboundView0.setTag(null);
        for (int i = 1; i <= 11; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // listeners
        mKeyCallbacks = new com.sybenia.shared.android.databinding.BindingAction[10];
        // Callback ids equal the digit, so key7 gets id 7 and a press calls onKeyPressed(7).
        for (int digit = 0; digit < 10; digit++) {
            mKeyCallbacks[digit] = new com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction(this, digit);
        }
        // Id 10 sits right after the digits and is the one _internalCallbackInvoke treats as
        // backspace.
        mBackspaceCallback = new com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the setup flag; flag 0 stays clear so the view model is not
                // considered dirty.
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
        // Only BR.viewModel is accepted; any other variable id is ignored and reported with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel ViewModel) {
        // The view model is only read when a key is pressed, so no view needs rebinding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 marks the model changed, but executeBindings tests only flag 1, so this
            // rebind alters no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock so a change arriving during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int parentTapSoundResId = 0;
        // Only after invalidateAll, which the constructor calls, are labels, sounds and callbacks
        // set; the callbacks never change, so one pass suffices.
        if ((dirtyFlags & 0x2L) != 0) {
            parentTapSoundResId = R.raw.age_gate_parent_tap;
            android.widget.Button[] keys = {this.key0, this.key1, this.key2, this.key3, this.key4, this.key5, this.key6, this.key7, this.key8, this.key9};
            for (int digit = 0; digit < keys.length; digit++) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(keys[digit], java.lang.String.valueOf(digit));
                com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(keys[digit], parentTapSoundResId, mKeyCallbacks[digit]);
            }
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.backspace, parentTapSoundResId, mBackspaceCallback);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel viewModel = mViewModel;
        // Read once into a local so the null check and the call use the same model; a press before
        // setViewModel is dropped.
        if (viewModel == null) {
            return;
        }
        // Id 10 is backspace; ids 0 to 9 are the digit pressed.
        if (sourceId == 10) {
            viewModel.onBackspacePressed();
        } else {
            viewModel.onKeyPressed(sourceId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
