/*
 * Routes binding requests for this module. A layout id is first turned into a local constant, then
 * the root view's tag picks the binding class. Layouts it doesn't know get null, leaving them to
 * the mappers from collectDependencies. The string tables turn tags back into layout ids and
 * variable ids into names.
 */
package com.ralleria.android.neutron.parentgate;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the parent gate screen's layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constant for parent_gate_activity. It must stay above 0, because the lookup reports
   * unknown layouts as 0.
   */
  private static final int LAYOUT_PARENTGATEACTIVITY = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.parentgate.R.layout.parent_gate_activity, LAYOUT_PARENTGATEACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id not in the table falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag tells which layout variant the view came from; without a tag the view cannot be
      // matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PARENTGATEACTIVITY: {
          // Only layout/parent_gate_activity_0 is accepted; any other tag on this layout throws
          // instead of returning a wrong binding.
          if ("layout/parent_gate_activity_0".equals(tag)) {
            return new com.ralleria.android.neutron.parentgate.databinding.ParentGateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent_gate_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has a merge root, so a view array is never bound here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call: the base adapters' mapper and two other modules' mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    return result;
  }

  /**
   * These are holder classes, so each static table is built only when its class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/parent_gate_activity_0", com.ralleria.android.neutron.parentgate.R.layout.parent_gate_activity);
    }
  }
}
