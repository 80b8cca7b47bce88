/*
 * Keeps the search toolbar of search_activity in step with a SearchGenericViewModel. A 4-bit dirty
 * mask decides what each executeBindings pass touches: bit 0 is the isProgressVisible LiveData,
 * bit 1 the selectedQuery LiveData, bit 2 a new model and bit 3 a full refresh. The two LiveData
 * values are observed and reread when they change. The hint, title visibility and the four
 * callbacks are read only when the model is replaced or everything is invalidated, and they reach
 * the model through listener objects that are created once and retargeted.
 */
package com.ralleria.android.neutron.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.search.BR;
import com.ralleria.android.neutron.search.internal.BindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewBindingAdaptersKt;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;

/**
 * Binds search_activity to a SearchGenericViewModel: back button, title visibility, the search box
 * (hint, selected query, typing, submit and focus callbacks) and the progress bar. The results stub
 * (R.id.searchResults) is not bound; the activity inflates it itself.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding  {

    /**
     * Both are null: the layout has no includes and no views located only by id, so mapBindings
     * finds every bound view by its binding tag.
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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private BindingActionImpl mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction;
    /**
     * Listener fields live as long as the binding; executeBindings creates each one on first use
     * and afterwards only points it at the current model through setValue.
     */
    private StringBindingConsumerImpl mViewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer;
    private StringBindingConsumerImpl1 mViewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer;
    private BooleanBindingConsumerImpl mViewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer;

    /**
     * mapBindings returns five views in tag order: 0 the LinearLayout root, 1 the back button, 2
     * the title, 3 the search view and 4 the progress bar, matching the casts below.
     */
    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 is viewModel.isProgressVisible, 1 is viewModel.selectedQuery.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags have served to find the views, so they are cleared; setRootTag then
        // marks the root as owned by this binding.
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.searchView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set, yet it lies in every mask used by executeBindings (0xc, 0xd,
                // 0xe), so a full refresh rereads the model, both LiveData values and all
                // callbacks.
                mDirtyFlags = 0x8L;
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
        // Unknown variable ids are refused with false instead of throwing, so generic code can try
        // to set a variable that this layout does not declare.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel ViewModel) {
        // The field is written before the flag, so a rebind triggered by the flag reads the new
        // model. Bit 2 lies in all three masks, so a new model, including null, refreshes every
        // view and re-registers both LiveData slots.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProgressVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProgressVisible, int fieldId) {
        // LiveData changes arrive as BR._all, and returning true lets the base class schedule a
        // rebind. Bit 0 lies only in mask 0xd, so that pass rereads just isProgressVisible and
        // updates only the progress bar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectedQuery, int fieldId) {
        // Same as above for bit 1: it lies only in mask 0xe, so a new selectedQuery value updates
        // the search view's query and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets bits again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProgressVisible = null;
        java.lang.Boolean viewModelIsProgressVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectedQuery = null;
        java.lang.String viewModelSelectedQueryGetValue = null;
        com.ralleria.android.neutron.modulesapi.common.IText viewModelSearchQueryHintText = null;
        boolean viewModelIsTitleVisible = false;
        BindingActionImpl viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = null;
        StringBindingConsumerImpl viewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer = null;
        StringBindingConsumerImpl1 viewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer = null;
        BooleanBindingConsumerImpl viewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer = null;
        com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel viewModel = mViewModel;

        // 0xf covers all four bits; with none set, there is nothing to read and nothing below
        // runs.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3. For example, after a progress change the flags are 0x1; 0x1
            // & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so only this branch and the
            // progress update run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressVisible
                        viewModelIsProgressVisible = viewModel.isProgressVisible();
                    }
                    // Registering slot 0 drops the observer on whatever LiveData was there before
                    // and observes the new one; with no model it registers null, which only
                    // removes the old observer.
                    updateLiveDataRegistration(0, viewModelIsProgressVisible);

                    if (viewModelIsProgressVisible != null) {
                        // read viewModel.isProgressVisible.getValue()
                        viewModelIsProgressVisibleGetValue = viewModelIsProgressVisible.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3, so the query is reread only for its own change, a new model
            // or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedQuery
                        viewModelSelectedQuery = viewModel.getSelectedQuery();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedQuery);

                    if (viewModelSelectedQuery != null) {
                        // read viewModel.selectedQuery.getValue()
                        viewModelSelectedQueryGetValue = viewModelSelectedQuery.getValue();
                    }
            }
            // 0xc is bits 2 and 3 only. These values are not observed, so a later change inside
            // the model reaches the views only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        viewModelSearchQueryHintText = viewModel.getSearchQueryHintText();
                        viewModelIsTitleVisible = viewModel.isTitleVisible();
                        // Each listener is created on first use and then reused; inside this null
                        // check, setValue always returns the listener itself. With a null model,
                        // all four stay null and the adapters below receive null.
                        viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = (((mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction == null) ? (mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction = new BindingActionImpl()) : mViewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction).setValue(viewModel));
                        viewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer = (((mViewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer == null) ? (mViewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer = new StringBindingConsumerImpl()) : mViewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer).setValue(viewModel));
                        viewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer = (((mViewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer == null) ? (mViewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer = new StringBindingConsumerImpl1()) : mViewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer).setValue(viewModel));
                        viewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer = (((mViewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer == null) ? (mViewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer = new BooleanBindingConsumerImpl()) : mViewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            ViewBindingAdaptersKt._bind(this.backButton, viewModelOnBackPressedComSybeniaSharedAndroidDatabindingBindingAction);
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.title, viewModelIsTitleVisible);
            BindingAdaptersKt.queryHint(this.searchView, viewModelSearchQueryHintText);
            BindingAdaptersKt._searchQueryListener(this.searchView, viewModelOnSearchQueryChangedComSybeniaSharedAndroidDatabindingStringBindingConsumer, viewModelOnSearchQuerySubmitComSybeniaSharedAndroidDatabindingStringBindingConsumer, true);
            BindingAdaptersKt.onQueryFocusChanged(this.searchView, viewModelOnSearchViewFocusChangedComSybeniaSharedAndroidDatabindingBooleanBindingConsumer);
        }
        // Runs for bits 0, 2 and 3, after the reads above, so the progress bar gets the value read
        // in this same pass.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.progress, viewModelIsProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            // A picked suggestion is written into the box and submitted.
            BindingAdaptersKt.query(this.searchView, viewModelSelectedQueryGetValue, true);
        }
    }
    // Listener Stub Implementations
    public static class BindingActionImpl implements com.sybenia.shared.android.databinding.BindingAction {
        private com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value;
        /**
         * Repoints this listener at the given model; a null model yields null, so no listener
         * without a target is handed to an adapter.
         */
        public BindingActionImpl setValue(com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke() {
            // Forwards the back-button tap to the model set at the last executeBindings pass.
            this.value.onBackPressed();
        }
    }
    public static class StringBindingConsumerImpl implements com.sybenia.shared.android.databinding.StringBindingConsumer {
        private com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value;
        public StringBindingConsumerImpl setValue(com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(java.lang.String arg0) {
            // Passes the text from the change callback to the model unchanged.
            this.value.onSearchQueryChanged(arg0);
        }
    }
    public static class StringBindingConsumerImpl1 implements com.sybenia.shared.android.databinding.StringBindingConsumer {
        private com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value;
        public StringBindingConsumerImpl1 setValue(com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(java.lang.String arg0) {
            this.value.onSearchQuerySubmit(arg0);
        }
    }
    public static class BooleanBindingConsumerImpl implements com.sybenia.shared.android.databinding.BooleanBindingConsumer {
        private com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value;
        public BooleanBindingConsumerImpl setValue(com.ralleria.android.neutron.modulesapi.search.SearchGenericViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void invoke(boolean arg0) {
            this.value.onSearchViewFocusChanged(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isProgressVisible
        flag 1 (0x2L): viewModel.selectedQuery
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
