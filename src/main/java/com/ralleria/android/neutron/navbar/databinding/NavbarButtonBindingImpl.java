/*
 * Pushes eight nullable values (action, click sound, icon, icon width and height, background,
 * label and visibility) onto a navbar button made of a root layout, an image and a caption. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object's lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the mask in one locked
 * step and runs only the adapters whose bits are set. Bit 0x100 means a full refresh and is part
 * of every test mask, so the first pass applies every value, nulls included. setVariable routes BR
 * ids to the same setters.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.navbar.BR;

public class NavbarButtonBindingImpl extends NavbarButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.ralleria.android.neutron.navbar.NavbarButtonConstraintLayout boundView;

    public NavbarButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: slot 0 is the root layout, slot 1 the image and slot 2
        // the caption, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NavbarButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.caption.setTag(null);
        this.image.setTag(null);
        this.boundView = (com.ralleria.android.neutron.navbar.NavbarButtonConstraintLayout) bindings[0];
        this.boundView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views receive values on the first pass even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone matches every mask in
                // executeBindings and makes any pending single bits redundant; it also replaces
                // the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type for a known id fails the cast with a ClassCastException;
        // unknown ids fall through and return false.
        if (BR.action == variableId) {
            setAction((com.sybenia.shared.android.databinding.BindingAction) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.iconWidth == variableId) {
            setIconWidth((java.lang.Float) variable);
        }
        else if (BR.actionSound == variableId) {
            setActionSound((java.lang.Integer) variable);
        }
        else if (BR.background == variableId) {
            setBackground((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (BR.iconHeight == variableId) {
            setIconHeight((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAction(@Nullable com.sybenia.shared.android.databinding.BindingAction Action) {
        this.mAction = Action;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x109, together with actionSound, so changing either
            // one re-runs the click-sound adapter with both current values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.action);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row are applied in one pass.
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    public void setIconWidth(@Nullable java.lang.Float IconWidth) {
        this.mIconWidth = IconWidth;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconWidth);
        super.requestRebind();
    }
    public void setActionSound(@Nullable java.lang.Integer ActionSound) {
        this.mActionSound = ActionSound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionSound);
        super.requestRebind();
    }
    public void setBackground(@Nullable android.graphics.drawable.Drawable Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setVisible(@Nullable java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }
    public void setIconHeight(@Nullable java.lang.Float IconHeight) {
        this.mIconHeight = IconHeight;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.iconHeight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a concurrent setter either lands in
            // this snapshot or leaves a fresh bit that triggers another pass, so no change is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sybenia.shared.android.databinding.BindingAction action = mAction;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.Float iconWidth = mIconWidth;
        java.lang.Integer actionSound = mActionSound;
        android.graphics.drawable.Drawable background = mBackground;
        java.lang.String label = mLabel;
        java.lang.Boolean visible = mVisible;
        java.lang.Float iconHeight = mIconHeight;
        boolean visibleOrDefault = false;
        boolean visibleNull = false;

        // 0x140 combines the visible bit 0x40 with the full-refresh bit 0x100. For example,
        // setVisible(false) leaves 0x40 and makes visibleOrDefault false, while setVisible(null)
        // makes it true.
        if ((dirtyFlags & 0x140L) != 0) {



                // read visible == null
                visibleNull = (visible) == (null);
            if((dirtyFlags & 0x140L) != 0) {
                if(visibleNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // an unset visibility shows the button
                visibleOrDefault = visibleNull ? true : visible.booleanValue();
        }
        // 0x104 covers iconWidth and full refresh. After only setIconWidth(24f) the mask is 0x4,
        // and 0x4 & 0x104 = 0x4, so the width is applied while the height block (0x180) is
        // skipped.
        if ((0x104L & dirtyFlags) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bindLayoutWidth(this.image, iconWidth);
        }
        if ((0x180L & dirtyFlags) != 0) {

            com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt._bindLayoutHeight(this.image, iconHeight);
        }
        if ((0x102L & dirtyFlags) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, icon);
        }
        if ((0x120L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, label);
        }
        if ((0x110L & dirtyFlags) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boundView, background);
        }
        if ((0x140L & dirtyFlags) != 0) {

            // Skipped unless the visible bit or the full-refresh bit is dirty, so a label change
            // alone never touches visibility.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.boundView, visibleOrDefault);
        }
        // 0x109 combines action (0x1), actionSound (0x8) and full refresh (0x100), since the
        // adapter installs the sound and the action together.
        if ((dirtyFlags & 0x109L) != 0) {

            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.boundView, actionSound, action);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): action
        flag 1 (0x2L): icon
        flag 2 (0x4L): iconWidth
        flag 3 (0x8L): actionSound
        flag 4 (0x10L): background
        flag 5 (0x20L): label
        flag 6 (0x40L): visible
        flag 7 (0x80L): iconHeight
        flag 8 (0x100L): all bindings
        flag 9 (0x200L): visible != null
        flag 10 (0x400L): visible == null
    flag mapping end*/
}
