/*
 * Implements the section binding with four dirty bits: 0x1 policies, 0x2 policySelected, 0x4 the
 * adapter and 0x8 invalidate-all. A setter or a LiveData change ORs in its bit and requests a
 * rebind, and executeBindings then takes the flags. Because its only mask is 0xf, any bit makes it
 * re-read both LiveData values and hand them, with the adapter, to _bindPolicies.
 */
package com.ralleria.android.neutron.bala.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quadafen.playplex.domain.model.Policy;
import com.quadafen.playplex.domain.model.PolicyType;
import com.ralleria.android.neutron.bala.ui.BR;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalSectionBindingsKt;
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter;

import java.util.List;

import kotlin.Pair;

/**
 * Binds bala_legal_section: the list shows viewModelAdapter.policies with
 * viewModelAdapter.policySelected marked. Both LiveData values are observed (local fields 0 and 1).
 */
public class BalaLegalSectionBindingImpl extends BalaLegalSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views looked up by id, and the one view is reached
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * One slot: the root, which is the items LinearLayout itself.
     */
    public BalaLegalSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BalaLegalSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: policies (0) and policySelected (1).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the tag drops the binding marker once the view has been found.
        this.balaLegalSectionItems.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone already matches the 0xf mask.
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
        boolean variableSet = true;
        // Only viewModelAdapter belongs to this layout, and any other id returns false without
        // side effects.
        if (BR.viewModelAdapter == variableId) {
            setViewModelAdapter((LegalDocumentsSectionViewModelAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelAdapter(@Nullable LegalDocumentsSectionViewModelAdapter ViewModelAdapter) {
        // Marks 0x4, so the next pass also moves both LiveData observers to the new adapter's
        // values.
        this.mViewModelAdapter = ViewModelAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModelAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the two registered LiveData values, and other ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAdapterPolicies((LiveData<List<Pair<PolicyType, Policy>>>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterPolicySelected((LiveData<Pair<PolicyType, Policy>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAdapterPolicies(LiveData<List<Pair<PolicyType, Policy>>> ViewModelAdapterPolicies, int fieldId) {
        // LiveData changes come as BR._all, and returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterPolicySelected(LiveData<Pair<PolicyType, Policy>> ViewModelAdapterPolicySelected, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change during the update sets fresh
        // bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LegalDocumentsSectionViewModelAdapter viewModelAdapter = mViewModelAdapter;
        LiveData<List<Pair<PolicyType, Policy>>> viewModelAdapterPolicies = null;
        List<Pair<PolicyType, Policy>> viewModelAdapterPoliciesGetValue = null;
        LiveData<Pair<PolicyType, Policy>> viewModelAdapterPolicySelected = null;
        Pair<PolicyType, Policy> viewModelAdapterPolicySelectedGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelAdapter != null) {
                    viewModelAdapterPolicies = viewModelAdapter.getPolicies();
                    viewModelAdapterPolicySelected = viewModelAdapter.getPolicySelected();
                }
                // Runs even with a null adapter, so the observers on the previous adapter's
                // LiveData are dropped.
                updateLiveDataRegistration(0, viewModelAdapterPolicies);
                updateLiveDataRegistration(1, viewModelAdapterPolicySelected);
                // Either value stays null when the adapter is null or its LiveData holds nothing
                // yet, and _bindPolicies receives those nulls.
                if (viewModelAdapterPolicies != null) {
                    viewModelAdapterPoliciesGetValue = viewModelAdapterPolicies.getValue();
                }
                if (viewModelAdapterPolicySelected != null) {
                    viewModelAdapterPolicySelectedGetValue = viewModelAdapterPolicySelected.getValue();
                }
        }
        // The rows are rebuilt whenever the list, the marked entry or the adapter changes.
        if ((dirtyFlags & 0xfL) != 0) {
            // Also runs on a pass caused only by a policySelected change, with the list value
            // re-read too.
            BalaLegalSectionBindingsKt._bindPolicies(this.balaLegalSectionItems, viewModelAdapterPoliciesGetValue, viewModelAdapterPolicySelectedGetValue, viewModelAdapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModelAdapter.policies
        flag 1 (0x2L): viewModelAdapter.policySelected
        flag 2 (0x4L): viewModelAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
