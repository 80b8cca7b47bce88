/*
 * Turns layout resource ids into binding objects for this module's two layouts, the back button
 * and the privacy button. A layout id is first mapped to a small local number; a view with a known
 * layout must carry a tag, and a binding is built only when that tag equals the expected string
 * for the layout. Two lazily built tables turn tag strings back into layout ids and local variable
 * ids into names. collectDependencies names four other mappers to be consulted for layouts this
 * one does not know.
 */
package com.ralleria.android.neutron.commons.ui.kids;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsBackbuttonBindingImpl;
import com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMONSKIDSBACKBUTTON = 1;

  private static final int LAYOUT_COMMONSKIDSPRIVACYBUTTON = 2;

  /**
   * Maps R.layout ids to local numbers 1 and 2; SparseIntArray.get returns 0 for a missing key,
   * which is why 0 is not used as a local number.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commons_kids_backbutton, LAYOUT_COMMONSKIDSBACKBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commons_kids_privacy_button, LAYOUT_COMMONSKIDSPRIVACYBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside this module the lookup gives 0, so the branch is skipped and null is
    // returned, leaving the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view from a known layout with no tag cannot be matched to a binding, so this fails
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONSKIDSBACKBUTTON: {
          // Example: a view inflated from commons_kids_backbutton tagged
          // "layout/commons_kids_backbutton_0" gets a CommonsKidsBackbuttonBindingImpl; the same
          // view with any other tag reaches the exception below.
          if ("layout/commons_kids_backbutton_0".equals(tag)) {
            return new CommonsKidsBackbuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commons_kids_backbutton is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSKIDSPRIVACYBUTTON: {
          if ("layout/commons_kids_privacy_button_0".equals(tag)) {
            return new CommonsKidsPrivacyButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for commons_kids_privacy_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here binds several root views, so after the tag check this returns null for
    // every input that does not throw.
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
    // Reverse of the tag check: a known tag string gives its R.layout id, while null or an unknown
    // tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so ids outside 0 to 8 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds four new mapper objects on every call, so callers that want to reuse them must keep
    // the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is only filled when first read, since Java initializes a
   * nested class on first use rather than with the outer one.
   */
  private static class InnerBrLookup {
    /**
     * Nine names under ids 0 to 8, in the same character-code order as BR but counted only over
     * the names these layouts use.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "dialogUiConfig");
      sKeys.put(3, "isTitleVisible");
      sKeys.put(4, "onBackPressed");
      sKeys.put(5, "onClick");
      sKeys.put(6, "title");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "visible");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Built lazily like InnerBrLookup; the keys are the same tag strings getDataBinder checks, so
     * a tag accepted there resolves to its layout here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/commons_kids_backbutton_0", R.layout.commons_kids_backbutton);
      sKeys.put("layout/commons_kids_privacy_button_0", R.layout.commons_kids_privacy_button);
    }
  }
}
