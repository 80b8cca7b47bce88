/*
 * Binds a privacy menu screen to four view models. The menu model supplies six section click
 * actions, the app version text and the initially checked list entry. The legal-document model's
 * content LiveData fills a text view, the navbar model supplies the close button's listener, and
 * the titles model's LiveData values label the six included section buttons and show or hide the
 * refund one. Setters and LiveData change callbacks only OR bits into a dirty mask under the
 * object lock and request a rebind; executeBindings later takes and clears that mask, recomputes
 * only the values whose bits are set, writes them to views, then runs the six included bindings.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.privacy.BR;
import com.ralleria.android.neutron.privacy.R;

/**
 * Each view model and LiveData source owns one bit of mDirtyFlags: bits 0x1 to 0x2000 match local
 * field ids 0 to 13 in onFieldChange, 0x4000 to 0x20000 are the menu, content, navigation and
 * titles variables, and 0x40000 is the full-invalidation bit that every mask in executeBindings
 * includes.
 */
@SuppressWarnings("unchecked")
public class FragmentPrivacyMenuBindingSw600dpImpl extends FragmentPrivacyMenuBinding  {

    /**
     * Describes twelve binding slots: the six section_button layouts are included under the view
     * at slot 2 and land in slots 5 to 10.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots; only the toolbar, at slot 11,
     * is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"section_button", "section_button", "section_button", "section_button", "section_button", "section_button"},
            new int[] {5, 6, 7, 8, 9, 10},
            new int[] {R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button, R.layout.section_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    /**
     * Six cached click-action holders, created on first use in executeBindings and reused
     * afterwards; each pass only swaps in the current menu view model through setValue.
     */
    private BindingActionImpl1 mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl2 mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl3 mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl4 mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl5 mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40000
     * before any binding pass runs; read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;


