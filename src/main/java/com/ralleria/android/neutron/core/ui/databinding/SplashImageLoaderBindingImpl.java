/*
 * Binds a splash layout made of a root ConstraintLayout, a logo ImageView and a ProgressBar,
 * sizing the logo and spinner as fractions of the screen and tinting the spinner from a colour
 * resource. The constructor maps the three views and calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings then reads and clears that bit under the
 * instance lock and applies every resource value in one pass. No variables or observable fields
 * feed the layout, so a later pass happens only after another invalidateAll.
 */
package com.ralleria.android.neutron.core.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewMarginBindingAdaptersKt;
import com.ralleria.android.neutron.core.SpinnerBindingAdaptersKt;
import com.ralleria.android.neutron.core.ui.R;

public class SplashImageLoaderBindingImpl extends SplashImageLoaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public SplashImageLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are three views. The result holds the root at index 0, the
        // logo at 1 and the progress bar at 2, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SplashImageLoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means an invalidateAll that arrives while
        // the views are being updated sets the bit again and triggers a fresh pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All bindings are static resource values, applied once per invalidation
        if ((dirtyFlags & 0x1L) != 0) {
            // With base and pbase both 1, getFraction returns the raw fraction, so a resource of
            // 25% yields 0.25 of the screen dimension.
            ViewBindingAdaptersKt._heightScreenFraction(this.logoImage,
                    this.logoImage.getResources().getFraction(R.fraction.splash_image_size_fraction, 1, 1));
            ViewBindingAdaptersKt._widthScreenFraction(this.logoImage,
                    this.logoImage.getResources().getFraction(R.fraction.splash_image_size_fraction, 1, 1));
            ViewBindingAdaptersKt._heightScreenFraction(this.progressBar,
                    this.progressBar.getResources().getFraction(R.fraction.loading_spinner_size_fraction, 1, 1));
            SpinnerBindingAdaptersKt._indeterminateTint(this.progressBar,
                    getColorFromResource(this.progressBar, R.color.colorUI11));
            ViewBindingAdaptersKt._widthScreenFraction(this.progressBar,
                    this.progressBar.getResources().getFraction(R.fraction.loading_spinner_size_fraction, 1, 1));
            ViewMarginBindingAdaptersKt._marginBottomScreenFraction(this.progressBar,
                    this.progressBar.getResources().getFraction(R.fraction.loading_spinner_margin_bottom_fraction, 1, 1),
                    0f);
        }
    }
    /**
     * Field initialisers run after the superclass constructor returns and before the constructor
     * body, so this all-ones value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
