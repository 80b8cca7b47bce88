/*
 * Binds a legal-settings section: a header text view and nine included settings buttons held in a
 * container, driven by two view models. A PolicyTitlesViewModel supplies eight button labels
 * through LiveData, and a SettingsGrownupsViewModel supplies visibility flags, separator flags and
 * click handlers. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits and updates just the views whose bits
 * are set. Bits 0x1 to 0x80 stand for the eight title LiveData objects, 0x100 for the titles view
 * model, 0x200 for the settings view model and 0x400 for a full refresh. Each pass ends by
 * flushing the nine included button bindings.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.commons.ui.grownup.R;
import com.ralleria.android.neutron.commons.ui.grownup.databinding.SettingsButtonBinding;
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel;
import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel;

/**
 * Concrete binding for the legal section; the included button bindings share this object's
 * lifecycle owner and are invalidated, checked for pending work and executed together with it.
 */
public class LegalSectionBindingImpl extends LegalSectionBinding  {

    /**
     * Describes the nine included settings_button layouts; the static block places all of them
     * inside the view at binding index 1, the button container.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: index 0 is the header TextView, index 1 the LinearLayout
        // container, and indexes 2 to 10 the included button bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index-for-index pairing: the nth layout name, the nth binding index and the nth layout
        // resource describe one include, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(1,
            new String[]{"settings_button", "settings_button", "settings_button", "settings_button", "settings_button", "settings_button", "settings_button", "settings_button", "settings_button"},
            new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10},
            new int[]{R.layout.settings_button, R.layout.settings_button, R.layout.settings_button,
                R.layout.settings_button, R.layout.settings_button, R.layout.settings_button, R.layout.settings_button,
                R.layout.settings_button, R.layout.settings_button});
        // No views are looked up by id alone; every view this class touches comes from the include
        // table or from the super constructor's arguments.
        sViewsWithIds = null;
    }
    /**
     * Button bindings in container order, from binding indexes 2 to 10. executeBindings gives each
     * one its click action, separator flag, visibility and label.
     */
    private final SettingsButtonBinding mboundView1;
    private final SettingsButtonBinding mboundView11;
    private final SettingsButtonBinding mboundView12;
    private final SettingsButtonBinding mboundView13;
    private final SettingsButtonBinding mboundView14;
    private final SettingsButtonBinding mboundView15;
    private final SettingsButtonBinding mboundView16;
    private final SettingsButtonBinding mboundView17;
    private final SettingsButtonBinding mboundView18;
    /**
     * Reusable click adapters, one per view-model callback. Each is created on the first bind with
     * a non-null view model and re-pointed at the current view model on later binds.
     */
    private BindingActionImpl mViewModelOnLegalUpdatesOverviewPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl1 mViewModelOnTvRatingsPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl2 mViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl8 mViewModelOnAdChoicesPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl3 mViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl4 mViewModelOnCopyrightNoticePressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl5 mViewModelOnGdprPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl6 mViewModelOnArbitrationFAQPressedComSybeniaSharedAndroidDatabindingBindingAction;
    private BindingActionImpl7 mViewModelOnClosedCaptioningPressedComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * Public entry point: mapBindings walks the inflated root and fills an eleven-slot array,
     * which the private constructor then splits into typed fields.
     */
    public LegalSectionBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array filled by mapBindings; the slot positions have to match the include
     * table built in the static block.
     */
    private LegalSectionBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 8 passed up is the number of observable fields this binding tracks, which matches
        // local field ids 0 to 7 used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root[0], 8
            , (LinearLayout) bindings[1]
            , (TextView) bindings[0]
            );
        // Clearing the tags stops these views from being mistaken for unbound views in later
        // binding lookups.
        this.legalSectionButtonsContainer.setTag(null);
        this.legalSettingsHeader.setTag(null);
        // Each include is cast from its slot and registered with setContainedBinding so the
        // included binding is tied to this parent binding.
        this.mboundView1 = (SettingsButtonBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (SettingsButtonBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (SettingsButtonBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (SettingsButtonBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (SettingsButtonBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (SettingsButtonBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (SettingsButtonBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (SettingsButtonBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (SettingsButtonBinding) bindings[10];
        setContainedBinding(this.mboundView18);
        // Tags the root views with this binding, so the binding can later be recovered from the
        // views.
        setRootTag(root);
        // Starts with a full refresh: mDirtyFlags becomes 0x400, a bit that every mask in
        // executeBindings includes, so the first pass fills in every view.
        invalidateAll();
    }

    /**
     * Marks a full refresh on this binding and on all nine included buttons, then schedules one
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x400 is in every mask used by executeBindings, so it
                // alone makes every branch run, and any finer bits set earlier add nothing.
                mDirtyFlags = 0x400L;
        }
        // The included bindings keep their own dirty state, so each one has to be invalidated
        // separately or it would keep its old values.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        // The refresh happens in the next scheduled executeBindings pass, not within this call.
        requestRebind();
    }

    /**
     * Reports true if any bit is set here or if any of the nine included bindings still has work;
     * checking stops at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and LiveData callbacks change mDirtyFlags under
            // the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with a pending change makes the whole section count as pending even when this
        // binding's own flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to a typed setter. The cast throws ClassCastException if the
     * object's type does not match that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.policyTitlesViewModel == variableId) {
            setPolicyTitlesViewModel((PolicyTitlesViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SettingsGrownupsViewModel) variable);
        }
        else {
            // Unknown ids are not an error; returning false tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the titles view model and marks bit 0x100. In executeBindings that bit is in all
     * eight title masks, so a new view model makes every title LiveData be fetched again,
     * re-registered and relabelled.
     */
    @Override
    public void setPolicyTitlesViewModel(PolicyTitlesViewModel PolicyTitlesViewModel) {
        this.mPolicyTitlesViewModel = PolicyTitlesViewModel;
        synchronized(this) {
            // Bits are ORed in, so a setter called before the pending pass runs keeps the bits
            // that earlier calls or callbacks set.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own observable property before the rebind request.
        notifyPropertyChanged(BR.policyTitlesViewModel);
        super.requestRebind();
    }
    /**
     * Stores the settings view model and marks bit 0x200. Worked trace for that bit alone: 0x200 &
     * 0x5ff is 0, so titles are skipped; 0x200 & 0x600 is not 0, so visibilities, separators and
     * actions are read and applied; 0x200 & 0x400 is 0, so margins and the GDPR label stay as they
     * are.
     */
    @Override
    public void setViewModel(SettingsGrownupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model is read only in the 0x600 branch of executeBindings; no observer is
            // registered on it, so changes inside it show only after another setViewModel or a
            // full refresh.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed down to every included button so their own LiveData bindings, if any,
     * follow the same lifecycle as this section.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included bindings would keep whatever owner they had before and could
        // observe on a different lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView14.setLifecycleOwner(lifecycleOwner);
        this.mboundView15.setLifecycleOwner(lifecycleOwner);
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
        this.mboundView17.setLifecycleOwner(lifecycleOwner);
        this.mboundView18.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its title handler. The id is the one given to
     * updateLiveDataRegistration in executeBindings, so 0 is terms of use and 7 is ad choices;
     * changing that order in one place without the other would mark the wrong bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The object is cast unchecked to LiveData<String>, which holds because only LiveData
        // title objects are registered under ids 0 to 7.
        switch (localFieldId) {
            case 0 :
                return onChangePolicyTitlesViewModelTermsOfUseTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangePolicyTitlesViewModelTvRatingTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle((LiveData<String>) object, fieldId);
            case 3 :
                return onChangePolicyTitlesViewModelPrivacyPolicyTitle((LiveData<String>) object, fieldId);
            case 4 :
                return onChangePolicyTitlesViewModelCopyrightNoticeTitle((LiveData<String>) object, fieldId);
            case 5 :
                return onChangePolicyTitlesViewModelArbitrationFaqTitle((LiveData<String>) object, fieldId);
            case 6 :
                return onChangePolicyTitlesViewModelClosedCaptionTitle((LiveData<String>) object, fieldId);
            case 7 :
                return onChangePolicyTitlesViewModelAdChoicesTitle((LiveData<String>) object, fieldId);
        }
        // Ids outside 0 to 7 are ignored, and false means no rebind is requested.
        return false;
    }
    /**
     * Title LiveData changes arrive with BR._all as the field id. Only that case sets bit 0x1 and
     * returns true, which makes the base class schedule a rebind.
     */
    private boolean onChangePolicyTitlesViewModelTermsOfUseTitle(LiveData<String> PolicyTitlesViewModelTermsOfUseTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. That bit drives only the TV-rating label, set on mboundView17.
     */
    private boolean onChangePolicyTitlesViewModelTvRatingTitle(LiveData<String> PolicyTitlesViewModelTvRatingTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4. Its label goes to mboundView13, the button whose click action is
     * onLegalUpdatesOverviewPressed.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyChangesTitle(LiveData<String> PolicyTitlesViewModelPrivacyPolicyChangesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8, which relabels mboundView11, the privacy-policy button.
     */
    private boolean onChangePolicyTitlesViewModelPrivacyPolicyTitle(LiveData<String> PolicyTitlesViewModelPrivacyPolicyTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicyTitlesViewModelCopyrightNoticeTitle(LiveData<String> PolicyTitlesViewModelCopyrightNoticeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20, which relabels mboundView14, the arbitration FAQ button.
     */
    private boolean onChangePolicyTitlesViewModelArbitrationFaqTitle(LiveData<String> PolicyTitlesViewModelArbitrationFaqTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40, which relabels mboundView15, the closed-captioning button.
     */
    private boolean onChangePolicyTitlesViewModelClosedCaptionTitle(LiveData<String> PolicyTitlesViewModelClosedCaptionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80, which relabels mboundView16, the ad-choices button.
     */
    private boolean onChangePolicyTitlesViewModelAdChoicesTitle(LiveData<String> PolicyTitlesViewModelAdChoicesTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass: takes the dirty bits, reads only the sources those bits point to, applies
     * only the matching view updates, then flushes the included buttons. Worked trace after the
     * terms-of-use title changes: flags are 0x1, 0x1 & 0x5ff is not 0, and only the 0x501 branch
     * matches, so that title alone is read and set on mboundView1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change that arrives during this pass sets
        // new bits and gets its own later pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null or false, so a skipped branch or a null view model leaves these
        // defaults. For a null view model they are then written to the views whenever that view's
        // mask matches.
        LiveData<String> PolicyTitlesViewModelTermsOfUseTitle = null;
        String policyTitlesViewModelTermsOfUseTitleGet = null;
        boolean viewModelArbitrationFaqVisible = false;
        boolean viewModelClosedCaptioningSeparatorVisible = false;
        boolean viewModelTvRatingVisible = false;
        LiveData<String> PolicyTitlesViewModelTvRatingTitle = null;
        String policyTitlesViewModelTvRatingTitleGet = null;
        boolean viewModelTvRatingSeparatorVisible = false;
        boolean viewModelCopyrightNoticeVisible = false;
        LiveData<String> PolicyTitlesViewModelPrivacyPolicyChangesTitle = null;
        String policyTitlesViewModelPrivacyPolicyChangesTitleGet = null;
        boolean viewModelAdChoicesVisible = false;
        boolean viewModelClosedCaptioningVisible = false;
        boolean viewModelPrivacyPolicySeparatorVisible = false;
        LiveData<String> PolicyTitlesViewModelPrivacyPolicyTitle = null;
        String policyTitlesViewModelPrivacyPolicyTitleGet = null;
        boolean viewModelLegalUpdatesOverviewSeparatorVisible = false;
        LiveData<String> PolicyTitlesViewModelCopyrightNoticeTitle = null;
        String policyTitlesViewModelCopyrightNoticeTitleGet = null;
        LiveData<String> PolicyTitlesViewModelArbitrationFaqTitle = null;
        String policyTitlesViewModelArbitrationFaqTitleGet = null;
        LiveData<String> PolicyTitlesViewModelClosedCaptionTitle = null;
        String policyTitlesViewModelClosedCaptionTitleGet = null;
        // The view models are read once into locals so the whole pass works against one pair of
        // references.
        PolicyTitlesViewModel PolicyTitlesViewModelValue = mPolicyTitlesViewModel;
        LiveData<String> PolicyTitlesViewModelAdChoicesTitle = null;
        String policyTitlesViewModelAdChoicesTitleGet = null;
        boolean viewModelCopyrightNoticeSeparatorVisible = false;
        boolean viewModelPrivacyPolicyVisible = false;
        SettingsGrownupsViewModel ViewModelValue = mViewModel;
        boolean viewModelGdprSeparatorVisible = false;
        BindingActionImpl1 viewModelOnTvRatingsPressedAction = null;
        BindingActionImpl2 viewModelOnTermsOfUsePressedAction = null;
        boolean viewModelLegalSectionVisible = false;
        boolean viewModelTermsOfUseVisible = false;
        boolean viewModelTermsOfUseSeparatorVisible = false;
        BindingActionImpl8 viewModelOnAdChoicesPressedAction = null;
        BindingActionImpl3 viewModelOnPrivacyPolicyPressedAction = null;
        boolean viewModelGdprVisible = false;
        BindingActionImpl4 viewModelOnCopyrightNoticePressedAction = null;
        BindingActionImpl5 viewModelOnGdprPressedAction = null;
        boolean viewModelArbitrationFaqSeparatorVisible = false;
        BindingActionImpl6 viewModelOnArbitrationFAQPressedAction = null;
        boolean viewModelLegalUpdatesOverviewVisible = false;
        BindingActionImpl7 viewModelOnClosedCaptioningPressedAction = null;
        BindingActionImpl viewModelOnLegalUpdatesOverviewPressedAction = null;
        boolean viewModelAdChoicesSeparatorVisible = false;

        // 0x5ff covers bits 0x1 to 0x100 plus 0x400, which is every title source but not bit
        // 0x200, so setViewModel alone skips this whole block.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // 0x501 is 0x400, 0x100 and 0x1: a full refresh, a new titles view model or a change
            // in this one LiveData. The seven following blocks use the same pattern with their own
            // bit.
            if ((dirtyFlags & 0x501L) != 0) {

                    // With a null titles view model the LiveData local stays null.
                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.termsOfUseTitle
                        PolicyTitlesViewModelTermsOfUseTitle = PolicyTitlesViewModelValue.getTermsOfUseTitle();
                    }
                    // Moves the observer for local field 0 to the current LiveData. Passing null
                    // removes any earlier observer, so a replaced or cleared view model stops
                    // driving the label.
                    updateLiveDataRegistration(0, PolicyTitlesViewModelTermsOfUseTitle);


                    // A null LiveData leaves the label text null, and that null is still handed to
                    // setButtonLabel later in the pass.
                    if (PolicyTitlesViewModelTermsOfUseTitle != null) {
                        // read policyTitlesViewModel.termsOfUseTitle.getValue()
                        policyTitlesViewModelTermsOfUseTitleGet = PolicyTitlesViewModelTermsOfUseTitle.getValue();
                    }
            }
            // When a block like this is skipped, updateLiveDataRegistration is not called and the
            // existing observer for that field id stays in place.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.tvRatingTitle
                        PolicyTitlesViewModelTvRatingTitle = PolicyTitlesViewModelValue.getTvRatingTitle();
                    }
                    updateLiveDataRegistration(1, PolicyTitlesViewModelTvRatingTitle);


                    if (PolicyTitlesViewModelTvRatingTitle != null) {
                        // read policyTitlesViewModel.tvRatingTitle.getValue()
                        policyTitlesViewModelTvRatingTitleGet = PolicyTitlesViewModelTvRatingTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.privacyPolicyChangesTitle
                        PolicyTitlesViewModelPrivacyPolicyChangesTitle = PolicyTitlesViewModelValue.getPrivacyPolicyChangesTitle();
                    }
                    updateLiveDataRegistration(2, PolicyTitlesViewModelPrivacyPolicyChangesTitle);


                    if (PolicyTitlesViewModelPrivacyPolicyChangesTitle != null) {
                        // read policyTitlesViewModel.privacyPolicyChangesTitle.getValue()
                        policyTitlesViewModelPrivacyPolicyChangesTitleGet = PolicyTitlesViewModelPrivacyPolicyChangesTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.privacyPolicyTitle
                        PolicyTitlesViewModelPrivacyPolicyTitle = PolicyTitlesViewModelValue.getPrivacyPolicyTitle();
                    }
                    updateLiveDataRegistration(3, PolicyTitlesViewModelPrivacyPolicyTitle);


                    if (PolicyTitlesViewModelPrivacyPolicyTitle != null) {
                        // read policyTitlesViewModel.privacyPolicyTitle.getValue()
                        policyTitlesViewModelPrivacyPolicyTitleGet = PolicyTitlesViewModelPrivacyPolicyTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.copyrightNoticeTitle
                        PolicyTitlesViewModelCopyrightNoticeTitle = PolicyTitlesViewModelValue.getCopyrightNoticeTitle();
                    }
                    updateLiveDataRegistration(4, PolicyTitlesViewModelCopyrightNoticeTitle);


                    if (PolicyTitlesViewModelCopyrightNoticeTitle != null) {
                        // read policyTitlesViewModel.copyrightNoticeTitle.getValue()
                        policyTitlesViewModelCopyrightNoticeTitleGet = PolicyTitlesViewModelCopyrightNoticeTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.arbitrationFaqTitle
                        PolicyTitlesViewModelArbitrationFaqTitle = PolicyTitlesViewModelValue.getArbitrationFaqTitle();
                    }
                    updateLiveDataRegistration(5, PolicyTitlesViewModelArbitrationFaqTitle);


                    if (PolicyTitlesViewModelArbitrationFaqTitle != null) {
                        // read policyTitlesViewModel.arbitrationFaqTitle.getValue()
                        policyTitlesViewModelArbitrationFaqTitleGet = PolicyTitlesViewModelArbitrationFaqTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.closedCaptionTitle
                        PolicyTitlesViewModelClosedCaptionTitle = PolicyTitlesViewModelValue.getClosedCaptionTitle();
                    }
                    updateLiveDataRegistration(6, PolicyTitlesViewModelClosedCaptionTitle);


                    if (PolicyTitlesViewModelClosedCaptionTitle != null) {
                        // read policyTitlesViewModel.closedCaptionTitle.getValue()
                        policyTitlesViewModelClosedCaptionTitleGet = PolicyTitlesViewModelClosedCaptionTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (PolicyTitlesViewModelValue != null) {
                        // read policyTitlesViewModel.adChoicesTitle
                        PolicyTitlesViewModelAdChoicesTitle = PolicyTitlesViewModelValue.getAdChoicesTitle();
                    }
                    updateLiveDataRegistration(7, PolicyTitlesViewModelAdChoicesTitle);


                    if (PolicyTitlesViewModelAdChoicesTitle != null) {
                        // read policyTitlesViewModel.adChoicesTitle.getValue()
                        policyTitlesViewModelAdChoicesTitleGet = PolicyTitlesViewModelAdChoicesTitle.getValue();
                    }
            }
        }
        // 0x600 is 0x400 plus 0x200: a full refresh or a new settings view model. Every
        // visibility, separator flag and click action is re-read together; none is updated alone.
        if ((dirtyFlags & 0x600L) != 0) {



                // With a null view model nothing is read, so every flag stays false and every
                // action stays null when they are applied below.
                if (ViewModelValue != null) {
                    // read viewModel.onLegalUpdatesOverviewPressed
                    if (mViewModelOnLegalUpdatesOverviewPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        // Each adapter is created lazily the first time a non-null view model is
                        // seen and is reused afterwards, so a rebind with a new view model
                        // re-points the same object.
                        mViewModelOnLegalUpdatesOverviewPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl();
                    }
                    // setValue returns the adapter itself for a non-null view model and null
                    // otherwise, which is what the button receives as its click action.
                    viewModelOnLegalUpdatesOverviewPressedAction = mViewModelOnLegalUpdatesOverviewPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.arbitrationFaqVisible
                    viewModelArbitrationFaqVisible = ViewModelValue.getArbitrationFaqVisible();
                    // read viewModel.closedCaptioningSeparatorVisible
                    viewModelClosedCaptioningSeparatorVisible = ViewModelValue.getClosedCaptioningSeparatorVisible();
                    // read viewModel.tvRatingVisible
                    viewModelTvRatingVisible = ViewModelValue.getTvRatingVisible();
                    // read viewModel.tvRatingSeparatorVisible
                    viewModelTvRatingSeparatorVisible = ViewModelValue.getTvRatingSeparatorVisible();
                    // read viewModel.copyrightNoticeVisible
                    viewModelCopyrightNoticeVisible = ViewModelValue.getCopyrightNoticeVisible();
                    // read viewModel.adChoicesVisible
                    viewModelAdChoicesVisible = ViewModelValue.getAdChoicesVisible();
                    // read viewModel.closedCaptioningVisible
                    viewModelClosedCaptioningVisible = ViewModelValue.getClosedCaptioningVisible();
                    // read viewModel.privacyPolicySeparatorVisible
                    viewModelPrivacyPolicySeparatorVisible = ViewModelValue.getPrivacyPolicySeparatorVisible();
                    // read viewModel.legalUpdatesOverviewSeparatorVisible
                    viewModelLegalUpdatesOverviewSeparatorVisible = ViewModelValue.getLegalUpdatesOverviewSeparatorVisible();
                    // read viewModel.onTvRatingsPressed
                    if (mViewModelOnTvRatingsPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnTvRatingsPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl1();
                    }
                    viewModelOnTvRatingsPressedAction = mViewModelOnTvRatingsPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.onTermsOfUsePressed
                    if (mViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl2();
                    }
                    viewModelOnTermsOfUsePressedAction = mViewModelOnTermsOfUsePressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.legalSectionVisible
                    viewModelLegalSectionVisible = ViewModelValue.getLegalSectionVisible();
                    // read viewModel.copyrightNoticeSeparatorVisible
                    viewModelCopyrightNoticeSeparatorVisible = ViewModelValue.getCopyrightNoticeSeparatorVisible();
                    // read viewModel.gdprVisible
                    viewModelGdprVisible = ViewModelValue.getGdprVisible();
                    // read viewModel.onPrivacyPolicyPressed
                    if (mViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl3();
                    }
                    viewModelOnPrivacyPolicyPressedAction = mViewModelOnPrivacyPolicyPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.arbitrationFaqSeparatorVisible
                    viewModelArbitrationFaqSeparatorVisible = ViewModelValue.getArbitrationFaqSeparatorVisible();
                    // read viewModel.onCopyrightNoticePressed
                    if (mViewModelOnCopyrightNoticePressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnCopyrightNoticePressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl4();
                    }
                    viewModelOnCopyrightNoticePressedAction = mViewModelOnCopyrightNoticePressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.onGdprPressed
                    if (mViewModelOnGdprPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnGdprPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl5();
                    }
                    viewModelOnGdprPressedAction = mViewModelOnGdprPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.privacyPolicyVisible
                    viewModelPrivacyPolicyVisible = ViewModelValue.getPrivacyPolicyVisible();
                    // read viewModel.onArbitrationFAQPressed
                    if (mViewModelOnArbitrationFAQPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnArbitrationFAQPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl6();
                    }
                    viewModelOnArbitrationFAQPressedAction = mViewModelOnArbitrationFAQPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.legalUpdatesOverviewVisible
                    viewModelLegalUpdatesOverviewVisible = ViewModelValue.getLegalUpdatesOverviewVisible();
                    // read viewModel.termsOfUseSeparatorVisible
                    viewModelTermsOfUseSeparatorVisible = ViewModelValue.getTermsOfUseSeparatorVisible();
                    // read viewModel.onClosedCaptioningPressed
                    if (mViewModelOnClosedCaptioningPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnClosedCaptioningPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl7();
                    }
                    viewModelOnClosedCaptioningPressedAction = mViewModelOnClosedCaptioningPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                    // read viewModel.termsOfUseVisible
                    viewModelTermsOfUseVisible = ViewModelValue.getTermsOfUseVisible();
                    // read viewModel.adChoicesSeparatorVisible
                    viewModelAdChoicesSeparatorVisible = ViewModelValue.getAdChoicesSeparatorVisible();
                    // read viewModel.gdprSeparatorVisible
                    viewModelGdprSeparatorVisible = ViewModelValue.getGdprSeparatorVisible();
                    // read viewModel.onAdChoicesPressed
                    if (mViewModelOnAdChoicesPressedComSybeniaSharedAndroidDatabindingBindingAction == null) {
                        mViewModelOnAdChoicesPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl8();
                    }
                    viewModelOnAdChoicesPressedAction = mViewModelOnAdChoicesPressedComSybeniaSharedAndroidDatabindingBindingAction.setValue(ViewModelValue);
                }
        }
        // Bit 0x400 alone controls static values taken from resources: the header margins and the
        // GDPR button label, which do not depend on either view model.
        if ((dirtyFlags & 0x400L) != 0) {

            // getFraction with base and pbase of 1 returns the raw fraction value from the
            // resource, which the margin adapter treats as a share of the screen.
            ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.legalSettingsHeader, this.legalSettingsHeader.getResources().getFraction(com.ralleria.android.neutron.settings.grownups.R.fraction.page_bleed, 1, 1));
            ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.legalSettingsHeader, this.legalSettingsHeader.getResources().getFraction(com.ralleria.android.neutron.settings.grownups.R.fraction.settings_header_margin_bottom, 1, 1), 0.0f);
            ViewMarginBindingAdaptersKt._marginTopScreenFraction(this.legalSettingsHeader, this.legalSettingsHeader.getResources().getFraction(com.ralleria.android.neutron.settings.grownups.R.fraction.settings_header_margin_top, 1, 1), 0.0f);
            // The ninth button is the only one whose label comes from a string resource rather
            // than a title LiveData, so it is set only on full refreshes.
            this.mboundView18.setButtonLabel(getRoot().getResources().getString(com.ralleria.android.neutron.settings.grownups.R.string.settings_gdpr));
        }
        // This mask repeats the earlier 0x600 check, so the values read above are applied in the
        // same pass that read them.
        if ((dirtyFlags & 0x600L) != 0) {

            // The header's visibility follows legalSectionVisible; each button has its own
            // visibility flag and is not hidden along with the header.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.legalSettingsHeader, viewModelLegalSectionVisible);
            this.mboundView1.setClickAction(viewModelOnTermsOfUsePressedAction);
            this.mboundView1.setSeparatorVisible(viewModelTermsOfUseSeparatorVisible);
            this.mboundView1.setVisibleOrGone(viewModelTermsOfUseVisible);
            this.mboundView11.setClickAction(viewModelOnPrivacyPolicyPressedAction);
            this.mboundView11.setSeparatorVisible(viewModelPrivacyPolicySeparatorVisible);
            this.mboundView11.setVisibleOrGone(viewModelPrivacyPolicyVisible);
            this.mboundView12.setClickAction(viewModelOnCopyrightNoticePressedAction);
            this.mboundView12.setSeparatorVisible(viewModelCopyrightNoticeSeparatorVisible);
            this.mboundView12.setVisibleOrGone(viewModelCopyrightNoticeVisible);
            // This button's click goes to onLegalUpdatesOverviewPressed, while its label comes
            // from the privacy-policy-changes title, bit 0x4, set further down.
            this.mboundView13.setClickAction(viewModelOnLegalUpdatesOverviewPressedAction);
            this.mboundView13.setSeparatorVisible(viewModelLegalUpdatesOverviewSeparatorVisible);
            this.mboundView13.setVisibleOrGone(viewModelLegalUpdatesOverviewVisible);
            this.mboundView14.setClickAction(viewModelOnArbitrationFAQPressedAction);
            this.mboundView14.setSeparatorVisible(viewModelArbitrationFaqSeparatorVisible);
            this.mboundView14.setVisibleOrGone(viewModelArbitrationFaqVisible);
            this.mboundView15.setClickAction(viewModelOnClosedCaptioningPressedAction);
            this.mboundView15.setSeparatorVisible(viewModelClosedCaptioningSeparatorVisible);
            this.mboundView15.setVisibleOrGone(viewModelClosedCaptioningVisible);
            this.mboundView16.setClickAction(viewModelOnAdChoicesPressedAction);
            this.mboundView16.setSeparatorVisible(viewModelAdChoicesSeparatorVisible);
            this.mboundView16.setVisibleOrGone(viewModelAdChoicesVisible);
            this.mboundView17.setClickAction(viewModelOnTvRatingsPressedAction);
            this.mboundView17.setSeparatorVisible(viewModelTvRatingSeparatorVisible);
            this.mboundView17.setVisibleOrGone(viewModelTvRatingVisible);
            this.mboundView18.setClickAction(viewModelOnGdprPressedAction);
            this.mboundView18.setSeparatorVisible(viewModelGdprSeparatorVisible);
            this.mboundView18.setVisibleOrGone(viewModelGdprVisible);
        }
        // Each label is set only when its own bit, 0x100 or 0x400 matches, so a change in one
        // title LiveData relabels just one button.
        if ((dirtyFlags & 0x501L) != 0) {

            this.mboundView1.setButtonLabel(policyTitlesViewModelTermsOfUseTitleGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {

            this.mboundView11.setButtonLabel(policyTitlesViewModelPrivacyPolicyTitleGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            this.mboundView12.setButtonLabel(policyTitlesViewModelCopyrightNoticeTitleGet);
        }
        // Mask 0x504 uses bit 0x4 because mboundView13 takes the privacy-policy-changes title.
        if ((dirtyFlags & 0x504L) != 0) {

            this.mboundView13.setButtonLabel(policyTitlesViewModelPrivacyPolicyChangesTitleGet);
        }
        if ((dirtyFlags & 0x520L) != 0) {

            this.mboundView14.setButtonLabel(policyTitlesViewModelArbitrationFaqTitleGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {

            this.mboundView15.setButtonLabel(policyTitlesViewModelClosedCaptionTitleGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.mboundView16.setButtonLabel(policyTitlesViewModelAdChoicesTitleGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.mboundView17.setButtonLabel(policyTitlesViewModelTvRatingTitleGet);
        }
        // The included bindings run last so the click actions, flags and labels set above are
        // flushed to their views in this same pass.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
        executeBindingsOn(this.mboundView13);
        executeBindingsOn(this.mboundView14);
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
        executeBindingsOn(this.mboundView18);
    }

    /**
     * Click adapter that forwards to onAdChoicesPressed on the view model it was last given. The
     * other eight adapter classes below follow the same pattern, each with its own callback.
     */
    public static class BindingActionImpl8 implements BindingAction {
        private SettingsGrownupsViewModel value;

        /**
         * Keeps the view model and returns itself, or null when given null, so a binding never
         * hands out an adapter with no target.
         */
        public BindingActionImpl8 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            // Dereferences the stored view model, so the adapter depends on setValue having been
            // given a non-null view model first, as executeBindings only hands out adapters in
            // that case.
            this.value.onAdChoicesPressed();
        }
    }

    /**
     * Forwards clicks to onClosedCaptioningPressed; bound to mboundView15.
     */
    public static class BindingActionImpl7 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl7 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onClosedCaptioningPressed();
        }
    }

    /**
     * Forwards clicks to onArbitrationFAQPressed; bound to mboundView14.
     */
    public static class BindingActionImpl6 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl6 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onArbitrationFAQPressed();
        }
    }

    /**
     * Forwards clicks to onGdprPressed; bound to mboundView18, whose label comes from a string
     * resource.
     */
    public static class BindingActionImpl5 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl5 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onGdprPressed();
        }
    }

    /**
     * Forwards clicks to onCopyrightNoticePressed; bound to mboundView12.
     */
    public static class BindingActionImpl4 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl4 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onCopyrightNoticePressed();
        }
    }

    /**
     * Forwards clicks to onPrivacyPolicyPressed; bound to mboundView11.
     */
    public static class BindingActionImpl3 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl3 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onPrivacyPolicyPressed();
        }
    }

    /**
     * Forwards clicks to onTermsOfUsePressed; bound to mboundView1.
     */
    public static class BindingActionImpl2 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl2 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onTermsOfUsePressed();
        }
    }

    /**
     * Forwards clicks to onTvRatingsPressed; bound to mboundView17.
     */
    public static class BindingActionImpl1 implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl1 setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onTvRatingsPressed();
        }
    }

    /**
     * Forwards clicks to onLegalUpdatesOverviewPressed; bound to mboundView13.
     */
    public static class BindingActionImpl implements BindingAction {
        private SettingsGrownupsViewModel value;

        public BindingActionImpl setValue(SettingsGrownupsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void invoke() {
            this.value.onLegalUpdatesOverviewPressed();
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces this with 0x400
     * before any pass runs. Every read and write of this field outside executeBindings' local copy
     * holds the monitor on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
