/*
 * Tells the androidx data-binding runtime which binding class to build for this module's three
 * layouts. getDataBinder turns a layout resource id into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks a class by the root view's tag, which separates the
 * sw600dp variant from the default one. getLayoutId works the other way, from a tag to a resource
 * id, and convertBrIdToString maps binding ids to variable names. collectDependencies returns the
 * mappers of five other libraries whose layouts and variables this module relies on.
 */
package com.ralleria.android.neutron.privacy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingImpl;
import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuBindingSw600dpImpl;
import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuContentBindingImpl;
import com.ralleria.android.neutron.privacy.databinding.SectionButtonBindingImpl;
import com.ralleria.android.neutron.privacy.databinding.SectionButtonBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPRIVACYMENU = 1;

  private static final int LAYOUT_FRAGMENTPRIVACYMENUCONTENT = 2;

  private static final int LAYOUT_SECTIONBUTTON = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local codes start at 1 and 0 means the
   * layout is not one of these three.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_menu, LAYOUT_FRAGMENTPRIVACYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_menu_content, LAYOUT_FRAGMENTPRIVACYMENUCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_button, LAYOUT_SECTIONBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module yields 0, skips the switch and reaches the null
    // return, meaning this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      // The tag is needed to pick a variant, so a missing tag on one of these layouts is an error
      // rather than a fallback to the default class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPRIVACYMENU: {
          // The sw600dp tag is checked first: "layout-sw600dp/fragment_privacy_menu_0" yields
          // FragmentPrivacyMenuBindingSw600dpImpl, and "layout/fragment_privacy_menu_0" yields
          // FragmentPrivacyMenuBindingImpl.
          if ("layout-sw600dp/fragment_privacy_menu_0".equals(tag)) {
            return new FragmentPrivacyMenuBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_privacy_menu_0".equals(tag)) {
            return new FragmentPrivacyMenuBindingImpl(component, view);
          }
          // A known layout with an unmatched tag throws instead of returning null, so it cannot
          // pass silently to another mapper.
          throw new IllegalArgumentException("The tag for fragment_privacy_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYMENUCONTENT: {
          // This layout has only the default variant, so a sw600dp tag here throws.
          if ("layout/fragment_privacy_menu_content_0".equals(tag)) {
            return new FragmentPrivacyMenuContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_menu_content is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONBUTTON: {
          if ("layout-sw600dp/section_button_0".equals(tag)) {
            return new SectionButtonBindingSw600dpImpl(component, view);
          }
          if ("layout/section_button_0".equals(tag)) {
            return new SectionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a multi-root binding, so there are no cases, and a known
      // layout with a tag still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same as an unknown tag and the value that means no layout.
    if (tag == null) {
      return 0;
    }
    // Both variant tags map to one resource id: "layout-sw600dp/section_button_0" and
    // "layout/section_button_0" both give R.layout.section_button.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 16 are present, and any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Five tag keys: two each for fragment_privacy_menu and section_button, which have two
     * variants, and one for fragment_privacy_menu_content.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout-sw600dp/fragment_privacy_menu_0", com.ralleria.android.neutron.privacy.R.layout.fragment_privacy_menu);
      sKeys.put("layout/fragment_privacy_menu_0", com.ralleria.android.neutron.privacy.R.layout.fragment_privacy_menu);
      sKeys.put("layout/fragment_privacy_menu_content_0", com.ralleria.android.neutron.privacy.R.layout.fragment_privacy_menu_content);
      sKeys.put("layout-sw600dp/section_button_0", com.ralleria.android.neutron.privacy.R.layout.section_button);
      sKeys.put("layout/section_button_0", com.ralleria.android.neutron.privacy.R.layout.section_button);
    }
  }

  private static class InnerBrLookup {
    /**
     * 17 names with ids 0 to 16, listed alphabetically; this numbering is separate from the BR
     * class's.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonLabel");
      sKeys.put(2, "clickAction");
      sKeys.put(3, "color");
      sKeys.put(4, "contentViewModel");
      sKeys.put(5, "dialogUiConfig");
      sKeys.put(6, "foreground");
      sKeys.put(7, "isTitleVisible");
      sKeys.put(8, "label");
      sKeys.put(9, "menuViewModel");
      sKeys.put(10, "navigationViewModel");
      sKeys.put(11, "onBackPressed");
      sKeys.put(12, "policyTitlesViewModel");
      sKeys.put(13, "separatorVisible");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "visibleOrGone");
    }
  }
}
