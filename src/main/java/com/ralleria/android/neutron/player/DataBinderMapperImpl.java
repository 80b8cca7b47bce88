/*
 * Maps this package's eight video-player layouts to their binding classes, so the data-binding
 * runtime can build a binding for an inflated view. A layout resource id is first turned into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the expected "layout/<name>_0" string before the matching BindingImpl is constructed. Resource
 * ids not in the table return null, telling the caller this mapper does not handle them.
 * getLayoutId goes from tag back to resource id, convertBrIdToString names property ids, and
 * collectDependencies lists the mappers of the libraries these layouts rely on.
 */
package com.ralleria.android.neutron.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.player.databinding.ActivityVideoBindingImpl;
import com.ralleria.android.neutron.player.databinding.AdMediaControlsBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoErrorSlateBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoLoadingPanelBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoLowerMediaControlsBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoMediaControlsBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoPlayerBindingImpl;
import com.ralleria.android.neutron.player.databinding.VideoUpperMediaControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not one of these layouts" in the checks below.
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 1;

  private static final int LAYOUT_ADMEDIACONTROLS = 2;

  private static final int LAYOUT_VIDEOERRORSLATE = 3;

  private static final int LAYOUT_VIDEOLOADINGPANEL = 4;

  private static final int LAYOUT_VIDEOLOWERMEDIACONTROLS = 5;

  private static final int LAYOUT_VIDEOMEDIACONTROLS = 6;

  private static final int LAYOUT_VIDEOPLAYER = 7;

  private static final int LAYOUT_VIDEOUPPERMEDIACONTROLS = 8;

  /**
   * The table is keyed by R.layout resource id, with the LAYOUT_ constants as values. It is filled
   * once in the static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_media_controls, LAYOUT_ADMEDIACONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_error_slate, LAYOUT_VIDEOERRORSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_loading_panel, LAYOUT_VIDEOLOADINGPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_lower_media_controls, LAYOUT_VIDEOLOWERMEDIACONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_media_controls, LAYOUT_VIDEOMEDIACONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_player, LAYOUT_VIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_upper_media_controls, LAYOUT_VIDEOUPPERMEDIACONTROLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent from the table, get returns 0, the
    // branch is skipped and null is returned without the tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated, and a view with no tag cannot be
      // matched, so it is rejected with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEO: {
          // Each layout here has only the _0 variant, so any other tag on a recognized layout
          // throws IllegalArgumentException rather than returning null.
          if("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMEDIACONTROLS: {
          if("layout/ad_media_controls_0".equals(tag)) {
            return new AdMediaControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_media_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOERRORSLATE: {
          if("layout/video_error_slate_0".equals(tag)) {
            // The VideoErrorSlateBindingImpl constructor takes an array of root views, so the
            // single view is wrapped. This is also the only layout the array overload below
            // accepts.
            return new VideoErrorSlateBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for video_error_slate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLOADINGPANEL: {
          if("layout/video_loading_panel_0".equals(tag)) {
            return new VideoLoadingPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_loading_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOLOWERMEDIACONTROLS: {
          if("layout/video_lower_media_controls_0".equals(tag)) {
            return new VideoLowerMediaControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_lower_media_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOMEDIACONTROLS: {
          if("layout/video_media_controls_0".equals(tag)) {
            return new VideoMediaControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_media_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYER: {
          if("layout/video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOUPPERMEDIACONTROLS: {
          if("layout/video_upper_media_controls_0".equals(tag)) {
            return new VideoUpperMediaControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_upper_media_controls is invalid. Received: " + tag);
        }
      }
    }
    // Control reaches this point only for layout ids missing from the table, because every known
    // id either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, and the tag is then read only from the
    // first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only video_error_slate has a case, so any other known layout falls out of the switch and
      // returns null instead of throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_VIDEOERRORSLATE: {
          if("layout/video_error_slate_0".equals(tag)) {
            return new VideoErrorSlateBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for video_error_slate is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "unknown" result for both a null tag and a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/video_player_0" returns R.layout.video_player, while
    // "layout/video_player_1" is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry return null. The keys are this mapper's own numbering: 1 maps to "color"
    // even though BR.color is 16.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below. Every call builds new mapper
    // instances and keeps them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.player.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Holding it in a
     * nested class means the map is built only when getLayoutId first touches it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/ad_media_controls_0", R.layout.ad_media_controls);
      sKeys.put("layout/video_error_slate_0", R.layout.video_error_slate);
      sKeys.put("layout/video_loading_panel_0", R.layout.video_loading_panel);
      sKeys.put("layout/video_lower_media_controls_0", R.layout.video_lower_media_controls);
      sKeys.put("layout/video_media_controls_0", R.layout.video_media_controls);
      sKeys.put("layout/video_player_0", R.layout.video_player);
      sKeys.put("layout/video_upper_media_controls_0", R.layout.video_upper_media_controls);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds eleven entries, keys 0 through 10, in character-code order of the names. Key 0 is
     * reserved for _all, as in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "color");
      sKeys.put(2, "contentRatingViewModel");
      sKeys.put(3, "dialogUiConfig");
      sKeys.put(4, "isTitleVisible");
      sKeys.put(5, "onBackPressed");
      sKeys.put(6, "title");
      sKeys.put(7, "toastDisplaySignal");
      sKeys.put(8, "toastViewModel");
      sKeys.put(9, "toastViewModelBindingId");
      sKeys.put(10, "viewModel");
    }
  }
}
