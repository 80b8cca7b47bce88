/*
 * Binds a TileDescription to a title block of three views. The header and sub-header texts go into
 * two TextViews, and the visibility flag shows or hides the LinearLayout held in footer.
 * setDescription stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the lock, reads the description once and writes all three
 * views. invalidateAll sets bit 0x2 instead, which triggers the same full write.
 */
package com.ralleria.android.neutron.contentblocks.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.contentblocks.BR;

public class ContentblocksContainerTitleBindingImpl extends ContentblocksContainerTitleBinding {

    /**
     * Both are null because this layout has no included layouts and no views found by id alone, so
     * every bound view is located through its tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContentblocksContainerTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array indexed by tag; the private constructor casts slot 0 to
        // the LinearLayout, slot 2 to secondaryDescription and slot 1 to secondaryTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentblocksContainerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: nothing is registered for change callbacks, so only
        // setDescription or invalidateAll mark this binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the views carried for mapping, now that the views are held in fields.
        this.footer.setTag(null);
        this.secondaryDescription.setTag(null);
        this.secondaryTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits become just 0x2; that bit lies
                // inside the 0x3 mask, so the next pass still writes every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is pending; the field starts as all ones, so a fresh
            // binding reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.description is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.description == variableId) {
            setDescription((com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's description property hear of the new value.
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change callback can mark bits here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setDescription that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionSubHeader = null;
        java.lang.String descriptionHeader = null;
        com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription description = mDescription;
        boolean descriptionIsVisible = false;

        // 0x3 covers both the description bit and the invalidate-all bit, so either one rereads
        // the description.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null description the locals keep their defaults: both texts are set to
                // null and descriptionIsVisible stays false, which hides the footer.
                if (description != null) {
                    // read description.subHeader
                    descriptionSubHeader = description.getSubHeader();
                    // read description.isVisible()
                    descriptionIsVisible = description.isVisible();
                    // read description.header
                    descriptionHeader = description.getHeader();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The footer's visibility follows isVisible; the two texts follow subHeader and
            // header, all three written together whenever either dirty bit was set.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.footer, descriptionIsVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryDescription, descriptionSubHeader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitle, descriptionHeader);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): null
    flag mapping end*/
}
