/*
 * Turns an inflated layout and its root tag into the right generated binding for the seven layouts
 * of this module. getDataBinder first maps the Android layout resource id to a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the binding. getLayoutId and convertBrIdToString answer
 * reverse lookups from the two nested tables. collectDependencies lists the mappers of other
 * modules whose layouts and ids this module also depends on.
 */
package com.ralleria.android.neutron.settings.grownups;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.settings.grownups.databinding.AccountDetailsProviderSectionBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.ButtonCellularDataBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.DownloadsSectionBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.FragmentSettingsGrownupsBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.LegalSectionBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.ProviderSectionBindingImpl;
import com.ralleria.android.neutron.settings.grownups.databinding.ServiceSupportSectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each local layout constant starts at 1 because SparseIntArray.get returns 0 for a missing key,
 * so 0 can mean "not one of ours".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACCOUNTDETAILSPROVIDERSECTION = 1;

  private static final int LAYOUT_BUTTONCELLULARDATA = 2;

  private static final int LAYOUT_DOWNLOADSSECTION = 3;

  private static final int LAYOUT_FRAGMENTSETTINGSGROWNUPS = 4;

  private static final int LAYOUT_LEGALSECTION = 5;

  private static final int LAYOUT_PROVIDERSECTION = 6;

  private static final int LAYOUT_SERVICESUPPORTSECTION = 7;

  /**
   * Resource id to local number; sized for the seven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_details_provider_section, LAYOUT_ACCOUNTDETAILSPROVIDERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_cellular_data, LAYOUT_BUTTONCELLULARDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloads_section, LAYOUT_DOWNLOADSSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_grownups, LAYOUT_FRAGMENTSETTINGSGROWNUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legal_section, LAYOUT_LEGALSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_section, LAYOUT_PROVIDERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_support_section, LAYOUT_SERVICESUPPORTSECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and returns null, so the caller can try
    // another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root tag is the only check that the view really came from the expected layout; a
      // missing tag is a hard error rather than a null result.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACCOUNTDETAILSPROVIDERSECTION: {
          // Each case accepts exactly its own "_0" tag; a known layout with any other tag throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/account_details_provider_section_0".equals(tag)) {
            // These bindings take an array of roots, so the single view is wrapped in a
            // one-element array.
            return new AccountDetailsProviderSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for account_details_provider_section is invalid. Received: " + tag);
        }
        case LAYOUT_BUTTONCELLULARDATA: {
          if ("layout/button_cellular_data_0".equals(tag)) {
            // This layout and fragment_settings_grownups take a single root view directly.
            return new ButtonCellularDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_cellular_data is invalid. Received: " + tag);
        }
        case LAYOUT_DOWNLOADSSECTION: {
          if ("layout/downloads_section_0".equals(tag)) {
            return new DownloadsSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for downloads_section is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSETTINGSGROWNUPS: {
          if ("layout/fragment_settings_grownups_0".equals(tag)) {
            return new FragmentSettingsGrownupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_grownups is invalid. Received: " + tag);
        }
        case LAYOUT_LEGALSECTION: {
          if ("layout/legal_section_0".equals(tag)) {
            return new LegalSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for legal_section is invalid. Received: " + tag);
        }
        case LAYOUT_PROVIDERSECTION: {
          if ("layout/provider_section_0".equals(tag)) {
            return new ProviderSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for provider_section is invalid. Received: " + tag);
        }
        case LAYOUT_SERVICESUPPORTSECTION: {
          if ("layout/service_support_section_0".equals(tag)) {
            return new ServiceSupportSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for service_support_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Used for layouts bound over several root views; the tag of the first view decides.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // button_cellular_data and fragment_settings_grownups have no case here, so for them this
      // method returns null.
      switch (localizedLayoutId) {
        case LAYOUT_ACCOUNTDETAILSPROVIDERSECTION: {
          if ("layout/account_details_provider_section_0".equals(tag)) {
            return new AccountDetailsProviderSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_details_provider_section is invalid. Received: " + tag);
        }
        case LAYOUT_DOWNLOADSSECTION: {
          if ("layout/downloads_section_0".equals(tag)) {
            return new DownloadsSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for downloads_section is invalid. Received: " + tag);
        }
        case LAYOUT_LEGALSECTION: {
          if ("layout/legal_section_0".equals(tag)) {
            return new LegalSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for legal_section is invalid. Received: " + tag);
        }
        case LAYOUT_PROVIDERSECTION: {
          if ("layout/provider_section_0".equals(tag)) {
            return new ProviderSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for provider_section is invalid. Received: " + tag);
        }
        case LAYOUT_SERVICESUPPORTSECTION: {
          if ("layout/service_support_section_0".equals(tag)) {
            return new ServiceSupportSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for service_support_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/legal_section_0" gives
    // R.layout.legal_section.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, so the caller gets null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 10 matches the ten mappers added below; each call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.grownup.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.customerservice.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.grownups.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Nineteen ids, 0 to 18, with names in alphabetical order and 0 as "_all"; this numbering is
     * its own and does not follow the BR class of this package.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountDetailsSectionViewModel");
      sKeys.put(2, "buttonLabel");
      sKeys.put(3, "clickAction");
      sKeys.put(4, "color");
      sKeys.put(5, "dialogUiConfig");
      sKeys.put(6, "downloadSectionViewModel");
      sKeys.put(7, "foreground");
      sKeys.put(8, "isTitleVisible");
      sKeys.put(9, "onBackPressed");
      sKeys.put(10, "policyTitlesViewModel");
      sKeys.put(11, "providerSectionViewModel");
      sKeys.put(12, "separatorVisible");
      sKeys.put(13, "title");
      sKeys.put(14, "toastDisplaySignal");
      sKeys.put(15, "toastViewModel");
      sKeys.put(16, "toastViewModelBindingId");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "visibleOrGone");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The same seven tag strings that getDataBinder checks, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/account_details_provider_section_0", R.layout.account_details_provider_section);
      sKeys.put("layout/button_cellular_data_0", R.layout.button_cellular_data);
      sKeys.put("layout/downloads_section_0", R.layout.downloads_section);
      sKeys.put("layout/fragment_settings_grownups_0", R.layout.fragment_settings_grownups);
      sKeys.put("layout/legal_section_0", R.layout.legal_section);
      sKeys.put("layout/provider_section_0", R.layout.provider_section);
      sKeys.put("layout/service_support_section_0", R.layout.service_support_section);
    }
  }
}
