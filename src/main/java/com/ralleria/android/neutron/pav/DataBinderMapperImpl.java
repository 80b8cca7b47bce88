/*
 * Resolves layout resource ids and tag strings for this package's data binding, which covers one
 * layout, pav_overlay_fragment. getDataBinder maps a resource id through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local constant, checks the root view's tag and builds PavOverlayFragmentBindingImpl.
 * getLayoutId goes the other way, from tag string back to resource id. collectDependencies returns
 * six mappers from other packages.
 */
package com.ralleria.android.neutron.pav;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.pav.databinding.PavOverlayFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local number is 1, not 0, because SparseIntArray.get returns 0 for a missing key; the > 0
   * checks below read 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_PAVOVERLAYFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralleria.android.neutron.pav.R.layout.pav_overlay_fragment, LAYOUT_PAVOVERLAYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout is known, a view with no tag throws instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAVOVERLAYFRAGMENT: {
          // Only the exact tag layout/pav_overlay_fragment_0 is accepted. Any other tag throws,
          // while an unknown layoutId returns null.
          if ("layout/pav_overlay_fragment_0".equals(tag)) {
            return new PavOverlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pav_overlay_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for a missing layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys follow this table's own 0 to 7 numbering; any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.player.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The eight names are in the same alphabetical order as BR, but they are numbered without gaps
     * from 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "dialogUiConfig");
      sKeys.put(3, "isTitleVisible");
      sKeys.put(4, "onBackPressed");
      sKeys.put(5, "overlayViewModel");
      sKeys.put(6, "title");
      sKeys.put(7, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP plus the tag check, so getLayoutId on the
      // one accepted tag returns the same resource id that getDataBinder accepts.
      sKeys.put("layout/pav_overlay_fragment_0", com.ralleria.android.neutron.pav.R.layout.pav_overlay_fragment);
    }
  }
}
