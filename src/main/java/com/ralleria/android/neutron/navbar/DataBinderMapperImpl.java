/*
 * Maps the navbar layouts to their binding classes for the androidx data-binding runtime. A layout
 * resource id is turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP, and the root view's
 * tag then picks the concrete binding, so the navbar layout yields a different class for its
 * sw600dp variant. getLayoutId goes from tag back to resource id, convertBrIdToString names
 * variables from a local id table, and other layouts are left to the mappers from
 * collectDependencies.
 */
package com.ralleria.android.neutron.navbar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.navbar.databinding.NavbarBindingImpl;
import com.ralleria.android.neutron.navbar.databinding.NavbarBindingSw600dpImpl;
import com.ralleria.android.neutron.navbar.databinding.NavbarButtonBindingImpl;
import com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBindingImpl;
import com.ralleria.android.neutron.navbar.databinding.NavbarPropertyItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so a
   * result of 0 can only mean the layout id is not in this mapper's table.
   */
  private static final int LAYOUT_NAVBAR = 1;

  private static final int LAYOUT_NAVBARBUTTON = 2;

  private static final int LAYOUT_NAVBARGROWNUPSBUTTON = 3;

  private static final int LAYOUT_NAVBARPROPERTYITEM = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navbar, LAYOUT_NAVBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navbar_button, LAYOUT_NAVBARBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navbar_grownups_button, LAYOUT_NAVBARGROWNUPSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navbar_property_item, LAYOUT_NAVBARPROPERTYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id missing from the table gives 0, fails the check below and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout folder and file, and without it the variant can't be told apart,
      // so a missing tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NAVBAR: {
          // The navbar layout has two variants: tag layout-sw600dp/navbar_0 gets
          // NavbarBindingSw600dpImpl and layout/navbar_0 gets NavbarBindingImpl, both under the
          // single R.layout.navbar id.
          if ("layout-sw600dp/navbar_0".equals(tag)) {
            return new NavbarBindingSw600dpImpl(component, view);
          }
          if ("layout/navbar_0".equals(tag)) {
            return new NavbarBindingImpl(component, view);
          }
          // A known layout id whose tag matches none of its variants throws, so a view paired with
          // the wrong layout id is never bound silently.
          throw new IllegalArgumentException("The tag for navbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVBARBUTTON: {
          if ("layout/navbar_button_0".equals(tag)) {
            return new NavbarButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navbar_button is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVBARGROWNUPSBUTTON: {
          if ("layout/navbar_grownups_button_0".equals(tag)) {
            return new NavbarGrownupsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navbar_grownups_button is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVBARPROPERTYITEM: {
          if ("layout/navbar_property_item_0".equals(tag)) {
            return new NavbarPropertyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navbar_property_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts is handled as a multi-root binding, so after these checks the
    // method returns null for every input and throws only when a known layout's first view has no
    // tag.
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
    // Both layout-sw600dp/navbar_0 and layout/navbar_0 map to R.layout.navbar, so this lookup is
    // many-to-one and can't recover the variant; a tag not in the map gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This uses the local numbering in InnerBrLookup, not BR: 16 gives viewModel here though
    // BR.viewModel is 70, and any id outside 0 to 17 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added, and each call builds new instances of
    // all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.agegate.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.agegate.ui.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.kids.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "actionSound");
      sKeys.put(3, "background");
      sKeys.put(4, "color");
      sKeys.put(5, "dialogUiConfig");
      sKeys.put(6, "heightProvider");
      sKeys.put(7, "icon");
      sKeys.put(8, "iconHeight");
      sKeys.put(9, "iconWidth");
      sKeys.put(10, "isTitleVisible");
      sKeys.put(11, "keyboardViewModel");
      sKeys.put(12, "label");
      sKeys.put(13, "onBackPressed");
      sKeys.put(14, "onClick");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
      sKeys.put(17, "visible");
    }
  }

  /**
   * There is one entry per tag that getDataBinder accepts, so a new layout or variant needs its
   * tag added both here and in that switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout-sw600dp/navbar_0", com.ralleria.android.neutron.navbar.R.layout.navbar);
      sKeys.put("layout/navbar_0", com.ralleria.android.neutron.navbar.R.layout.navbar);
      sKeys.put("layout/navbar_button_0", com.ralleria.android.neutron.navbar.R.layout.navbar_button);
      sKeys.put("layout/navbar_grownups_button_0", com.ralleria.android.neutron.navbar.R.layout.navbar_grownups_button);
      sKeys.put("layout/navbar_property_item_0", com.ralleria.android.neutron.navbar.R.layout.navbar_property_item);
    }
  }
}