    /**
     * Maps the inflated root into a 12-slot array, using the include and id tables above, before
     * the private constructor casts each slot.
     */
    public FragmentPrivacyMenuBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base class is the number of local observable fields, matching the ids 0
     * to 13 handled in onFieldChange; one base-class view slot receives null.
     */
    private FragmentPrivacyMenuBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[1]
            , null
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[8]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[10]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[5]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[9]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[7]
            , (com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer hold
        // binding markers.
        this.close.setTag(null);
        this.legalContent.setTag(null);
        this.list.setTag(null);
        this.privacyAppVersion.setTag(null);
        this.privacyMenu.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so all views get values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        itemPrivacyPolicy.invalidateAll();
        itemTermsOfUse.invalidateAll();
        itemRefundFaq.invalidateAll();
        itemArbitrationFaq.invalidateAll();
        itemRecentChanges.invalidateAll();
        itemCopyright.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    @Override
    public void setMenuViewModel(@Nullable com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel MenuViewModel) {
        this.mMenuViewModel = MenuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.menuViewModel);
        super.requestRebind();
    }
    @Override
    public void setContentViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel ContentViewModel) {
        this.mContentViewModel = ContentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.contentViewModel);
        super.requestRebind();
    }
    @Override
    public void setNavigationViewModel(@Nullable com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel NavigationViewModel) {
        this.mNavigationViewModel = NavigationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.navigationViewModel);
        super.requestRebind();
    }
    @Override
    public void setPolicyTitlesViewModel(@Nullable com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel PolicyTitlesViewModel) {
        this.mPolicyTitlesViewModel = PolicyTitlesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.policyTitlesViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemPrivacyPolicy.setLifecycleOwner(lifecycleOwner);
        this.itemTermsOfUse.setLifecycleOwner(lifecycleOwner);
        this.itemRefundFaq.setLifecycleOwner(lifecycleOwner);
        this.itemArbitrationFaq.setLifecycleOwner(lifecycleOwner);
        this.itemRecentChanges.setLifecycleOwner(lifecycleOwner);
        this.itemCopyright.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePolicyTitlesViewModelTermsOfUseTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemCopyright((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 2 :
                return onChangePolicyTitlesViewModelRefundFaqTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePolicyTitlesViewModelIsRefundFaqVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePolicyTitlesViewModelPrivacyPolicyTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemTermsOfUse((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 7 :
                return onChangeItemPrivacyPolicy((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 8 :
                return onChangeItemRecentChanges((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 9 :
                return onChangePolicyTitlesViewModelCopyrightNoticeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePolicyTitlesViewModelArbitrationFaqTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeItemRefundFaq((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
            case 12 :
                return onChangeContentViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeItemArbitrationFaq((com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to whole-object change notices (BR._all) and marks its single
     * bit; any other field id returns false and triggers no rebind. Here bit 0x1 refreshes only
     * the terms-of-use label.
     */
    private boolean onChangePolicyTitlesViewModelTermsOfUseTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelTermsOfUseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings; changes inside the included binding are
     * applied by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeItemCopyright(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemCopyright, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the refund section label.
     */
    private boolean onChangePolicyTitlesViewModelRefundFaqTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelRefundFaqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the refund section's visibility.
     */
    private boolean onChangePolicyTitlesViewModelIsRefundFaqVisible(androidx.lifecycle.LiveData<java.lang.Boolean> PolicyTitlesViewModelIsRefundFaqVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the recent-changes section label.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelPrivacyPolicyChangesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the privacy-policy section label.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelPrivacyPolicyTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is not read by any mask below; the included binding is flushed by
     * executeBindingsOn.
     */
    private boolean onChangeItemTermsOfUse(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemTermsOfUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is handled like the other included-binding bits.
     */
    private boolean onChangeItemPrivacyPolicy(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemPrivacyPolicy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is handled like the other included-binding bits.
     */
    private boolean onChangeItemRecentChanges(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemRecentChanges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicyTitlesViewModelCopyrightNoticeTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelCopyrightNoticeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes only the arbitration section label.
     */
    private boolean onChangePolicyTitlesViewModelArbitrationFaqTitle(androidx.lifecycle.LiveData<java.lang.String> PolicyTitlesViewModelArbitrationFaqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is handled like the other included-binding bits.
     */
    private boolean onChangeItemRefundFaq(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemRefundFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 makes the next pass re-read the content value and rewrite the legal text view.
     */
    private boolean onChangeContentViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ContentViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is handled like the other included-binding bits.
     */
    private boolean onChangeItemArbitrationFaq(com.ralleria.android.neutron.privacy.databinding.SectionButtonBinding ItemArbitrationFaq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a change arriving mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingActionImpl menuViewModelOnRecentChangesPressed = null;
        BindingActionImpl1 menuViewModelOnPrivacyPolicyPressed = null;
        BindingActionImpl2 menuViewModelOnTermsOfUsePressed = null;
        BindingActionImpl3 menuViewModelOnRefundFaqPressed = null;
        BindingActionImpl4 menuViewModelOnArbitrationFaqPressed = null;
        BindingActionImpl5 menuViewModelOnCopyrightPressed = null;
        java.lang.String policyTitlesViewModelPrivacyPolicyChangesTitleGetValue = null;
        java.lang.String policyTitlesViewModelPrivacyPolicyTitleGetValue = null;
        android.view.View.OnClickListener navigationViewModelOnClosePressed = null;
        com.ralleria.android.neutron.modulesapi.common.IText menuViewModelAppVersion = null;
        java.lang.String policyTitlesViewModelTermsOfUseTitleGetValue = null;
        com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel menuViewModel = mMenuViewModel;
        java.lang.String contentViewModelContent = null;
        java.lang.String policyTitlesViewModelRefundFaqTitleGetValue = null;
        int menuViewModelInitiallyCheckedButtonId = 0;
        int policyTitlesViewModelIsRefundFaqVisibleViewVISIBLEViewGONE = 0;
        java.lang.String policyTitlesViewModelCopyrightNoticeTitleGetValue = null;
        java.lang.String policyTitlesViewModelArbitrationFaqTitleGetValue = null;
        com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel contentViewModel = mContentViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> policyTitlesViewModelIsRefundFaqVisible = null;
        com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel navigationViewModel = mNavigationViewModel;
        androidx.lifecycle.LiveData<java.lang.String> contentViewModelContentJavaLangString = null;
        java.lang.Boolean policyTitlesViewModelIsRefundFaqVisibleGetValue = null;
        boolean safeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelTermsOfUseTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelRefundFaqTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelPrivacyPolicyChangesTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelPrivacyPolicyTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelCopyrightNoticeTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> policyTitlesViewModelArbitrationFaqTitle = null;
        com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel policyTitlesViewModel = mPolicyTitlesViewModel;

        // 0x44000 is the menu bit or full invalidation. With a null menu model every action stays
        // null, so each section's click action is cleared and the checked id written is 0.
        if ((dirtyFlags & 0x44000L) != 0) {

                // Each action holder is created once and rebound to the current model; setValue
                // returns the holder itself because the model is non-null here.
                if (menuViewModel != null) {
                    // read menuViewModel::onRecentChangesPressed
                    menuViewModelOnRecentChangesPressed = (((mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mMenuViewModelOnRecentChangesPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel::onPrivacyPolicyPressed
                    menuViewModelOnPrivacyPolicyPressed = (((mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1()) : mMenuViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel.appVersion
                    menuViewModelAppVersion = menuViewModel.getAppVersion();
                    // read menuViewModel::onTermsOfUsePressed
                    menuViewModelOnTermsOfUsePressed = (((mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl2()) : mMenuViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel::onRefundFaqPressed
                    menuViewModelOnRefundFaqPressed = (((mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl3()) : mMenuViewModelOnRefundFaqPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel::onArbitrationFaqPressed
                    menuViewModelOnArbitrationFaqPressed = (((mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl4()) : mMenuViewModelOnArbitrationFaqPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel::onCopyrightPressed
                    menuViewModelOnCopyrightPressed = (((mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl5()) : mMenuViewModelOnCopyrightPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(menuViewModel));
                    // read menuViewModel.initiallyCheckedButtonId
                    menuViewModelInitiallyCheckedButtonId = menuViewModel.getInitiallyCheckedButtonId();
                }
        }
        // 0x49000 covers full invalidation, a new content model (0x8000) or a content value change
        // (0x1000).
        if ((dirtyFlags & 0x49000L) != 0) {

                if (contentViewModel != null) {
                    // read contentViewModel.content
                    contentViewModelContentJavaLangString = contentViewModel.getContent();
                }
            // Points observer slot 12 at the current content LiveData, or at none when it is null,
            // so a replaced model's LiveData stops triggering this binding.
            updateLiveDataRegistration(12, contentViewModelContentJavaLangString);


                if (contentViewModelContentJavaLangString != null) {
                    // read contentViewModel.content.getValue()
                    contentViewModelContent = contentViewModelContentJavaLangString.getValue();
                }
        }
        // 0x50000 is the navigation bit or full invalidation; a null navigation model leaves the
        // close listener null.
        if ((dirtyFlags & 0x50000L) != 0) {



                if (navigationViewModel != null) {
                    // read navigationViewModel.onClosePressed
                    navigationViewModelOnClosePressed = navigationViewModel.getOnClosePressed();
                }
        }
        // 0x6063d is the titles model bit, full invalidation, and the seven LiveData bits below;
        // each sub-block then re-reads only its own source. For example, a new terms title alone
        // sets 0x1, so only the 0x60001 block and the terms label run.
        if ((dirtyFlags & 0x6063dL) != 0) {


            if ((dirtyFlags & 0x60001L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.termsOfUseTitle
                        policyTitlesViewModelTermsOfUseTitle = policyTitlesViewModel.getTermsOfUseTitle();
                    }
                // Re-registers slot 0 so later emissions of this LiveData set bit 0x1 through
                // onFieldChange.
                updateLiveDataRegistration(0, policyTitlesViewModelTermsOfUseTitle);


                    if (policyTitlesViewModelTermsOfUseTitle != null) {
                        // read policyTitlesViewModel.termsOfUseTitle.getValue()
                        policyTitlesViewModelTermsOfUseTitleGetValue = policyTitlesViewModelTermsOfUseTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x60004L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.refundFaqTitle
                        policyTitlesViewModelRefundFaqTitle = policyTitlesViewModel.getRefundFaqTitle();
                    }
                // Same re-registration for slot 2, feeding bit 0x4.
                updateLiveDataRegistration(2, policyTitlesViewModelRefundFaqTitle);


                    if (policyTitlesViewModelRefundFaqTitle != null) {
                        // read policyTitlesViewModel.refundFaqTitle.getValue()
                        policyTitlesViewModelRefundFaqTitleGetValue = policyTitlesViewModelRefundFaqTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x60008L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.isRefundFaqVisible
                        policyTitlesViewModelIsRefundFaqVisible = policyTitlesViewModel.isRefundFaqVisible();
                    }
                // Same re-registration for slot 3, feeding bit 0x8.
                updateLiveDataRegistration(3, policyTitlesViewModelIsRefundFaqVisible);


                    if (policyTitlesViewModelIsRefundFaqVisible != null) {
                        // read policyTitlesViewModel.isRefundFaqVisible.getValue()
                        policyTitlesViewModelIsRefundFaqVisibleGetValue = policyTitlesViewModelIsRefundFaqVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(policyTitlesViewModel.isRefundFaqVisible.getValue())
                    safeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(policyTitlesViewModelIsRefundFaqVisibleGetValue);
                    if((dirtyFlags & 0x60008L) != 0) {
                        if(safeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue) {
                                dirtyFlags |= 0x100000L;
                        } else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read policyTitlesViewModel.isRefundFaqVisible.getValue() ? VISIBLE : GONE
                    policyTitlesViewModelIsRefundFaqVisibleViewVISIBLEViewGONE = ((safeUnboxPolicyTitlesViewModelIsRefundFaqVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x60010L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.privacyPolicyChangesTitle
                        policyTitlesViewModelPrivacyPolicyChangesTitle = policyTitlesViewModel.getPrivacyPolicyChangesTitle();
                    }
                // Same re-registration for slot 4, feeding bit 0x10.
                updateLiveDataRegistration(4, policyTitlesViewModelPrivacyPolicyChangesTitle);


                    if (policyTitlesViewModelPrivacyPolicyChangesTitle != null) {
                        // read policyTitlesViewModel.privacyPolicyChangesTitle.getValue()
                        policyTitlesViewModelPrivacyPolicyChangesTitleGetValue = policyTitlesViewModelPrivacyPolicyChangesTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x60020L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.privacyPolicyTitle
                        policyTitlesViewModelPrivacyPolicyTitle = policyTitlesViewModel.getPrivacyPolicyTitle();
                    }
                // Same re-registration for slot 5, feeding bit 0x20.
                updateLiveDataRegistration(5, policyTitlesViewModelPrivacyPolicyTitle);


                    if (policyTitlesViewModelPrivacyPolicyTitle != null) {
                        // read policyTitlesViewModel.privacyPolicyTitle.getValue()
                        policyTitlesViewModelPrivacyPolicyTitleGetValue = policyTitlesViewModelPrivacyPolicyTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x60200L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.copyrightNoticeTitle
                        policyTitlesViewModelCopyrightNoticeTitle = policyTitlesViewModel.getCopyrightNoticeTitle();
                    }
                // Same re-registration for slot 9, feeding bit 0x200.
                updateLiveDataRegistration(9, policyTitlesViewModelCopyrightNoticeTitle);


                    if (policyTitlesViewModelCopyrightNoticeTitle != null) {
                        // read policyTitlesViewModel.copyrightNoticeTitle.getValue()
                        policyTitlesViewModelCopyrightNoticeTitleGetValue = policyTitlesViewModelCopyrightNoticeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x60400L) != 0) {

                    if (policyTitlesViewModel != null) {
                        // read policyTitlesViewModel.arbitrationFaqTitle
                        policyTitlesViewModelArbitrationFaqTitle = policyTitlesViewModel.getArbitrationFaqTitle();
                    }
                // Same re-registration for slot 10, feeding bit 0x400.
                updateLiveDataRegistration(10, policyTitlesViewModelArbitrationFaqTitle);


                    if (policyTitlesViewModelArbitrationFaqTitle != null) {
                        // read policyTitlesViewModel.arbitrationFaqTitle.getValue()
                        policyTitlesViewModelArbitrationFaqTitleGetValue = policyTitlesViewModelArbitrationFaqTitle.getValue();
                    }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was recomputed this pass.
        if ((dirtyFlags & 0x50000L) != 0) {

            this.close.setOnClickListener(navigationViewModelOnClosePressed);
        }
        // Writes the six click actions, the checked list button and the app version text together,
        // since all come from the menu model.
        if ((dirtyFlags & 0x44000L) != 0) {

            this.itemArbitrationFaq.setClickAction(menuViewModelOnArbitrationFaqPressed);
            this.itemCopyright.setClickAction(menuViewModelOnCopyrightPressed);
            this.itemPrivacyPolicy.setClickAction(menuViewModelOnPrivacyPolicyPressed);
            this.itemRecentChanges.setClickAction(menuViewModelOnRecentChangesPressed);
            this.itemRefundFaq.setClickAction(menuViewModelOnRefundFaqPressed);
            this.itemTermsOfUse.setClickAction(menuViewModelOnTermsOfUsePressed);
            // The checked id is written on every menu model change, not only once.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.list, menuViewModelInitiallyCheckedButtonId);
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._text(this.privacyAppVersion, menuViewModelAppVersion);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.itemArbitrationFaq.setLabel(policyTitlesViewModelArbitrationFaqTitleGetValue);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            this.itemCopyright.setLabel(policyTitlesViewModelCopyrightNoticeTitleGetValue);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            this.itemPrivacyPolicy.setLabel(policyTitlesViewModelPrivacyPolicyTitleGetValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            this.itemRecentChanges.setLabel(policyTitlesViewModelPrivacyPolicyChangesTitleGetValue);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            // Visibility is set on the included layout's root view, hiding the whole refund entry
            // rather than only its label.
            this.itemRefundFaq.getRoot().setVisibility(policyTitlesViewModelIsRefundFaqVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            this.itemRefundFaq.setLabel(policyTitlesViewModelRefundFaqTitleGetValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            this.itemTermsOfUse.setLabel(policyTitlesViewModelTermsOfUseTitleGetValue);
        }
        if ((dirtyFlags & 0x49000L) != 0) {

            // Writes the content string to the text view through a helper whose name marks the
            // text as HTML; a null string is passed through when the model or value is missing.
            com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textWithHtml(this.legalContent, contentViewModelContent);
        }
        // Included bindings run last so the labels, actions and visibility set above reach their
        // views in this same pass.
        executeBindingsOn(itemPrivacyPolicy);
        executeBindingsOn(itemTermsOfUse);
        executeBindingsOn(itemRefundFaq);
        executeBindingsOn(itemArbitrationFaq);
        executeBindingsOn(itemRecentChanges);
        executeBindingsOn(itemCopyright);
    }
    // callback impls
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        /**
         * Returns null for a null model so the caller clears the click action instead of holding a
         * holder with no target; a non-null model returns the same reused instance.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onRecentChangesPressed();
        }
    }
    /**
     * Routes a press to the menu model's privacy-policy handler.
     */
    public static class BindingActionImpl1 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        public BindingActionImpl1 setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onPrivacyPolicyPressed();
        }
    }
    /**
     * Routes a press to the menu model's terms-of-use handler.
     */
    public static class BindingActionImpl2 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        public BindingActionImpl2 setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onTermsOfUsePressed();
        }
    }
    /**
     * Routes a press to the menu model's refund FAQ handler.
     */
    public static class BindingActionImpl3 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        public BindingActionImpl3 setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onRefundFaqPressed();
        }
    }
    /**
     * Routes a press to the menu model's arbitration FAQ handler.
     */
    public static class BindingActionImpl4 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        public BindingActionImpl4 setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onArbitrationFaqPressed();
        }
    }
    public static class BindingActionImpl5 implements com.sybenia.shared.android.databinding.BindingAction{
        private com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value;
        public BindingActionImpl5 setValue(com.ralleria.android.neutron.privacy.internal.PrivacyMenuViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(){
            this.value.onCopyrightPressed();
        }
    }
}
