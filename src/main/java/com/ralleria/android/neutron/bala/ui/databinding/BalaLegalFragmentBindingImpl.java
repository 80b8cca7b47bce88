/*
 * Implements the legal fragment binding with dirty bits: each setter or observed LiveData change
 * ORs one bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the flags
 * under the lock, then updates only the views whose masks intersect them. Bit 0x20 is the
 * invalidate-all bit, and since every mask includes it, invalidateAll refreshes everything. The
 * included section binding is invalidated and executed alongside this one, and the two buttons get
 * cached BindingAction objects that forward to the current models.
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralleria.android.neutron.bala.ui.BR;
import com.ralleria.android.neutron.bala.ui.R;

/**
 * Binds bala_legal_fragment: the back button calls documentsViewModel.goBack, the included legal
 * section shows legalViewModelAdapter, the accept button is shown while
 * documentsViewModel.acceptButtonVisible holds true (local field 0) and calls
 * acceptViewModel.acceptConditions, and the version line shows versionViewModel's text while
 * documentsViewModel.versionVisible is true.
 */
public class BalaLegalFragmentBindingImpl extends BalaLegalFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The legal section is included in the root (slot 0) and takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"bala_legal_section"},
            new int[] {4},
            new int[] {R.layout.bala_legal_section});
        // Null, since every view kept here is reached through its binding tag rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Listener objects cached across rebinds, each pointed at the current model through setValue
     * instead of a new one being allocated.
     */
    private BindingActionImpl mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl1 mDocumentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a five-slot array from the inflated root: 0 the root layout, 1 the back
     * button, 2 the accept button, 3 the version text, 4 the included section binding.
     */
    public BalaLegalFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BalaLegalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: documentsViewModel.acceptButtonVisible (0).
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (BalaLegalSectionBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag drops the binding marker left by the layout once the view has been
        // found.
        this.balaLegalAcceptButton.setTag(null);
        this.balaLegalBackButton.setTag(null);
        // Makes this binding the section's container, so the section's rebind requests go through
        // this binding.
        setContainedBinding(this.balaLegalSection);
        this.balaLegalVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        // Schedules the first full binding, and until it runs no model has been applied to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone matches every mask in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        // The section keeps its own flags, so it must be invalidated separately.
        balaLegalSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the section counts too, because executeBindings runs the section's
        // bindings at its end.
        if (balaLegalSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id, and an unknown id returns false and changes nothing, so
     * generic code can tell whether this layout declares the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.acceptViewModel == variableId) {
            setAcceptViewModel((com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel) variable);
        }
        else if (BR.documentsViewModel == variableId) {
            setDocumentsViewModel((com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel) variable);
        }
        else if (BR.legalViewModelAdapter == variableId) {
            setLegalViewModelAdapter((com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter) variable);
        }
        else if (BR.versionViewModel == variableId) {
            setVersionViewModel((com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcceptViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel AcceptViewModel) {
        // Each setter stores the model, ORs in its bit, notifies observers of this binding, then
        // requests a rebind. For example, setting only the accept model leaves 0x2, which matches
        // only the 0x22 mask, so only the accept button's action is rebound.
        this.mAcceptViewModel = AcceptViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.acceptViewModel);
        super.requestRebind();
    }

    @Override
    public void setDocumentsViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel DocumentsViewModel) {
        // Bit 0x4 refreshes the back action, the version visibility and the accept button
        // visibility, and moves the acceptButtonVisible observer to the new model's LiveData.
        this.mDocumentsViewModel = DocumentsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.documentsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLegalViewModelAdapter(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter LegalViewModelAdapter) {
        // Bit 0x8 only passes the adapter on to the included section again.
        this.mLegalViewModelAdapter = LegalViewModelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.legalViewModelAdapter);
        super.requestRebind();
    }

    @Override
    public void setVersionViewModel(@Nullable com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel VersionViewModel) {
        // Bit 0x10 only re-reads the version text, because versionVisible is read from the
        // documents model.
        this.mVersionViewModel = VersionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.versionViewModel);
        super.requestRebind();
    }

    /**
     * The included section needs the owner too, or its LiveData would not be observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        balaLegalSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentsViewModelAcceptButtonVisible((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocumentsViewModelAcceptButtonVisible(LiveData<java.lang.Boolean> DocumentsViewModelAcceptButtonVisible, int fieldId) {
        // LiveData changes arrive as BR._all, and setting bit 0x1 and returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change arriving while views update sets
        // new bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel acceptViewModel = mAcceptViewModel;
        com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel documentsViewModel = mDocumentsViewModel;
        com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter legalViewModelAdapter = mLegalViewModelAdapter;
        com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.VersionViewModel versionViewModel = mVersionViewModel;
        // Locals start as null or false, so a missing model leaves its action null, its version
        // text null and the version visibility false.
        com.sybenia.shared.android.databinding.BindingAction acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.sybenia.shared.android.databinding.BindingAction documentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = null;
        LiveData<java.lang.Boolean> documentsViewModelAcceptButtonVisible = null;
        java.lang.Boolean documentsViewModelAcceptButtonVisibleGetValue = null;
        boolean documentsViewModelVersionVisible = false;
        com.ralleria.android.neutron.modulesapi.common.IText versionViewModelVersionNameAndCode = null;

        // 0x22 is the accept model bit or invalidate-all.
        if ((dirtyFlags & 0x22L) != 0) {
                if (acceptViewModel != null) {
                    // read acceptViewModel::acceptConditions
                    acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = (((mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mAcceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction).setValue(acceptViewModel));
                }
        }
        // 0x25 covers the documents model, its acceptButtonVisible LiveData and invalidate-all. A
        // LiveData change alone (0x1) re-reads just the visibility value, while 0x24 also redoes
        // the back action and the version visibility.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                    if (documentsViewModel != null) {
                        // read documentsViewModel::goBack
                        documentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = (((mDocumentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mDocumentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mDocumentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction).setValue(documentsViewModel));
                        // A plain read that is not observed, so a later change to versionVisible
                        // shows only after setDocumentsViewModel or invalidateAll.
                        documentsViewModelVersionVisible = documentsViewModel.getVersionVisible();
                    }
            }
                if (documentsViewModel != null) {
                    documentsViewModelAcceptButtonVisible = documentsViewModel.getAcceptButtonVisible();
                }
                // Runs even when the model is null, so passing null drops the observer on the
                // previous model's LiveData.
                updateLiveDataRegistration(0, documentsViewModelAcceptButtonVisible);
                if (documentsViewModelAcceptButtonVisible != null) {
                    // May be null before the LiveData holds a value.
                    documentsViewModelAcceptButtonVisibleGetValue = documentsViewModelAcceptButtonVisible.getValue();
                }
        }
        // 0x30 is the version model or invalidate-all.
        if ((dirtyFlags & 0x30L) != 0) {
                if (versionViewModel != null) {
                    versionViewModelVersionNameAndCode = versionViewModel.getVersionNameAndCode();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.balaLegalAcceptButton, acceptViewModelAcceptConditionsComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
        }
        // The accept button stays hidden until acceptButtonVisible holds true.
        if ((dirtyFlags & 0x25L) != 0) {

            // safeUnbox turns a null Boolean into false.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.balaLegalAcceptButton, androidx.databinding.ViewDataBinding.safeUnbox(documentsViewModelAcceptButtonVisibleGetValue));
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // With a null documents model, the back button gets a null action and the version line
            // gets false.
            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bind(this.balaLegalBackButton, documentsViewModelGoBackComSybeniaSharedAndroidDatabindingBindingAction, (androidx.databinding.InverseBindingListener)null);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.balaLegalVersion, documentsViewModelVersionVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The section's own setter then marks its flags, and its views update in
            // executeBindingsOn below.
            this.balaLegalSection.setViewModelAdapter(legalViewModelAdapter);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.balaLegalVersion, versionViewModelVersionNameAndCode);
        }
        // Runs the section's pending bindings in the same pass, so both layouts update together.
        executeBindingsOn(balaLegalSection);
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * setValue returns null for a null model but is only called here with a non-null one, so
         * invoke always has a model to forward the click to.
         */
        private com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value;
        public BindingActionImpl setValue(com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.acceptConditions();
        }
    }
    /**
     * The same pattern for the documents model's goBack.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        private com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel value;
        public BindingActionImpl1 setValue(com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.goBack();
        }
    }
    /* flag mapping
        flag 0 (0x1L): documentsViewModel.acceptButtonVisible
        flag 1 (0x2L): acceptViewModel
        flag 2 (0x4L): documentsViewModel
        flag 3 (0x8L): legalViewModelAdapter
        flag 4 (0x10L): versionViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
