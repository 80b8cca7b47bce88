/*
 * Binds a privacy menu screen to three view models. A menu model supplies the app version and six
 * press handlers, a navigation model supplies the close listener, and a titles model supplies
 * LiveData values that label six included section buttons and show or hide the refund entry.
 * Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock, recomputes only the groups whose mask
 * matches, writes them to the views and finally runs each included button's own bindings.
 * invalidateAll, called from the constructor, forces every group to run on the first pass.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.privacy.BR;
import com.ralleria.android.neutron.privacy.R;
import com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel;

/**
 * The model fields and the item bindings it reads and writes (mMenuViewModel, itemCopyright and so
 * on) are declared in the superclass chain, not here.
 */
public class FragmentPrivacyMenuBindingImpl extends FragmentPrivacyMenuBinding  {

    /**
     * Describes which slots of the 11-entry view array hold included layouts, so mapBindings can
     * inflate the six section buttons inside the view at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view that carries no binding expression to its slot by id, so mapBindings can still
     * hand it to the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are the root at 0, three views at 1 to 3, the six includes at 4 to 9 and
        // the header at 10, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All six includes use the same section_button layout and sit in the LinearLayout at slot
        // 2; slots 4 to 9 are the indices the constructor later casts to SectionButtonBinding.
        sIncludes.setIncludes(2, 
            new String[] {"section_button", "section_button", "section_button", "section_button", "section_button", "section_button"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button});
        sViewsWithIds = new SparseIntArray();
        // The header FrameLayout is found by its id rather than by a tag and lands in slot 10.
        sViewsWithIds.put(R.id.header, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private BindingActionImpl1 mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Each of these fields caches one click wrapper, created on the first pass that sees a
     * non-null menu model and then reused with only its target replaced; the Impl number does not
     * follow the handler order, e.g. BindingActionImpl3 wraps the refund handler and
     * BindingActionImpl the recent-changes one.
     */
    @Nullable
    private BindingActionImpl3 mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction;
    @Nullable
    private BindingActionImpl2 mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction;
    @Nullable
    private BindingActionImpl mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction;
    @Nullable
    private BindingActionImpl5 mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction;
    @Nullable
    private BindingActionImpl4 mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * mapBindings walks the inflated root and returns the 11-slot array described by sIncludes and
     * sViewsWithIds, which the private constructor then unpacks by index.
     */
    public FragmentPrivacyMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observable local fields, matching the ids 0 to 12
        // handled in onFieldChange; each slot is cast to the type the layout declares, and null is
        // passed for three of the base-class view parameters.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[7]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[9]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[4]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[8]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[6]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[5]
            , null
            , null
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            );
        // Clears the tags that mapBindings used to locate these views, so they do not stay on the
        // views after binding.
        this.close.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.privacyAppVersion.setTag(null);
        this.privacyMenu.setTag(null);
        // setRootTag stores this binding on the root view so the library can look the binding up
        // again from that view.
        setRootTag(root);
        // Starts with all expressions dirty, so the first executeBindings fills every view even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x20000, which every mask in executeBindings includes, so this single bit
        // forces all groups to recompute; assigning rather than OR-ing drops finer bits that the
        // full pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // The six included buttons track their own dirty state, so each one has to be invalidated
        // separately.
        itemPrivacyPolicy.invalidateAll();
        itemTermsOfUse.invalidateAll();
        itemRefundFaq.invalidateAll();
        itemArbitrationFaq.invalidateAll();
        itemRecentChanges.invalidateAll();
        itemCopyright.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local flags are read under the same lock the setters and executeBindings use, so a
        // bit set from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included button also counts, because executeBindings is what runs
        // those children; the checks stop at the first true.
        if (itemPrivacyPolicy.hasPendingBindings()) {
            return true;
        }
        if (itemTermsOfUse.hasPendingBindings()) {
            return true;
        }
        if (itemRefundFaq.hasPendingBindings()) {
            return true;
        }
        if (itemArbitrationFaq.hasPendingBindings()) {
            return true;
        }
        if (itemRecentChanges.hasPendingBindings()) {
            return true;
        }
        if (itemCopyright.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id and returns false for an id this layout does not
        // declare, so a caller can offer the same id to several bindings and learn which one
        // accepted it.
        boolean variableSet = true;
        if (BR.menuViewModel == variableId) {
            setMenuViewModel((com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel) variable);
        }
        else if (BR.contentViewModel == variableId) {
            setContentViewModel((com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel) variable);
        }
        else if (BR.navigationViewModel == variableId) {
            setNavigationViewModel((com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel) variable);
        }
        else if (BR.policyTitlesViewModel == variableId) {
            setPolicyTitlesViewModel((com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the menu model and sets bit 0x2000, which gates the click-wrapper and app-version
     * group; only the flag update is inside the lock, the field write is not.
     */
    public void setMenuViewModel(@Nullable com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel MenuViewModel) {
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that the variable changed, then asks for a rebind.
        // With a null model the next pass gives all six buttons a null click action and passes a
        // null app version.
        notifyPropertyChanged(BR.menuViewModel);
        super.requestRebind();
    }
    public void setContentViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel ContentViewModel) {
        this.mContentViewModel = ContentViewModel;
    }
    /**
     * Bit 0x8000 gates only the close-button group (mask 0x28000).
     */
    public void setNavigationViewModel(@Nullable com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel NavigationViewModel) {
        this.mNavigationViewModel = NavigationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.navigationViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 is part of every titles mask (0x300xx), so replacing the titles model reloads
     * all six labels and the refund visibility and re-registers each LiveData.
     */
    public void setPolicyTitlesViewModel(@Nullable com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel PolicyTitlesViewModel) {
        this.mPolicyTitlesViewModel = PolicyTitlesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.policyTitlesViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base call applies the owner to the LiveData registered here; the loop below forwards
        // it so the included buttons observe under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemPrivacyPolicy.setLifecycleOwner(lifecycleOwner);
        itemTermsOfUse.setLifecycleOwner(lifecycleOwner);
        itemRefundFaq.setLifecycleOwner(lifecycleOwner);
        itemArbitrationFaq.setLifecycleOwner(lifecycleOwner);
        itemRecentChanges.setLifecycleOwner(lifecycleOwner);
        itemCopyright.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePolicyTitlesViewModelCopyrightNoticeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePolicyTitlesViewModelArbitrationFaqTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePolicyTitlesViewModelTermsOfUseTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemCopyright((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 4 :
                return onChangePolicyTitlesViewModelRefundFaqTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePolicyTitlesViewModelIsRefundFaqVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangePolicyTitlesViewModelPrivacyPolicyTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemTermsOfUse((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 9 :
                return onChangeItemRefundFaq((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 10 :
                return onChangeItemPrivacyPolicy((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 11 :
                return onChangeItemRecentChanges((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 12 :
                return onChangeItemArbitrationFaq((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape: only the _all field id sets that field's bit and
     * returns true; any narrower field id is ignored and returns false.
     */
    private boolean onChangePolicyTitlesViewModelCopyrightNoticeTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelCopyrightNoticeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x30002, which reloads only the arbitration label.
     */
    private boolean onChangePolicyTitlesViewModelArbitrationFaqTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelArbitrationFaqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x30004 for the terms-of-use label.
     */
    private boolean onChangePolicyTitlesViewModelTermsOfUseTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelTermsOfUseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is outside the titles mask 0x300f7 and no group tests it, so a change in this button
     * only re-runs the child bindings at the end of executeBindings.
     */
    private boolean onChangeItemCopyright(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemCopyright, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reloads the refund label through mask 0x30010.
     */
    private boolean onChangePolicyTitlesViewModelRefundFaqTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelRefundFaqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reloads the refund visibility through mask 0x30020; label and visibility of the
     * same button are tracked apart, so a visibility change leaves the label alone.
     */
    private boolean onChangePolicyTitlesViewModelIsRefundFaqVisible(androidx.lifecycle.LiveData<java.lang.Boolean> PolicyTitlesViewModelIsRefundFaqVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the recent-changes label through mask 0x30040.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelPrivacyPolicyChangesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the privacy-policy label through mask 0x30080.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelPrivacyPolicyTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTermsOfUse(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemTermsOfUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRefundFaq(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemRefundFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrivacyPolicy(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemPrivacyPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRecentChanges(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemRecentChanges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemArbitrationFaq(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemArbitrationFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and resets them in one locked step, so a setter or LiveData change made
        // during this pass sets fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a null model leaves its values null; only groups whose
        // bits are set write to views, so skipped groups keep their earlier view state.
        int itemRefundFaqRootVisibilityInt = 0;
        android.view.View.OnClickListener navigationViewModelOnClosePressedAndroidViewViewOnClickListener = null;
        com.ralleria.android.neutron.modulesapi.common.IText menuViewModelAppVersion = null;
        java.lang.String policyTitlesViewModelArbitrationFaqTitleGetValue = null;
        com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel menuViewModel = mMenuViewModel;
        java.lang.String policyTitlesViewModelCopyrightNoticeTitleGetValue = null;
        java.lang.String policyTitlesViewModelPrivacyPolicyChangesTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelCopyrightNoticeTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> policyTitlesViewModelIsRefundFaqVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelRefundFaqTitle = null;
        java.lang.String policyTitlesViewModelTermsOfUseTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelArbitrationFaqTitle = null;
        com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel navigationViewModel = mNavigationViewModel;
        java.lang.String policyTitlesViewModelPrivacyPolicyTitleGetValue = null;
        com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel policyTitlesViewModel = mPolicyTitlesViewModel;
        androidx.lifecycle.LiveData<java.lang.String> privacyPolicyTitle = null;
        java.lang.Boolean policyTitlesViewModelIsRefundFaqVisibleGetValue = null;
        java.lang.String policyTitlesViewModelRefundFaqTitleGetValue = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl1 menuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl2 menuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl3 menuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl5 menuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        androidx.lifecycle.LiveData<java.lang.String> privacyPolicyChangesTitle = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl4 menuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl.BindingActionImpl menuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        androidx.lifecycle.LiveData<java.lang.String> termsOfUseTitle = null;

        // 0x300f7 is the union of every titles group (bits 0x1, 0x2, 0x4, 0x10, 0x20, 0x40 and
        // 0x80 plus the model and invalidate bits), so the whole block is skipped when no title
        // input changed.
        if ((dirtyFlags & 0x300f7L) != 0) {


            if ((dirtyFlags & 0x30001L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.copyrightNoticeTitle
                        policyTitlesViewModelCopyrightNoticeTitle = policyTitlesViewModel.getCopyrightNoticeTitle();
                    }
                // Registers the LiveData under field id 0 so its changes come back through
                // onFieldChange; passing null when the model is null drops any earlier
                // registration for that id.
                updateLiveDataRegistration(0, policyTitlesViewModelCopyrightNoticeTitle);


                // The value is read after registering and stays null until the LiveData holds one,
                // in which case the label is set to null.
                if (policyTitlesViewModelCopyrightNoticeTitle != null) {
                    // read policyTitlesViewModel.copyrightNoticeTitle.getValue()
                    policyTitlesViewModelCopyrightNoticeTitleGetValue = policyTitlesViewModelCopyrightNoticeTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.arbitrationFaqTitle
                        policyTitlesViewModelArbitrationFaqTitle = policyTitlesViewModel.getArbitrationFaqTitle();
                    }
                updateLiveDataRegistration(1, policyTitlesViewModelArbitrationFaqTitle);


                if (policyTitlesViewModelArbitrationFaqTitle != null) {
                    // read policyTitlesViewModel.arbitrationFaqTitle.getValue()
                    policyTitlesViewModelArbitrationFaqTitleGetValue = policyTitlesViewModelArbitrationFaqTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.termsOfUseTitle
                        termsOfUseTitle = policyTitlesViewModel.getTermsOfUseTitle();
                    }
                // Same order as the groups above: register under the group's id, here 2, then read
                // the current value.
                updateLiveDataRegistration(2, termsOfUseTitle);


                if (termsOfUseTitle != null) {
                    // read policyTitlesViewModel.termsOfUseTitle.getValue()
                    policyTitlesViewModelTermsOfUseTitleGetValue = termsOfUseTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.refundFaqTitle
                        policyTitlesViewModelRefundFaqTitle = policyTitlesViewModel.getRefundFaqTitle();
                    }
                updateLiveDataRegistration(4, policyTitlesViewModelRefundFaqTitle);


                if (policyTitlesViewModelRefundFaqTitle != null) {
                    // read policyTitlesViewModel.refundFaqTitle.getValue()
                    policyTitlesViewModelRefundFaqTitleGetValue = policyTitlesViewModelRefundFaqTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.isRefundFaqVisible
                        policyTitlesViewModelIsRefundFaqVisible = policyTitlesViewModel.isRefundFaqVisible();
                    }
                // Field id 5 carries the Boolean that decides whether the refund entry is shown.
                updateLiveDataRegistration(5, policyTitlesViewModelIsRefundFaqVisible);


                if (policyTitlesViewModelIsRefundFaqVisible != null) {
                    // read policyTitlesViewModel.isRefundFaqVisible.getValue()
                    policyTitlesViewModelIsRefundFaqVisibleGetValue = policyTitlesViewModelIsRefundFaqVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(policyTitlesViewModel.isRefundFaqVisible.getValue())
                boolean policyTitlesViewModelIsRefundFaqVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(policyTitlesViewModelIsRefundFaqVisibleGetValue);
                // safeUnbox turns a null Boolean into false, so a missing value hides the entry:
                // true gives 0 (visible), false or null gives View.GONE.
                if(policyTitlesViewModelIsRefundFaqVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue) {
                    // These bits only record in the local copy which branch ran; they are not
                    // written back to mDirtyFlags.
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }

                // 0x0 is View.VISIBLE; GONE also frees the entry's space in the layout, unlike
                // INVISIBLE.
                itemRefundFaqRootVisibilityInt = ((policyTitlesViewModelIsRefundFaqVisibleGetValueAndroidxDatabindingViewDataBindingSafeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue) ? (0x0) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x30040L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.privacyPolicyChangesTitle
                        privacyPolicyChangesTitle = policyTitlesViewModel.getPrivacyPolicyChangesTitle();
                    }
                updateLiveDataRegistration(6, privacyPolicyChangesTitle);


                if (privacyPolicyChangesTitle != null) {
                    // read policyTitlesViewModel.privacyPolicyChangesTitle.getValue()
                    policyTitlesViewModelPrivacyPolicyChangesTitleGetValue = privacyPolicyChangesTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.privacyPolicyTitle
                        privacyPolicyTitle = policyTitlesViewModel.getPrivacyPolicyTitle();
                    }
                updateLiveDataRegistration(7, privacyPolicyTitle);


                if (privacyPolicyTitle != null) {
                    // read policyTitlesViewModel.privacyPolicyTitle.getValue()
                    policyTitlesViewModelPrivacyPolicyTitleGetValue = privacyPolicyTitle.getValue();
                }
            }
        }

        // 0x28000 is the navigation bit plus the invalidate bit; with a null navigation model the
        // listener stays null and the close button loses its handler.
        if ((dirtyFlags & 0x28000L) != 0) {

                if (navigationViewModel != null) {
                    // read navigationViewModel.onClosePressed
                    navigationViewModelOnClosePressedAndroidViewViewOnClickListener = navigationViewModel.getOnClosePressed();
                }
        }
        // 0x22000 is the menu bit plus the invalidate bit; the wrappers and app version are read
        // only when the model is non-null.
        if ((dirtyFlags & 0x22000L) != 0) {

                // Each wrapper field is created on first use and then reused, with setValue
                // pointing it at the current model; as the model is non-null here, setValue
                // returns the wrapper itself.
                if (menuViewModel != null) {
                    // read menuViewModel::onPrivacyPolicyPressed
                    menuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel::onTermsOfUsePressed
                    menuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl2()) : mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel::onRefundFaqPressed
                    menuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl3()) : mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel::onRecentChangesPressed
                    menuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel::onCopyrightPressed
                    menuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl5()) : mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel::onArbitrationFaqPressed
                    menuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = ((mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl4()) : mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel);
                    // read menuViewModel.appVersion
                    menuViewModelAppVersion = menuViewModel.getAppVersion();
                }
        }
        // View writes use the same masks as the reads above, so a value is written only in a pass
        // where it was recomputed.
        if ((dirtyFlags & 0x28000L) != 0) {

            this.close.setOnClickListener(navigationViewModelOnClosePressedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.itemCopyright.setLabel(policyTitlesViewModelCopyrightNoticeTitleGetValue);
        }
        // With a null menu model all six actions stay null here, so each button is given a null
        // click action and the version text is passed as null.
        if ((dirtyFlags & 0x22000L) != 0) {

            this.itemCopyright.setClickAction(menuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction);
            this.itemRecentChanges.setClickAction(menuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction);
            this.itemTermsOfUse.setClickAction(menuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction);
            this.itemPrivacyPolicy.setClickAction(menuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction);
            this.itemArbitrationFaq.setClickAction(menuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction);
            this.itemRefundFaq.setClickAction(menuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction);
            // The app version is an IText handed as is to the _text helper, not a String.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.privacyAppVersion, menuViewModelAppVersion);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.itemPrivacyPolicy.setLabel(policyTitlesViewModelPrivacyPolicyTitleGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.itemRecentChanges.setLabel(policyTitlesViewModelPrivacyPolicyChangesTitleGetValue);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            this.itemRefundFaq.setLabel(policyTitlesViewModelRefundFaqTitleGetValue);
        }
        // Visibility is set on the included button's root, so the whole entry, label included, is
        // hidden or shown.
        if ((dirtyFlags & 0x30020L) != 0) {

            this.itemRefundFaq.getRoot().setVisibility(itemRefundFaqRootVisibilityInt);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            this.itemArbitrationFaq.setLabel(policyTitlesViewModelArbitrationFaqTitleGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.itemTermsOfUse.setLabel(policyTitlesViewModelTermsOfUseTitleGetValue);
        }
        // The included buttons run their own pending bindings last, so the labels and click
        // actions set above reach their views in this same pass.
        executeBindingsOn(itemPrivacyPolicy);
        executeBindingsOn(itemTermsOfUse);
        executeBindingsOn(itemRefundFaq);
        executeBindingsOn(itemArbitrationFaq);
        executeBindingsOn(itemRecentChanges);
        executeBindingsOn(itemCopyright);
    }
    // callback impls
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction {
        /**
         * Target of the press; invoke dereferences it, so the wrapper is handed out only after
         * setValue received a non-null model.
         */
        private PrivacyMenuViewModel value;
        /**
         * Returns null for a null model so the caller stores no action rather than a wrapper with
         * nothing to call; the null is still kept in value.
         */
        public BindingActionImpl1 setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards the press to the privacy-policy handler of the model last passed to
            // setValue.
            this.value.onPrivacyPolicyPressed();
        }
    }
    /**
     * Same shape as BindingActionImpl1, wrapping the terms-of-use handler.
     */
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction {
        private PrivacyMenuViewModel value;
        public BindingActionImpl2 setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onTermsOfUsePressed();
        }
    }
    /**
     * Same shape, wrapping the refund handler.
     */
    public static class BindingActionImpl3 implements com.sybenia.shared.android.databinding.BindingAction {
        private PrivacyMenuViewModel value;
        public BindingActionImpl3 setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onRefundFaqPressed();
        }
    }
    /**
     * Same shape, wrapping the recent-changes handler.
     */
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private PrivacyMenuViewModel value;
        public BindingActionImpl setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onRecentChangesPressed();
        }
    }
    public static class BindingActionImpl5 implements com.sybenia.shared.android.databinding.BindingAction {
        private PrivacyMenuViewModel value;
        public BindingActionImpl5 setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onCopyrightPressed();
        }
    }
    /**
     * Same shape, wrapping the arbitration handler.
     */
    public static class BindingActionImpl4 implements com.sybenia.shared.android.databinding.BindingAction {
        private PrivacyMenuViewModel value;
        public BindingActionImpl4 setValue(PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onArbitrationFaqPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
