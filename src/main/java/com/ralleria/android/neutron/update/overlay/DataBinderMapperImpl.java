/*
 * Resolves layout ids and view tags to this module's binding classes for the data binding library,
 * which here covers only update_overlay_fragment. A layout resource id is first mapped to a small
 * local index, and getDataBinder checks the root view's tag before constructing
 * UpdateOverlayFragmentBindingImpl. getLayoutId and convertBrIdToString answer reverse lookups
 * from static tables, and collectDependencies lists the mappers of the libraries these bindings
 * use.
 */
package com.ralleria.android.neutron.update.overlay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.update.overlay.databinding.UpdateOverlayFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must be positive, because SparseIntArray.get returns 0 for an unknown layout id and both
   * getDataBinder methods treat 0 as not belonging to this mapper.
   */
  private static final int LAYOUT_UPDATEOVERLAYFRAGMENT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_overlay_fragment, LAYOUT_UPDATEOVERLAYFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module has no entry, yields 0 and falls through to return
    // null, leaving other mappers to handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UPDATEOVERLAYFRAGMENT: {
          // Any tag other than this exact string means the view was not inflated from
          // update_overlay_fragment, and the call fails loudly instead of binding the wrong views.
          if ("layout/update_overlay_fragment_0".equals(tag)) {
            return new UpdateOverlayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_overlay_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array gives null before any lookup; for a known layout only the first
    // root's tag is checked, and the method still returns null.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reads the InnerBrLookup table, which covers keys 0 to 6; any other id gets null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, letting bindings from those libraries be
    // found alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "dialogUiConfig");
      sKeys.put(3, "isTitleVisible");
      sKeys.put(4, "onBackPressed");
      sKeys.put(5, "title");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/update_overlay_fragment_0", R.layout.update_overlay_fragment);
    }
  }
}
