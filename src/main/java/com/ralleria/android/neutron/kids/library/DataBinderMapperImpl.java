/*
 * Maps layout resource ids and root-view tags to concrete binding classes for the home layout, and
 * answers lookups from tag strings to layout ids and from binding-variable ids to names.
 * getDataBinder first turns the resource id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the implementation from the root view's tag, so the
 * sw600dp variant of the layout gets its own binding class. getLayoutId and convertBrIdToString
 * read static tables held in nested classes. collectDependencies returns mappers from other
 * modules so that layouts this mapper does not know can be resolved by them.
 */
package com.ralleria.android.neutron.kids.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.library.databinding.ActivityHomeBindingImpl;
import com.ralleria.android.neutron.kids.library.databinding.ActivityHomeBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  /**
   * Translates an R.layout id to a local constant; sized for its single entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_home maps to 1 and enters the switch; any other layout id yields
    // 0, skips the block and returns null so another mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file variant and root index; without it the variants
      // cannot be told apart, hence the exception rather than a guess.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Both tags belong to activity_home, but each variant gets its own implementation class
          // because the two layout files may hold different views.
          if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // A known layout whose tag matches neither variant is reported as an error instead of
          // returning null, so a mismatched layout does not go silently unbound.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is only read when it
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; if it has none, the call fails here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers test one value.
    if (tag == null) {
      return 0;
    }
    // Both tag variants resolve to the same id, e.g. "layout-sw600dp/activity_home_0" returns
    // R.layout.activity_home; an unknown tag gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside the table, e.g. 73 or -1.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 40 matches the 40 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(40);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.profiles.repository.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.account.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.agegate.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.agegate.ui.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.animationbuttons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.ui.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bala.ui.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.kids.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.contentblocks.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.core.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.core.ui.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.customerservice.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.dialog.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.game.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.grownups.contentblocks.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.navbar.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.onboarding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.parentgate.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.pav.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.player.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.player.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.prefetch.content.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.privacy.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.promoted.overlay.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.related.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.search.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.search.content.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.grownups.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.grownups.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.update.overlay.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.userprofiles.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class means it is built on the first getLayoutId call, not when
   * the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tag strings and values are R.layout ids; several tags may share one id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
    }
  }

  private static class InnerBrLookup {
    /**
     * Index is the binding-variable id and value its name; ids run 0 to 72 without gaps, exactly
     * filling the capacity of 73.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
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
      sKeys.put(39, "menuViewModel");
      sKeys.put(40, "mvpdLoginViewModel");
      sKeys.put(41, "navigationViewModel");
      sKeys.put(42, "noPlaceholders");
      sKeys.put(43, "onBackPressed");
      sKeys.put(44, "onClick");
      sKeys.put(45, "overlayViewModel");
      sKeys.put(46, "policyTitlesViewModel");
      sKeys.put(47, "profileItem");
      sKeys.put(48, "progressVisible");
      sKeys.put(49, "providerSectionViewModel");
      sKeys.put(50, "reviewUpdatesViewModel");
      sKeys.put(51, "searchModuleTitle");
      sKeys.put(52, "selected");
      sKeys.put(53, "separatorVisible");
      sKeys.put(54, "subscriptionViewModel");
      sKeys.put(55, "successViewModel");
      sKeys.put(56, "successfulAuthMessageViewModel");
      sKeys.put(57, "successfulSignInSubscribeDisplaySignal");
      sKeys.put(58, "successfulSubscribeDisplaySignal");
      sKeys.put(59, "successfulSubscribeViewModelBindingId");
      sKeys.put(60, "textOnlyViewModel");
      sKeys.put(61, "title");
      sKeys.put(62, "toastDisplaySignal");
      sKeys.put(63, "toastViewModel");
      sKeys.put(64, "toastViewModelBindingId");
      sKeys.put(65, "topMvpdViewModel");
      sKeys.put(66, "versionViewModel");
      sKeys.put(67, "videoGamePercentage");
      sKeys.put(68, "videoGameProgressVisible");
      sKeys.put(69, "viewModel");
      sKeys.put(70, "viewModelAdapter");
      sKeys.put(71, "visible");
      sKeys.put(72, "visibleOrGone");
    }
  }
}
