/*
 * Keeps the grown-ups settings screen in sync with its inputs by recording each change as a bit in
 * mDirtyFlags and applying only the affected parts in executeBindings. A setter stores its value,
 * ORs in its bit and requests a rebind. The toast LiveData reports through onFieldChange, and
 * invalidateAll sets the full-rebind bit. executeBindings takes and clears the bits under the
 * lock, pushes each input into the included section bindings or the toast, and then flushes those
 * sections at once. Invalidation, pending checks and the lifecycle owner are forwarded to the same
 * seven includes so that they behave as one binding.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.commons.databinding.CommonsToolbarBinding;
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal;
import com.ralleria.android.neutron.commons.ui.ToastView;
import com.ralleria.android.neutron.commons.ui.ToastViewKt;
import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.R;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel;
import com.sybenia.shared.livedata.SingleLiveEvent;

/**
 * Binds the grown-ups settings screen: the toolbar, the provider, account details, downloads,
 * mobile-data, support and legal sections (each its own binding, handed its view models), and the
 * sign-in toast. Dirty bits: 0x1 means the toast signal fired, 0x2 the view model, 0x4 the provider
 * section view model, 0x8 the downloads view model, 0x10 the toast signal, 0x20 the toast binding id,
 * 0x40 the toast view model, 0x80 the policy titles, 0x100 the account details view model, 0x200 a
 * full rebind.
 */
public class FragmentSettingsGrownupsBindingImpl extends FragmentSettingsGrownupsBinding {

    /**
     * Tells mapBindings which positions hold include tags. Position 1 contains the toolbar as
     * binding 2, and position 3 contains the six sections as bindings 4 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the total number of slots in the bindings array, positions 0 to 11. It must match
        // the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[]{"commons_toolbar"},
            new int[]{2},
            new int[]{R.layout.commons_toolbar});
        sIncludes.setIncludes(3,
            new String[]{"provider_section", "account_details_provider_section", "downloads_section", "button_cellular_data", "service_support_section", "legal_section"},
            new int[]{4, 5, 6, 7, 8, 9},
            new int[]{R.layout.provider_section, R.layout.account_details_provider_section, R.layout.downloads_section,
                R.layout.button_cellular_data, R.layout.service_support_section, R.layout.legal_section});
        // The scroll container has an id but no binding expression, so it is found by id and
        // placed at slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrolling_container, 11);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Included bindings are kept so values can be pushed into them. The mboundView3x names follow
     * their parent LinearLayout at slot 3, but the bindings sit at slots 4 to 9.
     */
    private final CommonsToolbarBinding mboundView2;
    private final ProviderSectionBinding mboundView31;
    private final AccountDetailsProviderSectionBinding mboundView32;
    private final DownloadsSectionBinding mboundView33;
    private final ButtonCellularDataBinding mboundView34;
    private final ServiceSupportSectionBinding mboundView35;
    private final LegalSectionBinding mboundView36;
    @NonNull
    private final ToastView mboundView10;

    public FragmentSettingsGrownupsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the type the layout places there. A slot holding a different type fails
     * here with a ClassCastException.
     */
    private FragmentSettingsGrownupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The legal header is the legal section's own view; local field 0 is the toast signal.
        super(bindingComponent, root, 1
            , ((LegalSectionBinding) bindings[9]).legalSettingsHeader
            , (ScrollView) bindings[11]
            );
        // Removes the binding tags that mapBindings used to find these views.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView10 = (ToastView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (CommonsToolbarBinding) bindings[2];
        // Links each included binding to this one as its container.
        setContainedBinding(this.mboundView2);
        this.mboundView31 = (ProviderSectionBinding) bindings[4];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (AccountDetailsProviderSectionBinding) bindings[5];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (DownloadsSectionBinding) bindings[6];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (ButtonCellularDataBinding) bindings[7];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (ServiceSupportSectionBinding) bindings[8];
        setContainedBinding(this.mboundView35);
        this.mboundView36 = (LegalSectionBinding) bindings[9];
        setContainedBinding(this.mboundView36);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets every section and the toast.
        invalidateAll();
    }

    /**
     * Builds a new array on each call. Its order is also the order in which executeBindings
     * flushes the sections.
     */
    private ViewDataBinding[] includedBindings() {
        return new ViewDataBinding[]{mboundView2, mboundView31, mboundView32, mboundView33, mboundView34, mboundView35, mboundView36};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x200 alone already selects every block of
            // executeBindings and older bits add nothing.
            mDirtyFlags = 0x200L;
        }
        for (ViewDataBinding included : includedBindings()) {
            // Invalidating each include makes it do a full bind too, rather than only the parts
            // its own dirty bits name.
            included.invalidateAll();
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
        for (ViewDataBinding included : includedBindings()) {
            if (included.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingsGrownupsViewModel) variable);
        }
        else if (BR.providerSectionViewModel == variableId) {
            setProviderSectionViewModel((com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel) variable);
        }
        else if (BR.downloadSectionViewModel == variableId) {
            setDownloadSectionViewModel((com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel) variable);
        }
        else if (BR.toastDisplaySignal == variableId) {
            setToastDisplaySignal((SingleLiveEvent<ToastDisplaySignal>) variable);
        }
        else if (BR.toastViewModelBindingId == variableId) {
            setToastViewModelBindingId((Integer) variable);
        }
        else if (BR.toastViewModel == variableId) {
            setToastViewModel((com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel) variable);
        }
        else if (BR.policyTitlesViewModel == variableId) {
            setPolicyTitlesViewModel((com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel) variable);
        }
        else if (BR.accountDetailsSectionViewModel == variableId) {
            setAccountDetailsSectionViewModel((com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared by all eight setters. It sets the bit under the lock, notifies property listeners of
     * brId, then schedules executeBindings; several setter calls before the next pass merge into
     * one rebind.
     */
    private void changed(long flag, int brId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(brId);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsGrownupsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x2 selects the toolbar, support and legal block of executeBindings.
        changed(0x2L, BR.viewModel);
    }

    @Override
    public void setProviderSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel ProviderSectionViewModel) {
        this.mProviderSectionViewModel = ProviderSectionViewModel;
        // For example, a new provider section view model ORs in 0x4, so in the next pass only the
        // 0x204 test succeeds and only mboundView31 is updated.
        changed(0x4L, BR.providerSectionViewModel);
    }

    @Override
    public void setDownloadSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel DownloadSectionViewModel) {
        this.mDownloadSectionViewModel = DownloadSectionViewModel;
        changed(0x8L, BR.downloadSectionViewModel);
    }

    @Override
    public void setToastDisplaySignal(@Nullable SingleLiveEvent<ToastDisplaySignal> ToastDisplaySignal) {
        this.mToastDisplaySignal = ToastDisplaySignal;
        changed(0x10L, BR.toastDisplaySignal);
    }

    @Override
    public void setToastViewModelBindingId(@Nullable Integer ToastViewModelBindingId) {
        this.mToastViewModelBindingId = ToastViewModelBindingId;
        changed(0x20L, BR.toastViewModelBindingId);
    }

    @Override
    public void setToastViewModel(@Nullable com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel ToastViewModel) {
        this.mToastViewModel = ToastViewModel;
        changed(0x40L, BR.toastViewModel);
    }

    @Override
    public void setPolicyTitlesViewModel(@Nullable com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel PolicyTitlesViewModel) {
        this.mPolicyTitlesViewModel = PolicyTitlesViewModel;
        changed(0x80L, BR.policyTitlesViewModel);
    }

    @Override
    public void setAccountDetailsSectionViewModel(@Nullable com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel AccountDetailsSectionViewModel) {
        this.mAccountDetailsSectionViewModel = AccountDetailsSectionViewModel;
        changed(0x100L, BR.accountDetailsSectionViewModel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding included : includedBindings()) {
            included.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during the
            // pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsGrownupsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x202L) != 0) {
            // Title and colour come from resources, so they are re-set on every full rebind or
            // view model change even though they do not depend on the view model.
            this.mboundView2.setTitle(getRoot().getResources().getString(R.string.settings_grownups_title));
            this.mboundView2.setColor(getColorFromResource(getRoot(), R.color.colorUI03));
            // A null view model leaves the toolbar with no back action.
            this.mboundView2.setOnBackPressed(viewModel == null ? null : viewModel::onBackPressed);
            this.mboundView35.setViewModel(viewModel);
            // The legal section gets the screen view model here and its policy titles below under
            // 0x80, so each input can change on its own.
            this.mboundView36.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView31.setViewModel(mProviderSectionViewModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The mask 0x300 is the account details bit 0x100 plus the full-rebind bit 0x200.
            this.mboundView32.setViewModel(mAccountDetailsSectionViewModel);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView33.setViewModel(mDownloadSectionViewModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // For example, setting only the policy titles gives dirtyFlags 0x80. Then 0x80 & 0x280
            // is nonzero while every other mask gives 0, so only this call runs.
            this.mboundView36.setPolicyTitlesViewModel(mPolicyTitlesViewModel);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // The binding id and the toast view model travel together: a change to either (0x20 or
            // 0x40) rebinds with both current values.
            ToastViewKt.bindViewModel(this.mboundView10, mToastViewModelBindingId, mToastViewModel);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            SingleLiveEvent<ToastDisplaySignal> signal = mToastDisplaySignal;
            // Re-registers slot 0 whenever the signal object changes, dropping the observer on any
            // previous LiveData. A null signal leaves slot 0 unobserved.
            updateLiveDataRegistration(0, signal);
            // Only a fired signal shows the toast: the first full bind reads no value.
            if ((dirtyFlags & 0x1L) != 0 && signal != null) {
                ToastViewKt.show(this.mboundView10, signal.getValue());
            }
        }
        for (ViewDataBinding included : includedBindings()) {
            // Flushes the sections now, in the same pass, instead of waiting for their own
            // scheduled rebinds.
            executeBindingsOn(included);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
