/*
 * Copies a SearchSimpleTextItemViewModel into the root TextView of search_simple_text_item. The
 * binding observes nothing: the text and the click action are read each time a model is set or
 * everything is invalidated, and executeBindings applies both together. Two dirty bits drive this,
 * bit 0 for a new model and bit 1 for a full refresh. One BindingActionImpl is kept and retargeted
 * at each new model.
 */
package com.ralleria.android.neutron.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.search.BR;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;

/**
 * Binds search_simple_text_item: the root text view shows viewModel.text and calls viewModel.onClick
 * when tapped.
 */
public class SearchSimpleTextItemBindingImpl extends SearchSimpleTextItemBinding  {

    /**
     * No included layouts and no views known only by id, so mapBindings finds the single view
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // variables
    // listeners
    private BindingActionImpl mViewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction;

    /**
     * One slot is enough because the root TextView is the only bound view; index 0 below is that
     * view.
     */
    public SearchSimpleTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SearchSimpleTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observed fields, onFieldChange never has a slot to report, and changes inside
        // the model are not seen until setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full refresh; it falls inside the 0x3 mask, so the next
                // executeBindings rebinds both the text and the click action.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 also falls inside 0x3, so a new model, or null, refreshes both the text and
            // the click action.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so a setViewModel arriving during the
            // bind marks the flags again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        BindingActionImpl viewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction = null;
        com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, both locals stay null and are passed on as null to setText
                // and _bind.
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel::onClick
                    viewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelText);
            ViewBindingAdaptersKt._bind(this.mboundView0, viewModelOnClickComSybeniaSharedAndroidDatabindingBindingAction);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel value;
        /**
         * Returns null for a null model, so no action is installed that would throw in invoke.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.search.internal.SearchSimpleTextItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            this.value.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
