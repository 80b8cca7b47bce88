/*
 * Binds the age-gate fragment layout, including an embedded keyboard layout, to three variables: a
 * keyboard view model, a cutout height provider and an age-gate view model. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose bits are set: the keyboard binding, the
 * guideline offset, the submit button's enabled state and the year text. Close and submit clicks
 * and outside touches come back through numbered callback objects into _internalCallbackInvoke and
 * _internalCallbackOnTouchOutsideChildren, which forward to the view model after null checks.
 */
package com.ralleria.android.neutron.agegate.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.agegate.ui.BR;
import com.ralleria.android.neutron.agegate.ui.R;

/**
 * Implements both listener interfaces so the callback objects built in the constructor can call
 * back into this binding with their source id.
 */
public class AgeGateFragmentBindingImpl extends AgeGateFragmentBinding implements com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction.Listener, com.ralleria.android.neutron.agegate.ui.generated.callback.OutsideTouchListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the 10 binding slots that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The ConstraintLayout at slot 1 hosts the keyboard include, whose binding is stored at
        // slot 7 and cast to AgeGateKeyboardBinding in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"age_gate_keyboard"},
            new int[] {7},
            new int[] {com.ralleria.android.neutron.agegate.ui.R.layout.age_gate_keyboard});
        // Views that have IDs but no expressions: header goes to slot 8 and separator to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralleria.android.neutron.agegate.ui.R.id.header, 8);
        sViewsWithIds.put(com.ralleria.android.neutron.agegate.ui.R.id.separator, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final com.sybenia.shared.android.databinding.BindingAction mCallback13;
    private final com.sybenia.shared.android.databinding.BindingAction mCallback14;
    private final com.ralleria.android.neutron.agegate.ui.internal.OutsideTouchListener mCallback12;

    public AgeGateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array using the include and ID
        // tables, and the private constructor then reads views from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AgeGateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, which matches onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBinding) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.close.setTag(null);
        this.cutoutGuideline.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.submit.setTag(null);
        this.title.setTag(null);
        this.yearInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction(this, 2);
        mCallback14 = new com.ralleria.android.neutron.agegate.ui.generated.callback.BindingAction(this, 3);
        mCallback12 = new com.ralleria.android.neutron.agegate.ui.generated.callback.OutsideTouchListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets up every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x80 set. Bit 0x80 is part of
                // every executeBindings mask (0x9c, 0x94, 0x98, 0xa1, 0x90), so every branch runs
                // and the one-time click, touch and title setup also runs.
                mDirtyFlags = 0x80L;
        }
        // The included keyboard is invalidated as well, so its own views rebind in the same pass.
        ageGateKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here or the included keyboard reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ageGateKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not used by this layout, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.keyboardViewModel == variableId) {
            setKeyboardViewModel((com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel) variable);
        }
        else if (BR.heightProvider == variableId) {
            setHeightProvider((com.sybenia.shared.android.ui.CutoutHeightProvider) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyboardViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel KeyboardViewModel) {
        // Bit 0x10 appears in masks 0x94, 0x98 and 0x90. Replacing the keyboard view model
        // therefore re-reads both of its LiveData fields and passes it to the keyboard binding.
        this.mKeyboardViewModel = KeyboardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.keyboardViewModel);
        super.requestRebind();
    }
    @Override
    public void setHeightProvider(@Nullable com.sybenia.shared.android.ui.CutoutHeightProvider HeightProvider) {
        // Bit 0x20 is in mask 0xa1, so a new provider causes its cutoutHeight LiveData to be
        // re-read and re-observed.
        this.mHeightProvider = HeightProvider;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.heightProvider);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel ViewModel) {
        // Bit 0x40 is in no executeBindings mask, so this updates no view; the view model is read
        // only when a click or outside-touch callback fires.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the keyboard so its LiveData bindings observe under
        // the same lifecycle.
        ageGateKeyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0 cutout height, 2 submit
        // enabled, 3 year text), and 1 is the included keyboard. Returning true tells the base
        // class a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeightProviderCutoutHeight((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAgeGateKeyboard((com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBinding) object, fieldId);
            case 2 :
                return onChangeKeyboardViewModelGetSubmitButtonEnabled((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeKeyboardViewModelYearText((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeightProviderCutoutHeight(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> HeightProviderCutoutHeight, int fieldId) {
        // Only BR._all notifications mark the field dirty; any other fieldId returns false and
        // triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAgeGateKeyboard(com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBinding AgeGateKeyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardViewModelGetSubmitButtonEnabled(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> KeyboardViewModelGetSubmitButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboardViewModelYearText(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> KeyboardViewModelYearText, int fieldId) {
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
        // Copying and clearing under the lock means changes that arrive during this pass set new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int parentTapSoundResId = 0;
        int parentSelectSoundResId = 0;
        int titleResId = 0;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.String> keyboardViewModelYearText = null;
        java.lang.String keyboardViewModelYearTextGetValue = null;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> keyboardViewModelGetSubmitButtonEnabled = null;
        java.lang.Boolean keyboardViewModelGetSubmitButtonEnabledGetValue = null;
        java.lang.Integer heightProviderCutoutHeightGetValue = null;
        int heightProviderInt0 = 0;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Integer> heightProviderCutoutHeight = null;
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel keyboardViewModel = mKeyboardViewModel;
        com.sybenia.shared.android.ui.CutoutHeightProvider heightProvider = mHeightProvider;
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel viewModel = mViewModel;

        // The raw sound and string resource ids are needed only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            parentSelectSoundResId = R.raw.age_gate_parent_select;
            parentTapSoundResId = R.raw.age_gate_parent_tap;
            titleResId = R.string.age_gate_title;
        }
        // Mask 0x9c covers the keyboard view model, its two LiveData fields and a full refresh.
        if ((dirtyFlags & 0x9cL) != 0) {
            if ((dirtyFlags & 0x94L) != 0) {
                if (keyboardViewModel != null) {
                    // read keyboardViewModel.getSubmitButtonEnabled()
                    keyboardViewModelGetSubmitButtonEnabled = keyboardViewModel.getSubmitButtonEnabled();
                }
                // Registering at id 2 replaces whatever LiveData was observed there before, so a
                // swapped keyboard view model stops driving the submit button from its old field.
                updateLiveDataRegistration(2, keyboardViewModelGetSubmitButtonEnabled);

                // With a null view model or LiveData, the enabled value stays null and is passed
                // to _enable as is.
                if (keyboardViewModelGetSubmitButtonEnabled != null) {
                    // read keyboardViewModel.getSubmitButtonEnabled().getValue()
                    keyboardViewModelGetSubmitButtonEnabledGetValue = keyboardViewModelGetSubmitButtonEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (keyboardViewModel != null) {
                    // read keyboardViewModel.yearText
                    keyboardViewModelYearText = keyboardViewModel.getYearText();
                }
                // Re-registration at id 3 works like id 2, and a null chain leaves the year text
                // null.
                updateLiveDataRegistration(3, keyboardViewModelYearText);

                if (keyboardViewModelYearText != null) {
                    // read keyboardViewModel.yearText.getValue()
                    keyboardViewModelYearTextGetValue = keyboardViewModelYearText.getValue();
                }
            }
        }
        // Mask 0xa1 covers a changed cutout height, a replaced provider or a full refresh.
        if ((dirtyFlags & 0xa1L) != 0) {
            if (heightProvider != null) {
                // read heightProvider.cutoutHeight
                heightProviderCutoutHeight = heightProvider.getCutoutHeight();
            }
            updateLiveDataRegistration(0, heightProviderCutoutHeight);

            // If the provider or its value is null, safeUnbox turns null into 0 and the guideline
            // begins at 0; for example, a value of 48 yields a begin offset of 48.
            if (heightProviderCutoutHeight != null) {
                // read heightProvider.cutoutHeight.getValue()
                heightProviderCutoutHeightGetValue = heightProviderCutoutHeight.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(heightProvider.cutoutHeight.getValue())
            heightProviderInt0 = androidx.databinding.ViewDataBinding.safeUnbox(heightProviderCutoutHeightGetValue);
        }

        // Mask 0x90 fires only when the keyboard view model is replaced or on a full refresh, not
        // when its LiveData fields change.
        if ((dirtyFlags & 0x90L) != 0) {
            this.ageGateKeyboard.setViewModel(keyboardViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click and touch handlers are attached once. Each callback reads mViewModel and
            // mKeyboardViewModel at the moment of the event, so later variable changes need no
            // rebinding here.
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.close, parentTapSoundResId, mCallback13);
            com.ralleria.android.neutron.agegate.ui.internal.databinding.BindingAdaptersKt._bindOutsideTouchListener(this.mboundView0, mCallback12);
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.submit, parentSelectSoundResId, mCallback14);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textWithHtml(this.title, titleResId);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The guideline offset comes from heightProviderInt0, worked out in the 0xa1 block
            // above.
            com.sybenia.shared.android.databinding.adapters.GuidelineBindingAdaptersKt.setLayoutConstraintGuideBegin(this.cutoutGuideline, heightProviderInt0);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._enable(this.submit, keyboardViewModelGetSubmitButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearInput, keyboardViewModelYearTextGetValue);
        }
        // The included keyboard binds after this layout's views, within the same pass.
        executeBindingsOn(ageGateKeyboard);
    }
    @Override
    public final void _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // keyboardViewModel != null
        boolean keyboardViewModelJavaLangObjectNull = false;
        // keyboardViewModel
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateKeyboardViewModel keyboardViewModel = mKeyboardViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel viewModel = mViewModel;

        switch(sourceId) {
            // Close click: forwards to onBackButtonClicked, and does nothing when viewModel is
            // null.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel::onBackButtonClicked
                    viewModel.onBackButtonClicked();
                }
                break;
            }
            // Submit click: needs both view models, and is silently skipped if either is null.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // keyboardViewModel != null
                keyboardViewModelJavaLangObjectNull = (keyboardViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (keyboardViewModelJavaLangObjectNull) {
                        // The year comes from getYear on the keyboard view model at click time,
                        // not from the text shown in yearInput.
                        viewModel.onSubmitButtonClicked(keyboardViewModel.getYear());
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTouchOutsideChildren(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ralleria.android.neutron.agegate.ui.internal.AgeGateViewModel viewModel = mViewModel;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A touch outside the children is handled like the close button. The sourceId is not
        // checked, since only one outside-touch source exists here.
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heightProvider.cutoutHeight
        flag 1 (0x2L): ageGateKeyboard
        flag 2 (0x4L): keyboardViewModel.getSubmitButtonEnabled
        flag 3 (0x8L): keyboardViewModel.yearText
        flag 4 (0x10L): keyboardViewModel
        flag 5 (0x20L): heightProvider
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
