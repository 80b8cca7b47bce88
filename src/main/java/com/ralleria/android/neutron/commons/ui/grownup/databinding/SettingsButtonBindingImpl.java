/*
 * Binds five variables of a settings button to the four views of its layout: a FrameLayout root, a
 * title TextView, an icon ImageView and a separator View. The variables are separator visibility,
 * frame foreground, label text, click action and visibility of the whole button. Each setter
 * stores its value, ORs one bit into mDirtyFlags, notifies the property change and requests a
 * rebind. executeBindings later takes and clears the bits under lock and touches only the views
 * whose bits are set. Bit 0x20, set by invalidateAll, forces every block, including
 * screen-fraction margins and a width read from resources that run only then. A null visibility
 * value counts as visible.
 */
package com.ralleria.android.neutron.commons.ui.grownup.databinding;

import android.graphics.drawable.Drawable;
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

public class SettingsButtonBindingImpl extends SettingsButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra id views, so mapBindings collects only the four tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrame;
    @NonNull
    private final android.widget.TextView boundTitle;
    @NonNull
    private final android.widget.ImageView boundIcon;
    @NonNull
    private final android.view.View boundSeparator;

    public SettingsButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 the FrameLayout root, 1 the title, 2 the icon, 3 the
        // separator, as the casts below expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
        );
        this.boundFrame = (android.widget.FrameLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured; setRootTag then stores
        // this binding on the root view.
        this.boundFrame.setTag(null);
        this.boundTitle = (android.widget.TextView) bindings[1];
        this.boundTitle.setTag(null);
        this.boundIcon = (android.widget.ImageView) bindings[2];
        this.boundIcon.setTag(null);
        this.boundSeparator = (android.view.View) bindings[3];
        this.boundSeparator.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every value, including the resource-based
        // margins and width.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the all-ones start value with 0x20
                // alone. Every mask in executeBindings includes 0x20, so this one bit runs every
                // block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than the five below returns false and leaves the value unused; a known id
        // with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.separatorVisible == variableId) {
            setSeparatorVisible((Boolean) variable);
        }
        else if (BR.foreground == variableId) {
            setForeground((Drawable) variable);
        }
        else if (BR.buttonLabel == variableId) {
            setButtonLabel((String) variable);
        }
        else if (BR.clickAction == variableId) {
            setClickAction((BindingAction) variable);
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
        // The bits are 0x1 separatorVisible, 0x2 foreground, 0x4 buttonLabel, 0x8 clickAction and
        // 0x10 visibleOrGone; each setter ORs in only its own bit.
        this.mSeparatorVisible = SeparatorVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.separatorVisible);
        // Bits from several setters accumulate until the next executeBindings, which handles them
        // all in one pass.
        super.requestRebind();
    }
    @Override
    public void setForeground(@Nullable Drawable Foreground) {
        this.mForeground = Foreground;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.foreground);
        super.requestRebind();
    }
    @Override
    public void setButtonLabel(@Nullable String ButtonLabel) {
        this.mButtonLabel = ButtonLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonLabel);
        super.requestRebind();
    }
    @Override
    public void setClickAction(@Nullable BindingAction ClickAction) {
        this.mClickAction = ClickAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickAction);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear use the same lock as the setters, so a setter running during the
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so every view in this pass sees the same values.
        java.lang.Boolean separatorVisible = mSeparatorVisible;
        android.graphics.drawable.Drawable foreground = mForeground;
        java.lang.String buttonLabel = mButtonLabel;
        com.sybenia.shared.android.databinding.BindingAction clickAction = mClickAction;
        java.lang.Boolean visibleOrGone = mVisibleOrGone;
        boolean separatorVisibleIsNull = false;
        boolean visibleOrGoneIsNull = false;
        boolean visibleOrGoneValue = false;
        boolean separatorVisibleValue = false;

        // Mask 0x21 reacts to the separatorVisible bit or to the invalidate bit.
        if ((dirtyFlags & 0x21L) != 0) {
                separatorVisibleIsNull = separatorVisible == null;
            if((dirtyFlags & 0x21L) != 0) {
                if(separatorVisibleIsNull) {
                        // The null and non-null bits 0x200 and 0x100 go on the local copy only;
                        // mDirtyFlags is not changed.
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
                // For example, null gives true and Boolean.FALSE gives false, so only an explicit
                // false hides the frame.
                visibleOrGoneValue = visibleOrGoneIsNull ? true : visibleOrGone.booleanValue();
        }
        if ((dirtyFlags & 0x21L) != 0) {
                separatorVisibleValue = separatorVisibleIsNull ? true : separatorVisible.booleanValue();
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // Each mask pairs one variable bit with 0x20: 0x22 foreground, 0x30 visibleOrGone,
            // 0x28 clickAction, 0x24 buttonLabel.
            this.boundFrame.setForeground(foreground);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.boundFrame, visibleOrGoneValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // clickAction is passed on even when it is null.
            ViewBindingAdaptersKt._bind(this.boundFrame, clickAction, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundTitle, buttonLabel);
        }
        // No setter sets 0x20, so this block runs only after invalidateAll; the resource fractions
        // do not depend on any variable.
        if ((dirtyFlags & 0x20L) != 0) {
            {
                android.content.res.Resources boundTitle_Resources = this.boundTitle.getResources();
                // getFraction with base and pbase both 1 returns the raw fraction, so a page_bleed
                // of 5% or of 5%p gives 0.05 either way.
                float boundTitleBoundTitleResources1Fraction_page_bleedScreen1Parent1 = boundTitle_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.boundTitle, boundTitleBoundTitleResources1Fraction_page_bleedScreen1Parent1);;
            }
            {
                android.content.res.Resources boundTitle_Resources = this.boundTitle.getResources();
                float boundTitleBoundTitleResources1FractionsettingsButtonTextWidthScreen1Parent1 = boundTitle_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.settings_button_text_width, 1, 1);
                // The title width comes from its own fraction resource,
                // settings_button_text_width, read the same way.
                ViewBindingAdaptersKt._widthScreenFraction(this.boundTitle, boundTitleBoundTitleResources1FractionsettingsButtonTextWidthScreen1Parent1);;
            }
            {
                android.content.res.Resources boundIcon_Resources = this.boundIcon.getResources();
                float boundIconBoundIconResources1Fraction_page_bleedScreen1Parent1 = boundIcon_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                // The icon's end margin uses the same page_bleed value as the title's start
                // margin.
                ViewMarginBindingAdaptersKt._marginEndScreenFraction(this.boundIcon, boundIconBoundIconResources1Fraction_page_bleedScreen1Parent1);;
            }
            {
                android.content.res.Resources boundSeparator_Resources = this.boundSeparator.getResources();
                float boundSeparatorBoundSeparatorResources1Fraction_page_bleedScreen1Parent1 = boundSeparator_Resources.getFraction(com.ralleria.android.neutron.commons.ui.grownup.R.fraction.page_bleed, 1, 1);
                // The separator's start margin also uses page_bleed, like the title's.
                ViewMarginBindingAdaptersKt._marginStartScreenFraction(this.boundSeparator, boundSeparatorBoundSeparatorResources1Fraction_page_bleedScreen1Parent1);;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null separatorVisible shows the separator, just as a null visibleOrGone shows the
            // frame.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.boundSeparator, separatorVisibleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separatorVisible
        flag 1 (0x2L): foreground
        flag 2 (0x4L): buttonLabel
        flag 3 (0x8L): clickAction
        flag 4 (0x10L): visibleOrGone
        flag 5 (0x20L): null
        flag 6 (0x40L): visibleOrGone != null
        flag 7 (0x80L): visibleOrGone == null
        flag 8 (0x100L): separatorVisible != null
        flag 9 (0x200L): separatorVisible == null
    flag mapping end*/
}
