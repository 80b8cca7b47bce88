/*
 * Fills the support section from SettingsGrownupsViewModel. Each of three included button layouts
 * gets its label, visibility, separator and click action, and the version text is set.
 * setViewModel and invalidateAll mark dirty bits and request a rebind. executeBindings later reads
 * and clears those bits under the lock, writes every value, and then runs the pending bindings of
 * the included buttons. Because the buttons are registered as contained bindings, the lifecycle
 * owner, invalidation and pending state are all passed on to them.
 */
package com.ralleria.android.neutron.settings.grownups.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt;
import com.ralleria.android.neutron.commons.ui.grownup.databinding.SettingsButtonBinding;
import com.ralleria.android.neutron.commons.ui.grownup.databinding.SettingsButtonWithBadgeBinding;
import com.ralleria.android.neutron.settings.grownups.BR;
import com.ralleria.android.neutron.settings.grownups.R;
import com.ralleria.android.neutron.settings.grownups.internal.SettingsGrownupsViewModel;

/**
 * Binds SettingsGrownupsViewModel to the support section: the FAQ and messaging-center buttons show
 * with Helpshift, contact us without it, and the messaging center carries the unread badge. Dirty
 * bits: 0x1 means the view model was replaced, 0x2 means a full rebind.
 */
public class ServiceSupportSectionBindingImpl extends ServiceSupportSectionBinding {

    /**
     * Places the three included layouts inside the container at index 1. They land at binding
     * indices 2, 3 and 4, which match the casts in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[]{"settings_button", "settings_button", "settings_button_with_badge"},
            new int[]{2, 3, 4},
            new int[]{R.layout.settings_button, R.layout.settings_button, R.layout.settings_button_with_badge});
    }

    private final SettingsButtonBinding mboundView1;
    private final SettingsButtonBinding mboundView11;
    private final SettingsButtonWithBadgeBinding mboundView12;

    public ServiceSupportSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the roots and fills six slots: 0 is the header, 1 the buttons
        // container, 2 to 4 the included buttons, and 5 the version text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, null));
    }

    private ServiceSupportSectionBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[0]
            );
        // The tags used to find these views while mapping are cleared, now that the views are held
        // in fields.
        this.appVersion.setTag(null);
        this.supportSectionButtonsContainer.setTag(null);
        this.supportSettingsHeader.setTag(null);
        this.mboundView1 = (SettingsButtonBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (SettingsButtonBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (SettingsButtonWithBadgeBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        // Tags the roots with this binding, so a later lookup of the binding for the same views
        // finds this instance.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 stands for a full rebind and covers any earlier
            // bit. The included buttons are invalidated as well, so they rebind too.
            mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included button also counts. Callers therefore see the section as
        // dirty until all three buttons are bound.
        return mboundView1.hasPendingBindings() || mboundView11.hasPendingBindings() || mboundView12.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so generic callers can tell that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((SettingsGrownupsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingsGrownupsViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so there is no
        // change notification to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock. A bit set by another thread after this
            // point schedules another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsGrownupsViewModel viewModel = mViewModel;
        // Any dirty bit, whether 0x1 or 0x2, rewrites every value below.
        if (dirtyFlags != 0) {
            Resources resources = getRoot().getResources();
            // A null view model makes all three flags false, so every button is gone and every
            // click action is null.
            boolean faqVisible = viewModel != null && viewModel.getFaqVisible();
            boolean contactUsVisible = viewModel != null && viewModel.getContactUsVisible();
            boolean messagingCenterVisible = viewModel != null && viewModel.getHelpshiftMessagingCenterVisible();

            this.mboundView1.setButtonLabel(resources.getString(R.string.settings_faq));
            this.mboundView1.setVisibleOrGone(faqVisible);
            // A separator shows under a button when some button below it is visible. Example: FAQ
            // and messaging center are visible and contact us is hidden. FAQ gets a separator
            // because messagingCenterVisible is true, contact us is gone, and messaging center
            // draws none.
            this.mboundView1.setSeparatorVisible(contactUsVisible || messagingCenterVisible);
            this.mboundView1.setClickAction(viewModel == null ? null : viewModel::onFAQPressed);

            this.mboundView11.setButtonLabel(resources.getString(R.string.settings_contact_us));
            this.mboundView11.setVisibleOrGone(contactUsVisible);
            this.mboundView11.setSeparatorVisible(messagingCenterVisible);
            this.mboundView11.setClickAction(viewModel == null ? null : viewModel::onContactSupport);

            this.mboundView12.setButtonLabel(resources.getString(R.string.settings_messaging_center));
            this.mboundView12.setVisibleOrGone(messagingCenterVisible);
            // The last button never draws a separator.
            this.mboundView12.setSeparatorVisible(false);
            this.mboundView12.setClickAction(viewModel == null ? null : viewModel::onHelpshiftMessagingCenter);
            // The badge layout receives the view model's badgeViewModel, or null when there is no
            // view model.
            this.mboundView12.setViewModel(viewModel == null ? null : viewModel.badgeViewModel);

            // With no view model, the version text is given null.
            TextViewBindingKt._text(this.appVersion, viewModel == null ? null : viewModel.getVersionNameAndCode());
        }
        // Runs after the values above are set, so each included button binds what was just handed
        // to it. This runs even when none of this binding's bits were dirty.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
