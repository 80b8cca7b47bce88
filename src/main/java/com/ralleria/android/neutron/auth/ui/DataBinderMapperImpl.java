/*
 * Turns layout resource ids and root-view tags of this module into their generated binding
 * classes, and answers the reverse lookups. getDataBinder first maps a layout resource id to a
 * local constant from 1 to 11 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the expected tag string and builds the matching binding, or throws when the tag
 * differs. getLayoutId goes the other way, from a tag string to a layout resource id, and
 * convertBrIdToString turns a small int id into a property name. collectDependencies returns the
 * mappers of other modules that the data binding library consults alongside this one.
 */
package com.ralleria.android.neutron.auth.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthFailBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthRoadblockBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.MvpdProviderItemBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.MvpdViewAllItemBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.SearchProvidersNoResultsItemBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.SearchProvidersViewBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.SkuDetailsItemBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.SkuDetailsTextOnlyItemBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.SuccessfulAuthMessageBindingImpl;
import com.ralleria.android.neutron.auth.ui.databinding.WinbackSubscriptionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A result of
   * 0 must keep meaning that the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FRAGMENTAUTHFAIL = 1;

  private static final int LAYOUT_FRAGMENTAUTHPICKER = 2;

  private static final int LAYOUT_FRAGMENTAUTHROADBLOCK = 3;

  private static final int LAYOUT_MVPDPROVIDERITEM = 4;

  private static final int LAYOUT_MVPDVIEWALLITEM = 5;

  private static final int LAYOUT_SEARCHPROVIDERSNORESULTSITEM = 6;

  private static final int LAYOUT_SEARCHPROVIDERSVIEW = 7;

  private static final int LAYOUT_SKUDETAILSITEM = 8;

  private static final int LAYOUT_SKUDETAILSTEXTONLYITEM = 9;

  private static final int LAYOUT_SUCCESSFULAUTHMESSAGE = 10;

  private static final int LAYOUT_WINBACKSUBSCRIPTIONFRAGMENT = 11;

  /**
   * The initial capacity of 11 equals the number of layouts put into the array in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // The static block fills the array once, when the class is initialised, before any
    // getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_fail, LAYOUT_FRAGMENTAUTHFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_picker, LAYOUT_FRAGMENTAUTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_roadblock, LAYOUT_FRAGMENTAUTHROADBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvpd_provider_item, LAYOUT_MVPDPROVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mvpd_view_all_item, LAYOUT_MVPDVIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_providers_no_results_item, LAYOUT_SEARCHPROVIDERSNORESULTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_providers_view, LAYOUT_SEARCHPROVIDERSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sku_details_item, LAYOUT_SKUDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sku_details_text_only_item, LAYOUT_SKUDETAILSTEXTONLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.successful_auth_message, LAYOUT_SUCCESSFULAUTHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.winback_subscription_fragment, LAYOUT_WINBACKSUBSCRIPTIONFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_auth_picker yields 2, while a layout id from another module
    // yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the id is not one of these 11 layouts, control skips the switch and the method returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root view. A missing tag means the view was not
      // inflated from a bindable layout, so the method fails at once rather than building a
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAUTHFAIL: {
          // The tag must match exactly, including the trailing _0. A view from fragment_auth_fail
          // tagged "layout/fragment_auth_fail_0" gets a FragmentAuthFailBindingImpl. Any other tag
          // raises an IllegalArgumentException that shows the tag it received.
          if ("layout/fragment_auth_fail_0".equals(tag)) {
            return new FragmentAuthFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPICKER: {
          if ("layout/fragment_auth_picker_0".equals(tag)) {
            return new FragmentAuthPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHROADBLOCK: {
          if ("layout/fragment_auth_roadblock_0".equals(tag)) {
            return new FragmentAuthRoadblockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_roadblock is invalid. Received: " + tag);
        }
        case  LAYOUT_MVPDPROVIDERITEM: {
          if ("layout/mvpd_provider_item_0".equals(tag)) {
            return new MvpdProviderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvpd_provider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MVPDVIEWALLITEM: {
          if ("layout/mvpd_view_all_item_0".equals(tag)) {
            return new MvpdViewAllItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mvpd_view_all_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPROVIDERSNORESULTSITEM: {
          if ("layout/search_providers_no_results_item_0".equals(tag)) {
            return new SearchProvidersNoResultsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_providers_no_results_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHPROVIDERSVIEW: {
          if ("layout/search_providers_view_0".equals(tag)) {
            return new SearchProvidersViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_providers_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SKUDETAILSITEM: {
          if ("layout/sku_details_item_0".equals(tag)) {
            return new SkuDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sku_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKUDETAILSTEXTONLYITEM: {
          if ("layout/sku_details_text_only_item_0".equals(tag)) {
            return new SkuDetailsTextOnlyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sku_details_text_only_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUCCESSFULAUTHMESSAGE: {
          if ("layout/successful_auth_message_0".equals(tag)) {
            return new SuccessfulAuthMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for successful_auth_message is invalid. Received: " + tag);
        }
        case  LAYOUT_WINBACKSUBSCRIPTIONFRAGMENT: {
          if ("layout/winback_subscription_fragment_0".equals(tag)) {
            return new WinbackSubscriptionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for winback_subscription_fragment is invalid. Received: " + tag);
        }
      }
    }
    // This null is returned only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP. Every mapped
    // layout either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a mapped layout whose first view has a tag still ends at the
      // final return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/search_providers_view_0" gives R.layout.search_providers_view, and an
    // unknown tag gives null here. The null check then turns that into 0, which also prevents a
    // NullPointerException when the Integer is unboxed to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. So 5 gives "color", while 17 or any negative
    // id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below. Each add creates a fresh mapper
    // instance on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.customerservice.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.search.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup tables sit in nested classes, so a table is built only when its class is first
   * used. InnerBrLookup is filled on the first convertBrIdToString call, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 17 covers the keys 0 through 16 put into the array below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // These keys run from 0 to 16 over 17 names. convertBrIdToString returns a name only for
      // those keys.
      sKeys.put(0, "_all");
      sKeys.put(1, "authFlowViewModel");
      sKeys.put(2, "authPickerTextsViewModel");
      sKeys.put(3, "authPickerViewModel");
      sKeys.put(4, "authSeparatorViewModel");
      sKeys.put(5, "color");
      sKeys.put(6, "dialogUiConfig");
      sKeys.put(7, "errorViewModel");
      sKeys.put(8, "inAppPurchaseViewModel");
      sKeys.put(9, "isTitleVisible");
      sKeys.put(10, "mvpdLoginViewModel");
      sKeys.put(11, "onBackPressed");
      sKeys.put(12, "searchModuleTitle");
      sKeys.put(13, "textOnlyViewModel");
      sKeys.put(14, "title");
      sKeys.put(15, "topMvpdViewModel");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * InnerLayoutIdLookup is initialised on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Its keys are the same tag strings that getDataBinder compares against. For each of the 11
     * layouts, getLayoutId(tag) returns a resource id that INTERNAL_LAYOUT_ID_LOOKUP maps back to
     * a local constant. A layout added to one table therefore needs adding to the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_auth_fail_0", R.layout.fragment_auth_fail);
      sKeys.put("layout/fragment_auth_picker_0", R.layout.fragment_auth_picker);
      sKeys.put("layout/fragment_auth_roadblock_0", R.layout.fragment_auth_roadblock);
      sKeys.put("layout/mvpd_provider_item_0", R.layout.mvpd_provider_item);
      sKeys.put("layout/mvpd_view_all_item_0", R.layout.mvpd_view_all_item);
      sKeys.put("layout/search_providers_no_results_item_0", R.layout.search_providers_no_results_item);
      sKeys.put("layout/search_providers_view_0", R.layout.search_providers_view);
      sKeys.put("layout/sku_details_item_0", R.layout.sku_details_item);
      sKeys.put("layout/sku_details_text_only_item_0", R.layout.sku_details_text_only_item);
      sKeys.put("layout/successful_auth_message_0", R.layout.successful_auth_message);
      sKeys.put("layout/winback_subscription_fragment_0", R.layout.winback_subscription_fragment);
    }
  }
}
