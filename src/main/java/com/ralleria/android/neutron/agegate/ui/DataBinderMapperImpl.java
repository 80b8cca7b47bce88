/*
 * Turns a layout id plus a tagged root view into the matching binding, and a layout tag back into
 * its id. Layout ids first map to small local ids, then the root tag is checked before the binding
 * is built.
 */
package com.ralleria.android.neutron.agegate.ui;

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
 * Maps the age gate screen's two layouts (the dialog and its keypad) to their binding classes; other layouts are left to the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookup
   * treats as not this module's layout.
   */
  private static final int LAYOUT_AGEGATEFRAGMENT = 1;

  private static final int LAYOUT_AGEGATEKEYBOARD = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.agegate.ui.R.layout.age_gate_fragment, LAYOUT_AGEGATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.agegate.ui.R.layout.age_gate_keyboard, LAYOUT_AGEGATEKEYBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0 and fall through to return null, leaving them for other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A layout of this module whose root has no tag cannot be matched, so it fails hard
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AGEGATEFRAGMENT: {
          // The root tag must equal layout/age_gate_fragment_0 exactly; any other tag for this
          // layout id throws below.
          if ("layout/age_gate_fragment_0".equals(tag)) {
            return new com.ralleria.android.neutron.agegate.ui.databinding.AgeGateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for age_gate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGEGATEKEYBOARD: {
          if ("layout/age_gate_keyboard_0".equals(tag)) {
            return new com.ralleria.android.neutron.agegate.ui.databinding.AgeGateKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for age_gate_keyboard is invalid. Received: " + tag);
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
    if (tag == null) {
      return 0;
    }
    // For example "layout/age_gate_keyboard_0" gives R.layout.age_gate_keyboard; an unknown tag,
    // like a null one, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example 2 gives "keyboardViewModel"; ids outside 0 to 3 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Slot 0 is the reserved _all entry; the rest are the variables the two layouts declare, in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "heightProvider");
      sKeys.put(2, "keyboardViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys are the root tags checked in getDataBinder, so the two tables must stay in step.
      sKeys.put("layout/age_gate_fragment_0", com.ralleria.android.neutron.agegate.ui.R.layout.age_gate_fragment);
      sKeys.put("layout/age_gate_keyboard_0", com.ralleria.android.neutron.agegate.ui.R.layout.age_gate_keyboard);
    }
  }
}
