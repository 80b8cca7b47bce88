/*
 * Binds a settings button that also shows a badge. It has the same FrameLayout, title, icon and
 * separator as the plain button, plus an included badge_layout whose own binding receives a
 * BadgeViewModel. Setters store a value, OR in a bit and request a rebind. executeBindings clears
 * the bits, updates only the affected views and then runs the badge binding's pending work.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach the badge binding, so both
 * stay in step. The frame foreground is not a variable here, and the bits differ from the plain
 * button's: 0x2 label, 0x4 click action, 0x8 view model.
 */
package com.ralleria.android.neutron.commons.ui.grownup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.BindingAction;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.ralleria.android.neutron.commons.ui.grownup.BR;
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel;

public class SettingsButtonWithBadgeBindingImpl extends SettingsButtonWithBadgeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; setIncludes(0, ...) says the view in slot 0 includes badge_layout,
        // whose binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"badge_layout"},
            new int[] {4},
            new int[] {com.ralleria.android.neutron.commons.ui.grownup.R.layout.badge_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrame;
    @Nullable
    private final com.ralleria.android.neutron.commons.ui.grownup.databinding.BadgeLayoutBinding boundBadgeLayout;
    @NonNull
    private final android.widget.TextView boundTitle;
    @NonNull
    private final android.widget.ImageView boundIcon;
    @NonNull
    private final android.view.View boundSeparator;

    public SettingsButtonWithBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 hold views and slot 4 holds the badge binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsButtonWithBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.boundFrame = (android.widget.FrameLayout) bindings[0];
        this.boundFrame.setTag(null);
        // Slot 4 is a binding, not a view, so no tag is cleared; setContainedBinding makes it a
        // child of this binding.
        this.boundBadgeLayout = (com.ralleria.android.neutron.commons.ui.grownup.databinding.BadgeLayoutBinding) bindings[4];
        setContainedBinding(this.boundBadgeLayout);
        this.boundTitle = (android.widget.TextView) bindings[1];
        this.boundTitle.setTag(null);
        this.boundIcon = (android.widget.ImageView) bindings[2];
        this.boundIcon.setTag(null);
        this.boundSeparator = (android.view.View) bindings[3];
        this.boundSeparator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x20, which every mask in executeBindings
                // includes.
                mDirtyFlags = 0x20L;
        }
        // The badge binding is invalidated as well, before this binding requests its own rebind.
        boundBadgeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending badge binding makes this one pending even when its own bits are clear.
        if (boundBadgeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // viewModel is accepted in place of foreground, so BR.foreground returns false here.
        boolean variableSet = true;
        if (BR.separatorVisible == variableId) {
            setSeparatorVisible((Boolean) variable);
        }
        else if (BR.buttonLabel == variableId) {
            setButtonLabel((String) variable);
        }
        else if (BR.clickAction == variableId) {
            setClickAction((BindingAction) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BadgeViewModel) variable);
        }
        else if (BR.visibleOrGone == variableId) {
            setVisibleOrGone((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSeparatorVisible(@Nullable Boolean SeparatorVisible) {
        this.mSeparatorVisible = SeparatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.separatorVisible);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonLabel);
        super.requestRebind();
    }
    @Override
    public void setClickAction(@Nullable BindingAction ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickAction);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BadgeViewModel ViewModel) {
        // This binding's own views never read the view model; executeBindings only hands it to the
        // badge binding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setVisibleOrGone(@Nullable Boolean VisibleOrGone) {
        this.mVisibleOrGone = VisibleOrGone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.visibleOrGone);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The badge binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        boundBadgeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear use the setters' lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean separatorVisible = mSeparatorVisible;
        java.lang.String buttonLabel = mButtonLabel;
        com.sybenia.shared.android.databinding.BindingAction clickAction = mClickAction;
        com.ralleria.android.neutron.modulesapi.common.BadgeViewModel viewModel = mViewModel;
        java.lang.Boolean visibleOrGone = mVisibleOrGone;
        boolean separatorVisibleIsNull = false;
        boolean visibleOrGoneIsNull = false;
        boolean visibleOrGoneValue = false;
        boolean separatorVisibleValue = false;

        // Mask 0x21 reacts to separatorVisible or to a full invalidate.
        if ((dirtyFlags & 0x21L) != 0) {
                separatorVisibleIsNull = separatorVisible == null;
            if((dirtyFlags & 0x21L) != 0) {
                if(separatorVisibleIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                visibleOrGoneIsNull = visibleOrGone == null;
            if((dirtyFlags & 0x30L) != 0) {
                if(visibleOrGoneIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // a missing value counts as visible
        if ((dirtyFlags & 0x30L) != 0) {
                // For example, null and Boolean.TRUE give true and Boolean.FALSE gives false.
                visibleOrGoneValue = visibleOrGoneIsNull ? true : visibleOrGone.booleanValue();
        }
        if ((dirtyFlags & 0x21L) != 0) {
                separatorVisibleValue = separatorVisibleIsNull ? true : separatorVisible.booleanValue();
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // The masks here are 0x30 visibleOrGone, 0x24 clickAction, 0x28 viewModel and 0x22
            // buttonLabel, each paired with 0x20.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.boundFrame, visibleOrGoneValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdaptersKt._bind(this.boundFrame, clickAction, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The badge binding takes the view model through its own setter; executeBindingsOn at
            // the end of this method runs its pending bindings in this same pass.
            this.boundBadgeLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundTitle, buttonLabel);
        }
        // This block runs only after invalidateAll; each fraction is read with base and pbase 1,
        // so 5% gives 0.05.
        if ((dirtyFlags & 0x20L) != 0) {
            {
                android.content.res.Resources boundTitle_Resources = this.boundTitle.getResources();
                float boundTitleBoundTitleResources1Fraction_page_bleedScreen1Parent1 = boundTitle_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.boundTitle, boundTitleBoundTitleResources1Fraction_page_bleedScreen1Parent1);;
            }
            {
                android.content.res.Resources boundTitle_Resources = this.boundTitle.getResources();
                float boundTitleBoundTitleResources1FractionsettingsButtonTextWidthScreen1Parent1 = boundTitle_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.settings_button_text_width, 1, 1);
                // The title width uses the settings_button_text_width fraction rather than
                // page_bleed.
                ViewBindingAdaptersKt._widthScreenFraction(this.boundTitle, boundTitleBoundTitleResources1FractionsettingsButtonTextWidthScreen1Parent1);;
            }
            {
                android.content.res.Resources boundIcon_Resources = this.boundIcon.getResources();
                float boundIconBoundIconResources1Fraction_page_bleedScreen1Parent1 = boundIcon_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                ViewMarginBindingAdaptersKt._marginEndScreenFraction(this.boundIcon, boundIconBoundIconResources1Fraction_page_bleedScreen1Parent1);;
            }
            {
                android.content.res.Resources boundSeparator_Resources = this.boundSeparator.getResources();
                float boundSeparatorBoundSeparatorResources1Fraction_page_bleedScreen1Parent1 = boundSeparator_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.boundSeparator, boundSeparatorBoundSeparatorResources1Fraction_page_bleedScreen1Parent1);;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null separatorVisible shows the separator.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.boundSeparator, separatorVisibleValue);
        }
        // Runs the badge binding's pending bindings after this binding's own views are updated,
        // within the same pass.
        executeBindingsOn(boundBadgeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separatorVisible
        flag 1 (0x2L): buttonLabel
        flag 2 (0x4L): clickAction
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): visibleOrGone
        flag 5 (0x20L): null
        flag 6 (0x40L): visibleOrGone != null
        flag 7 (0x80L): visibleOrGone == null
        flag 8 (0x100L): separatorVisible != null
        flag 9 (0x200L): separatorVisible == null
    flag mapping end*/
}
