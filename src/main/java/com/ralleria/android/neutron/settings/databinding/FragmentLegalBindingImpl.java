/*
 * Binds the legal-document screen to a LegalDocumentViewModel: a root LinearLayout, the
 * legalContent TextView and an included toolbar binding. Setting the view model, or a change in
 * its content or title LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, re-reads only the values behind them and pushes them
 * to the text view and the toolbar. It then runs the toolbar's own pending bindings. Bit 3 is set
 * only by invalidateAll and drives the margin and color setup, which runs when the binding is
 * built.
 */
package com.ralleria.android.neutron.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.settings.BR;

/**
 * Concrete binding for the legal layout; the view fields and the mViewModel variable it writes
 * come from the FragmentLegalBinding superclass.
 */
public class FragmentLegalBindingImpl extends FragmentLegalBinding {

    /**
     * Describes one include under the root (index 0): the commons_toolbar layout, whose binding is
     * stored in slot 2 of the three-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no views are found by id; the three slots are filled by the tagged root, the
     * tagged content view and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"commons_toolbar"},
            new int[] {2},
            new int[] {com.ralleria.android.neutron.commons.R.layout.commons_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2: the toolbar's own binding, to which this class forwards invalidation, the lifecycle
     * owner and pending bindings.
     */
    @NonNull
    private final com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding mboundView01;
    // variables
    @Nullable
    private BindingActionImpl mViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * Collects the root, the content view and the toolbar binding into a 3-element array and hands
     * it to the private constructor.
     */
    public FragmentLegalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * 2 is the number of observed local fields: content LiveData is field 0 and title LiveData is
     * field 1, matching onFieldChange.
     */
    private FragmentLegalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        // The tags that located these views are cleared once the views are captured.
        this.legalContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks bit 3 so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone passes every mask in executeBindings (0x8 &
                // 0xd, 0x8 & 0xe and 0x8 & 0xc are all non-zero), so one flag forces a full
                // rebind.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any of this binding's bits is set or the toolbar still has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and nothing changes.
        if (BR.viewModel == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setViewModel((com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the view-model object itself. It passes all three masks 0xd, 0xe and
            // 0xc, so content, title and the back action are all re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own observers follow the same lifecycle owner as this
        // binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the local field numbers given to updateLiveDataRegistration in
        // executeBindings; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Only a notification carrying BR._all marks bit 0; other field ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Same as the content handler, but for bit 1 (title).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change that arrives while this pass runs
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel viewModel = mViewModel;
        com.sybenia.shared.android.databinding.BindingAction viewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelContentGetValue = null;

        // 0xf: at least one of the four bits is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3: the content LiveData changed, the view model was
            // replaced, or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    // Points local field 0 at the current content LiveData, or at null when there
                    // is no view model, so a replaced view model's LiveData stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelContent);


                    // With no view model or no current value, the content stays null and null is
                    // what reaches the text view.
                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
            }
            // 0xe covers bits 1, 2 and 3: title changed, view model replaced, or full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0xc covers bits 2 and 3 only, because the back action depends on the view-model
            // object and not on any LiveData value.
            if ((dirtyFlags & 0xcL) != 0) {



                    // With a null view model the action stays null, and the toolbar receives no
                    // back listener.
                    if (viewModel != null) {
                        // read (viewModel::goBack)
                        viewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Applies the content string, possibly null, through the shared TextView adapter.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textWithHtml(this.legalContent, viewModelContentGetValue);
        }
        // Bit 3 is set only by invalidateAll, so margins and toolbar color are applied on
        // construction or explicit invalidation and not on view-model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // getFraction with base and pbase both 1 returns the page_bleed fraction unscaled;
            // that same value sets the end, start and top margins.
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginEndScreenFraction(this.legalContent, this.legalContent.getResources().getFraction(com.ralleria.android.neutron.settings.R.fraction.page_bleed, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.legalContent, this.legalContent.getResources().getFraction(com.ralleria.android.neutron.settings.R.fraction.page_bleed, 1, 1));
            com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.legalContent, this.legalContent.getResources().getFraction(com.ralleria.android.neutron.settings.R.fraction.page_bleed, 1, 1), 0f);
            this.mboundView01.setColor(getColorFromResource(getRoot(), com.ralleria.android.neutron.settings.R.color.colorUI03));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Either the cached listener bound to the current view model or null.
            this.mboundView01.setOnBackPressed(viewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView01.setTitle(viewModelTitleGetValue);
        }
        // Runs after all values are pushed, so the toolbar shows its new title, color and listener
        // in this same pass.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * The view model captured at the last rebind; invoke calls into this one.
         */
        private com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel value;
        public BindingActionImpl setValue(com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel value) {
            this.value = value;
            // Returns null for a null view model so the toolbar gets no listener rather than one
            // that would call into nothing.
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            // Forwards the back press to the captured view model's goBack.
            this.value.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
