/*
 * Serves data binding lookups for this module and names the mappers it depends on. Both
 * getDataBinder overloads consult INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId consults
 * InnerLayoutIdLookup, and convertBrIdToString consults InnerBrLookup. The two layout tables are
 * empty, so layout requests find no binding here and are served by the mappers that
 * collectDependencies returns. The static tables are filled once when their classes load and are
 * only read afterwards.
 */
package com.ralleria.android.neutron.settings.grownups.commons;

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
 * Maps layout ids and tags to bindings for this module. No layouts are registered in its own
 * lookups, so its getDataBinder methods always return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, and no layout id maps to a positive value
   * here, so 0 means the layout is not handled by this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The lookup is empty, so this yields 0 and the tag check below never runs.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive localized id would need a tagged view, and a missing tag on such a view
    // throws instead of returning a binding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. views[0] is the view whose tag would be checked.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // An exact, case-sensitive HashMap match on the whole tag. With the table empty, every
    // non-null tag returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Returns a new list with new mapper instances on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * The same numbering as this module's BR.
   */
  private static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 73, so the initial capacity of 74 holds them all. For
     * example, convertBrIdToString(62) returns "title", and 74 returns null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(74);

    static {
      // Names are listed in alphabetical order with consecutive ids, and id 0 maps to _all, the
      // data binding id for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptViewModel");
      sKeys.put(2, "accountDetailsSectionViewModel");
      sKeys.put(3, "accountDetailsViewModel");
      sKeys.put(4, "action");
      sKeys.put(5, "actionSound");
      sKeys.put(6, "authFlowViewModel");
      sKeys.put(7, "authPickerTextsViewModel");
      sKeys.put(8, "authPickerViewModel");
      sKeys.put(9, "authSeparatorViewModel");
      sKeys.put(10, "background");
      sKeys.put(11, "badgeIcon");
      sKeys.put(12, "badgeIconContentDescription");
      sKeys.put(13, "bound");
      sKeys.put(14, "buttonLabel");
      sKeys.put(15, "clickAction");
      sKeys.put(16, "color");
      sKeys.put(17, "contentDescription");
      sKeys.put(18, "contentRatingViewModel");
      sKeys.put(19, "contentViewModel");
      sKeys.put(20, "description");
      sKeys.put(21, "dialogUiConfig");
      sKeys.put(22, "documentsViewModel");
      sKeys.put(23, "downloadProgress");
      sKeys.put(24, "downloadSectionViewModel");
      sKeys.put(25, "errorViewModel");
      sKeys.put(26, "foreground");
      sKeys.put(27, "freeBannerVisible");
      sKeys.put(28, "heightProvider");
      sKeys.put(29, "icon");
      sKeys.put(30, "iconHeight");
      sKeys.put(31, "iconWidth");
      sKeys.put(32, "imageUrl");
      sKeys.put(33, "inAppPurchaseViewModel");
      sKeys.put(34, "isTitleVisible");
      sKeys.put(35, "items");
      sKeys.put(36, "keyboardViewModel");
      sKeys.put(37, "label");
      sKeys.put(38, "legalViewModelAdapter");
      sKeys.put(39, "lowerVideoControlsViewModel");
      sKeys.put(40, "menuViewModel");
      sKeys.put(41, "mvpdLoginViewModel");
      sKeys.put(42, "navigationViewModel");
      sKeys.put(43, "noPlaceholders");
      sKeys.put(44, "onBackPressed");
      sKeys.put(45, "onClick");
      sKeys.put(46, "overlayViewModel");
      sKeys.put(47, "policyTitlesViewModel");
      sKeys.put(48, "profileItem");
      sKeys.put(49, "progressVisible");
      sKeys.put(50, "providerSectionViewModel");
      sKeys.put(51, "reviewUpdatesViewModel");
      sKeys.put(52, "searchModuleTitle");
      sKeys.put(53, "selected");
      sKeys.put(54, "separatorVisible");
      sKeys.put(55, "subscriptionViewModel");
      sKeys.put(56, "successViewModel");
      sKeys.put(57, "successfulAuthMessageViewModel");
      sKeys.put(58, "successfulSignInSubscribeDisplaySignal");
      sKeys.put(59, "successfulSubscribeDisplaySignal");
      sKeys.put(60, "successfulSubscribeViewModelBindingId");
      sKeys.put(61, "textOnlyViewModel");
      sKeys.put(62, "title");
      sKeys.put(63, "toastDisplaySignal");
      sKeys.put(64, "toastViewModel");
      sKeys.put(65, "toastViewModelBindingId");
      sKeys.put(66, "topMvpdViewModel");
      sKeys.put(67, "versionViewModel");
      sKeys.put(68, "videoGamePercentage");
      sKeys.put(69, "videoGameProgressVisible");
      sKeys.put(70, "viewModel");
      sKeys.put(71, "viewModelAdapter");
      sKeys.put(72, "visible");
      // 73 is the highest id. Any larger or negative id gets null from convertBrIdToString.
      sKeys.put(73, "visibleOrGone");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty with an initial capacity of 0, so getLayoutId returns 0 for every tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
