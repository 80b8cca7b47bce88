/*
 * Connects this module's layouts to their binding classes for androidx data binding. getDataBinder
 * turns a layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * reads the root view's tag to choose the concrete binding class, with a separate class for the
 * sw600dp variant. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns a local property id into its name. Layouts that are not listed give
 * null or 0, and collectDependencies lists the library mappers whose layouts this module also
 * uses.
 */
package com.ralleria.android.neutron.userprofiles;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesButtonFragmentBindingImpl;
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesItemBindingImpl;
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesSelectorActivityBindingImpl;
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesSelectorFragmentBindingImpl;
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesSelectorFragmentBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_USERPROFILESBUTTONFRAGMENT = 1;

  private static final int LAYOUT_USERPROFILESITEM = 2;

  private static final int LAYOUT_USERPROFILESSELECTORACTIVITY = 3;

  private static final int LAYOUT_USERPROFILESSELECTORFRAGMENT = 4;

  /**
   * Initial capacity 4 matches the four layouts put below; one layout id covers both of its folder
   * variants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profiles_button_fragment, LAYOUT_USERPROFILESBUTTONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profiles_item, LAYOUT_USERPROFILESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profiles_selector_activity, LAYOUT_USERPROFILESSELECTORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profiles_selector_fragment, LAYOUT_USERPROFILESSELECTORFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.user_profiles_item reads back as 2, so control reaches that case; an
    // unlisted layout id reads as 0, fails the test below, and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file was inflated, so a view without a tag cannot be matched
      // and fails at once instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag of its layout and throws IllegalArgumentException
      // with the received tag otherwise. For example, a view tagged for user_profiles_item that is
      // passed with the button fragment's layout id is rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_USERPROFILESBUTTONFRAGMENT: {
          if("layout/user_profiles_button_fragment_0".equals(tag)) {
            return new UserProfilesButtonFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profiles_button_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILESITEM: {
          if("layout/user_profiles_item_0".equals(tag)) {
            return new UserProfilesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profiles_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILESSELECTORACTIVITY: {
          if("layout/user_profiles_selector_activity_0".equals(tag)) {
            return new UserProfilesSelectorActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profiles_selector_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILESSELECTORFRAGMENT: {
          if("layout/user_profiles_selector_fragment_0".equals(tag)) {
            return new UserProfilesSelectorFragmentBindingImpl(component, view);
          }
          // The same layout id has two tags, the default folder and the sw600dp folder. The tag
          // alone decides which of the two binding classes is built, so both are checked before
          // throwing.
          if("layout-sw600dp/user_profiles_selector_fragment_0".equals(tag)) {
            return new UserProfilesSelectorFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profiles_selector_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because every matched case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so a listed layout with a tagged first
      // view still falls through and returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 up front; HashMap would accept a null key, but there is no entry for
    // it.
    if (tag == null) {
      return 0;
    }
    // Both the default and the sw600dp tags give the same resource id, so the two variants cannot
    // be told apart from the result.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The ids here are this mapper's own 0 to 8 keys; an id with no entry returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six mappers added below; each call builds new mapper objects and a
    // new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes keep these tables from being built until first use, because a class's
   * static block runs only when the class is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "dialogUiConfig");
      sKeys.put(3, "errorViewModel");
      sKeys.put(4, "isTitleVisible");
      sKeys.put(5, "onBackPressed");
      sKeys.put(6, "profileItem");
      sKeys.put(7, "title");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Capacity 5 covers the five tags; two of them share one resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/user_profiles_button_fragment_0", R.layout.user_profiles_button_fragment);
      sKeys.put("layout/user_profiles_item_0", R.layout.user_profiles_item);
      sKeys.put("layout/user_profiles_selector_activity_0", R.layout.user_profiles_selector_activity);
      sKeys.put("layout/user_profiles_selector_fragment_0", R.layout.user_profiles_selector_fragment);
      sKeys.put("layout-sw600dp/user_profiles_selector_fragment_0", R.layout.user_profiles_selector_fragment);
    }
  }
}
