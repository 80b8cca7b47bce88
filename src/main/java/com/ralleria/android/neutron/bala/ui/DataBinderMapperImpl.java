/*
 * Turns a layout resource id plus the root view's tag into the generated binding class for one of
 * four layouts. The layout id is first mapped to a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then the tag must equal the expected "layout/<name>_0" string before
 * the matching binding is built. Layouts not found here return null, leaving them to the mappers
 * listed by collectDependencies; two reverse tables turn tags into layout ids and BR ids into
 * names.
 */
package com.ralleria.android.neutron.bala.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.bala.ui.databinding.BalaFrameFragmentBindingImpl;
import com.ralleria.android.neutron.bala.ui.databinding.BalaLegalFragmentBindingImpl;
import com.ralleria.android.neutron.bala.ui.databinding.BalaLegalSectionBindingImpl;
import com.ralleria.android.neutron.bala.ui.databinding.BalaMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_BALAFRAMEFRAGMENT = 1;

  private static final int LAYOUT_BALALEGALFRAGMENT = 2;

  private static final int LAYOUT_BALALEGALSECTION = 3;

  private static final int LAYOUT_BALAMAINFRAGMENT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.bala.ui.R.layout.bala_frame_fragment, LAYOUT_BALAFRAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.bala.ui.R.layout.bala_legal_fragment, LAYOUT_BALALEGALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.bala.ui.R.layout.bala_legal_section, LAYOUT_BALALEGALSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.bala.ui.R.layout.bala_main_fragment, LAYOUT_BALAMAINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout from another module is absent here, get yields 0, the > 0 test fails and
    // the method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be local. A known layout whose root has
      // no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BALAFRAMEFRAGMENT: {
          // The _0 suffix is the only tag registered for each layout; any other tag value, even
          // for the right layout, throws IllegalArgumentException.
          if("layout/bala_frame_fragment_0".equals(tag)) {
            return new BalaFrameFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bala_frame_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BALALEGALFRAGMENT: {
          if("layout/bala_legal_fragment_0".equals(tag)) {
            return new BalaLegalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bala_legal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BALALEGALSECTION: {
          if("layout/bala_legal_section_0".equals(tag)) {
            return new BalaLegalSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bala_legal_section is invalid. Received: " + tag);
        }
        case  LAYOUT_BALAMAINFRAGMENT: {
          if("layout/bala_main_fragment_0".equals(tag)) {
            return new BalaMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bala_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so for each of the four layouts this overload only checks that the first
      // view has a tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unregistered tags yield 0 rather than throwing; the lookup is an exact string match
    // on the same tags getDataBinder checks.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 through 17 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.grownup.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Eighteen entries keyed 0 through 17; as a static nested class it is loaded and filled only
     * when convertBrIdToString first touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptViewModel");
      sKeys.put(2, "buttonLabel");
      sKeys.put(3, "clickAction");
      sKeys.put(4, "color");
      sKeys.put(5, "dialogUiConfig");
      sKeys.put(6, "documentsViewModel");
      sKeys.put(7, "foreground");
      sKeys.put(8, "isTitleVisible");
      sKeys.put(9, "legalViewModelAdapter");
      sKeys.put(10, "onBackPressed");
      sKeys.put(11, "reviewUpdatesViewModel");
      sKeys.put(12, "separatorVisible");
      sKeys.put(13, "title");
      sKeys.put(14, "versionViewModel");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "viewModelAdapter");
      sKeys.put(17, "visibleOrGone");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each "layout/<name>_0" tag maps to its R.layout
     * id. It is also filled only on first use.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/bala_frame_fragment_0", com.ralleria.android.neutron.bala.ui.R.layout.bala_frame_fragment);
      sKeys.put("layout/bala_legal_fragment_0", com.ralleria.android.neutron.bala.ui.R.layout.bala_legal_fragment);
      sKeys.put("layout/bala_legal_section_0", com.ralleria.android.neutron.bala.ui.R.layout.bala_legal_section);
      sKeys.put("layout/bala_main_fragment_0", com.ralleria.android.neutron.bala.ui.R.layout.bala_main_fragment);
    }
  }
}
