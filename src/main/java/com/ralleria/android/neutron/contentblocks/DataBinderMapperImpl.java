/*
 * Maps the layout resource ids and layout tag strings of sixteen layouts to their data-binding
 * classes, and maps binding-variable ids to their names. getDataBinder first turns a layout
 * resource id into a small local number from 1 to 16 through a sparse table. It then switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string, and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a resource id,
 * and convertBrIdToString reads a fixed id-to-name table. All tables are static, filled once in
 * class initializers and only read afterwards, and collectDependencies supplies the mappers of
 * other modules that the data-binding library also consults.
 */
package com.ralleria.android.neutron.contentblocks;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerActivityBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerAnimationButtonBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerContainerTileBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerDownloadRowBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerDownloadRowPlaceholderBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerEditorialRowBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerEmptyTileBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerFragmentBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerGameTileBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerNavBarStickyBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerOfflineOverlayBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerTitleBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoGameTileBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerVideoTileBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksContainerViewHeaderBindingImpl;
import com.ralleria.android.neutron.contentblocks.databinding.ContentblocksDownloadRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean "not a layout of this mapper". Each constant must be unique and positive and
   * must match exactly one case in the switch of getDataBinder.
   */
  private static final int LAYOUT_CONTENTBLOCKSCONTAINERACTIVITY = 1;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERANIMATIONBUTTON = 2;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERCONTAINERTILE = 3;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROW = 4;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROWPLACEHOLDER = 5;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINEREDITORIALROW = 6;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINEREMPTYTILE = 7;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERFRAGMENT = 8;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERGAMETILE = 9;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERNAVBARSTICKY = 10;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINEROFFLINEOVERLAY = 11;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERTITLE = 12;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERVIDEOGAMETILE = 13;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERVIDEOTILE = 14;

  private static final int LAYOUT_CONTENTBLOCKSCONTAINERVIEWHEADER = 15;

  private static final int LAYOUT_CONTENTBLOCKSDOWNLOADROWITEM = 16;

  /**
   * Keys are R.layout resource ids and values are the local constants above; 16 is only the
   * initial capacity and matches the sixteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Runs once at class initialization, before any getDataBinder call can read the table. Adding
    // a layout takes four matching edits: a constant, an entry here, a switch case, and a tag
    // entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_activity, LAYOUT_CONTENTBLOCKSCONTAINERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_animation_button, LAYOUT_CONTENTBLOCKSCONTAINERANIMATIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_container_tile, LAYOUT_CONTENTBLOCKSCONTAINERCONTAINERTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_download_row, LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_download_row_placeholder, LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROWPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_editorial_row, LAYOUT_CONTENTBLOCKSCONTAINEREDITORIALROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_empty_tile, LAYOUT_CONTENTBLOCKSCONTAINEREMPTYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_fragment, LAYOUT_CONTENTBLOCKSCONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_game_tile, LAYOUT_CONTENTBLOCKSCONTAINERGAMETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_nav_bar_sticky, LAYOUT_CONTENTBLOCKSCONTAINERNAVBARSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_offline_overlay, LAYOUT_CONTENTBLOCKSCONTAINEROFFLINEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_title, LAYOUT_CONTENTBLOCKSCONTAINERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_video_game_tile, LAYOUT_CONTENTBLOCKSCONTAINERVIDEOGAMETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_video_tile, LAYOUT_CONTENTBLOCKSCONTAINERVIDEOTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_container_view_header, LAYOUT_CONTENTBLOCKSCONTAINERVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentblocks_download_row_item, LAYOUT_CONTENTBLOCKSDOWNLOADROWITEM);
  }

  /**
   * Builds the binding for a single root view, throwing when the view belongs to a known layout
   * but carries a wrong or missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is absent from the table, such as a layout of another module, yields 0,
    // so the block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only for known layouts, so a view of an unknown layout may have no tag.
      // For a known layout, a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.contentblocks_container_title gives local number 12 and reaches its case
      // below. That case requires the tag to equal "layout/contentblocks_container_title_0"
      // exactly, and otherwise throws IllegalArgumentException with the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTBLOCKSCONTAINERACTIVITY: {
          // equals is called on the literal, so a tag that is not a String never matches and falls
          // through to the throw. Only the _0 suffix is accepted for this layout.
          if ("layout/contentblocks_container_activity_0".equals(tag)) {
            return new ContentblocksContainerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERANIMATIONBUTTON: {
          if ("layout/contentblocks_container_animation_button_0".equals(tag)) {
            return new ContentblocksContainerAnimationButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_animation_button is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERCONTAINERTILE: {
          if ("layout/contentblocks_container_container_tile_0".equals(tag)) {
            return new ContentblocksContainerContainerTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_container_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROW: {
          if ("layout/contentblocks_container_download_row_0".equals(tag)) {
            return new ContentblocksContainerDownloadRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_download_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERDOWNLOADROWPLACEHOLDER: {
          if ("layout/contentblocks_container_download_row_placeholder_0".equals(tag)) {
            return new ContentblocksContainerDownloadRowPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_download_row_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINEREDITORIALROW: {
          if ("layout/contentblocks_container_editorial_row_0".equals(tag)) {
            return new ContentblocksContainerEditorialRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_editorial_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINEREMPTYTILE: {
          if ("layout/contentblocks_container_empty_tile_0".equals(tag)) {
            return new ContentblocksContainerEmptyTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_empty_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERFRAGMENT: {
          if ("layout/contentblocks_container_fragment_0".equals(tag)) {
            return new ContentblocksContainerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERGAMETILE: {
          if ("layout/contentblocks_container_game_tile_0".equals(tag)) {
            return new ContentblocksContainerGameTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_game_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERNAVBARSTICKY: {
          if ("layout/contentblocks_container_nav_bar_sticky_0".equals(tag)) {
            return new ContentblocksContainerNavBarStickyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_nav_bar_sticky is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINEROFFLINEOVERLAY: {
          if ("layout/contentblocks_container_offline_overlay_0".equals(tag)) {
            return new ContentblocksContainerOfflineOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_offline_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERTITLE: {
          if ("layout/contentblocks_container_title_0".equals(tag)) {
            return new ContentblocksContainerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_title is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERVIDEOGAMETILE: {
          if ("layout/contentblocks_container_video_game_tile_0".equals(tag)) {
            return new ContentblocksContainerVideoGameTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_video_game_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERVIDEOTILE: {
          if ("layout/contentblocks_container_video_tile_0".equals(tag)) {
            return new ContentblocksContainerVideoTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_video_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSCONTAINERVIEWHEADER: {
          if ("layout/contentblocks_container_view_header_0".equals(tag)) {
            return new ContentblocksContainerViewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_container_view_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBLOCKSDOWNLOADROWITEM: {
          if ("layout/contentblocks_download_row_item_0".equals(tag)) {
            return new ContentblocksDownloadRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contentblocks_download_row_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // local number has a case that either returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views; it only looks at the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from reading past the end of
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag on the first view throws as in the single-view overload.
      // No case follows the check, so every path of this method ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back to the layout resource id that getDataBinder accepts, with 0
   * meaning no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // The null check avoids a NullPointerException when unboxing the Integer. Example:
    // "layout/contentblocks_container_title_0" gives R.layout.contentblocks_container_title, while
    // any string not among the sixteen keys gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 22, so null is the result for an
    // unknown id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, so that their layouts and variable ids
   * can be resolved alongside the ones here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine adds below. A new list is built on every call, and its
    // order is the order of the adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.android.neutron.bindableadapter.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.kids.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids are dense from 0 to 22 and are put in ascending order, giving the 23 entries sized
   * below. A nested holder class is initialized on first use of sKeys, so this table is filled
   * only when a name is first looked up.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 maps to "_all", the name the data-binding library uses for the id that stands for
      // every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "badgeIcon");
      sKeys.put(2, "badgeIconContentDescription");
      sKeys.put(3, "bound");
      sKeys.put(4, "color");
      sKeys.put(5, "contentDescription");
      sKeys.put(6, "description");
      sKeys.put(7, "dialogUiConfig");
      sKeys.put(8, "downloadProgress");
      sKeys.put(9, "freeBannerVisible");
      sKeys.put(10, "heightProvider");
      sKeys.put(11, "imageUrl");
      sKeys.put(12, "isTitleVisible");
      sKeys.put(13, "items");
      sKeys.put(14, "noPlaceholders");
      sKeys.put(15, "onBackPressed");
      sKeys.put(16, "onClick");
      sKeys.put(17, "progressVisible");
      sKeys.put(18, "title");
      sKeys.put(19, "videoGamePercentage");
      sKeys.put(20, "videoGameProgressVisible");
      sKeys.put(21, "viewModel");
      sKeys.put(22, "visible");
    }
  }

  /**
   * Each key is exactly a tag string that getDataBinder compares against, and each value is a key
   * of INTERNAL_LAYOUT_ID_LOOKUP. As a result, a resource id found here leads getDataBinder to the
   * matching case. Like InnerBrLookup, it is filled on first access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/contentblocks_container_activity_0", R.layout.contentblocks_container_activity);
      sKeys.put("layout/contentblocks_container_animation_button_0", R.layout.contentblocks_container_animation_button);
      sKeys.put("layout/contentblocks_container_container_tile_0", R.layout.contentblocks_container_container_tile);
      sKeys.put("layout/contentblocks_container_download_row_0", R.layout.contentblocks_container_download_row);
      sKeys.put("layout/contentblocks_container_download_row_placeholder_0", R.layout.contentblocks_container_download_row_placeholder);
      sKeys.put("layout/contentblocks_container_editorial_row_0", R.layout.contentblocks_container_editorial_row);
      sKeys.put("layout/contentblocks_container_empty_tile_0", R.layout.contentblocks_container_empty_tile);
      sKeys.put("layout/contentblocks_container_fragment_0", R.layout.contentblocks_container_fragment);
      sKeys.put("layout/contentblocks_container_game_tile_0", R.layout.contentblocks_container_game_tile);
      sKeys.put("layout/contentblocks_container_nav_bar_sticky_0", R.layout.contentblocks_container_nav_bar_sticky);
      sKeys.put("layout/contentblocks_container_offline_overlay_0", R.layout.contentblocks_container_offline_overlay);
      sKeys.put("layout/contentblocks_container_title_0", R.layout.contentblocks_container_title);
      sKeys.put("layout/contentblocks_container_video_game_tile_0", R.layout.contentblocks_container_video_game_tile);
      sKeys.put("layout/contentblocks_container_video_tile_0", R.layout.contentblocks_container_video_tile);
      sKeys.put("layout/contentblocks_container_view_header_0", R.layout.contentblocks_container_view_header);
      sKeys.put("layout/contentblocks_download_row_item_0", R.layout.contentblocks_download_row_item);
    }
  }
}
