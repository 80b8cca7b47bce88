/*
 * Turns an inflated layout id plus its root view's tag into the binding class for five of this
 * module's layouts, and answers the reverse lookups (tag to layout id, BR id to variable name).
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number, then checks the tag and constructs the binding. collectDependencies returns other
 * modules' mappers, so lookups for their layouts and variables can reach them.
 */
package com.ralleria.android.neutron.kids.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.kids.app.databinding.ItemRelatedBindingImpl;
import com.ralleria.android.neutron.kids.app.databinding.LowerVideoControlsBindingImpl;
import com.ralleria.android.neutron.kids.app.databinding.RelatedTrayBindingImpl;
import com.ralleria.android.neutron.kids.app.databinding.UpperVideoControlsBindingImpl;
import com.ralleria.android.neutron.kids.app.databinding.VideoMediaControlsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper: its video controls and related tray. It is asked before the library
 * mappers, so where an app layout takes a library layout's name (video_media_controls,
 * item_related) the app's binding is the one made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * as "not one of this module's layouts".
   */
  private static final int LAYOUT_ITEMRELATED = 1;

  private static final int LAYOUT_LOWERVIDEOCONTROLS = 2;

  private static final int LAYOUT_RELATEDTRAY = 3;

  private static final int LAYOUT_UPPERVIDEOCONTROLS = 4;

  private static final int LAYOUT_VIDEOMEDIACONTROLS = 5;

  /**
   * Keyed by R.layout id and filled once in the static block below, before any lookup can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related, LAYOUT_ITEMRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lower_video_controls, LAYOUT_LOWERVIDEOCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.related_tray, LAYOUT_RELATEDTRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upper_video_controls, LAYOUT_UPPERVIDEOCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_media_controls, LAYOUT_VIDEOMEDIACONTROLS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the if is skipped and
    // null is returned, leaving another mapper to answer. Every known id has a case below, so null
    // here means only an unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout it was inflated from. A root with no tag cannot be
      // matched, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRELATED: {
          // A known layout id paired with a different tag throws rather than binding views that
          // belong to another layout; the same check follows in each case.
          if ("layout/item_related_0".equals(tag)) {
            return new ItemRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related is invalid. Received: " + tag);
        }
        case  LAYOUT_LOWERVIDEOCONTROLS: {
          if ("layout/lower_video_controls_0".equals(tag)) {
            return new LowerVideoControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lower_video_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDTRAY: {
          // related_tray is a merge layout: its one root view comes in as a one-element array.
          if ("layout/related_tray_0".equals(tag)) {
            return new RelatedTrayBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for related_tray is invalid. Received: " + tag);
        }
        case  LAYOUT_UPPERVIDEOCONTROLS: {
          if ("layout/upper_video_controls_0".equals(tag)) {
            return new UpperVideoControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upper_video_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOMEDIACONTROLS: {
          if ("layout/video_media_controls_0".equals(tag)) {
            return new VideoMediaControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_media_controls is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so nothing is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only related_tray has a multi-root path. The other known layouts find no case and fall
      // through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_RELATEDTRAY: {
          if ("layout/related_tray_0".equals(tag)) {
            return new RelatedTrayBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for related_tray is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id that is not in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The mappers of the modules whose layouts and view models these bindings use. The library
   * module's own mapper stays out of the build (build/exclude.txt, part kids).
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.playplex.databinding.recyclerview.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.player.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.related.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so its map is built the first time getLayoutId runs rather than when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so the two must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_related_0", R.layout.item_related);
      sKeys.put("layout/lower_video_controls_0", R.layout.lower_video_controls);
      sKeys.put("layout/related_tray_0", R.layout.related_tray);
      sKeys.put("layout/upper_video_controls_0", R.layout.upper_video_controls);
      sKeys.put("layout/video_media_controls_0", R.layout.video_media_controls);
    }
  }

  /**
   * The variables these bindings take, under the app's BR ids (the numbering of player's BR).
   */
  private static class InnerBrLookup {
    /**
     * These ids must match the ids the bindings accept in setVariable, for example 70 and 18 in
     * UpperVideoControlsBindingImpl.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the only field id that the bindings' onFieldChange treats as a LiveData
      // value change.
      sKeys.put(0, "_all");
      sKeys.put(18, "contentRatingViewModel");
      sKeys.put(35, "items");
      sKeys.put(39, "lowerVideoControlsViewModel");
      sKeys.put(53, "selected");
      sKeys.put(70, "viewModel");
      sKeys.put(72, "visible");
    }
  }
}
