/*
 * Maps inflated layout roots of this module to their concrete ViewDataBinding classes for the
 * androidx data binding runtime. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then picks the binding class, after
 * the root view's tag has been checked against the layout name plus _0. getLayoutId does the
 * reverse mapping from such a tag to a resource id, and convertBrIdToString names binding
 * variables by id. collectDependencies returns the mappers of the libraries this module builds on,
 * so the runtime can consult those as well.
 */
package com.ralleria.android.neutron.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.account.databinding.AccountConnectLegalFragmentBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountConnectMainFragmentBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountDetailsAuthSectionBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentChangeEmailBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentChangePasswordBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsAccountManagementBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsDeviceManagementBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsSubscriptionBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentResetPasswordBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentSignInBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountFragmentSignUpBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountLoadingIndicatorBindingImpl;
import com.ralleria.android.neutron.account.databinding.AccountSuccessfulChangePasswordMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats anything not above 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_ACCOUNTCONNECTLEGALFRAGMENT = 1;

  private static final int LAYOUT_ACCOUNTCONNECTMAINFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTDETAILSAUTHSECTION = 3;

  private static final int LAYOUT_ACCOUNTFRAGMENTCHANGEEMAIL = 4;

  private static final int LAYOUT_ACCOUNTFRAGMENTCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACCOUNTFRAGMENTDETAILS = 6;

  private static final int LAYOUT_ACCOUNTFRAGMENTDETAILSACCOUNTMANAGEMENT = 7;

  private static final int LAYOUT_ACCOUNTFRAGMENTDETAILSDEVICEMANAGEMENT = 8;

  private static final int LAYOUT_ACCOUNTFRAGMENTDETAILSSUBSCRIPTION = 9;

  private static final int LAYOUT_ACCOUNTFRAGMENTRESETPASSWORD = 10;

  private static final int LAYOUT_ACCOUNTFRAGMENTSIGNIN = 11;

  private static final int LAYOUT_ACCOUNTFRAGMENTSIGNUP = 12;

  private static final int LAYOUT_ACCOUNTLOADINGINDICATOR = 13;

  private static final int LAYOUT_ACCOUNTSUCCESSFULCHANGEPASSWORDMESSAGE = 14;

  /**
   * The initial capacity of 14 matches the fourteen layouts put in below; the static block fills
   * the table once, and the code shown only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_connect_legal_fragment, LAYOUT_ACCOUNTCONNECTLEGALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_connect_main_fragment, LAYOUT_ACCOUNTCONNECTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_details_auth_section, LAYOUT_ACCOUNTDETAILSAUTHSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_change_email, LAYOUT_ACCOUNTFRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_change_password, LAYOUT_ACCOUNTFRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_details, LAYOUT_ACCOUNTFRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_details_account_management, LAYOUT_ACCOUNTFRAGMENTDETAILSACCOUNTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_details_device_management, LAYOUT_ACCOUNTFRAGMENTDETAILSDEVICEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_details_subscription, LAYOUT_ACCOUNTFRAGMENTDETAILSSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_reset_password, LAYOUT_ACCOUNTFRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_sign_in, LAYOUT_ACCOUNTFRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_sign_up, LAYOUT_ACCOUNTFRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_loading_indicator, LAYOUT_ACCOUNTLOADINGINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_successful_change_password_message, LAYOUT_ACCOUNTSUCCESSFULCHANGEPASSWORDMESSAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so views from other modules' layouts are
      // never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root lacks a tag cannot be checked, so binding stops with this
        // exception instead of creating a binding class unchecked.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTCONNECTLEGALFRAGMENT: {
          if("layout/account_connect_legal_fragment_0".equals(tag)) {
            return new AccountConnectLegalFragmentBindingImpl(component, view);
          }
          // Reached when the layout id matches but the tag names another layout or a suffix other
          // than _0; the message includes the tag that was found.
          throw new IllegalArgumentException("The tag for account_connect_legal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCONNECTMAINFRAGMENT: {
          if("layout/account_connect_main_fragment_0".equals(tag)) {
            return new AccountConnectMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_connect_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTDETAILSAUTHSECTION: {
          if("layout/account_details_auth_section_0".equals(tag)) {
            // This layout uses the View[] constructor even for a single root, so the view is
            // wrapped in a one-element array; its binding class takes an array of roots, as the
            // multi-root overload below also shows.
            return new AccountDetailsAuthSectionBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for account_details_auth_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTCHANGEEMAIL: {
          if("layout/account_fragment_change_email_0".equals(tag)) {
            return new AccountFragmentChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTCHANGEPASSWORD: {
          if("layout/account_fragment_change_password_0".equals(tag)) {
            return new AccountFragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTDETAILS: {
          if("layout/account_fragment_details_0".equals(tag)) {
            return new AccountFragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTDETAILSACCOUNTMANAGEMENT: {
          if("layout/account_fragment_details_account_management_0".equals(tag)) {
            return new AccountFragmentDetailsAccountManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_details_account_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTDETAILSDEVICEMANAGEMENT: {
          if("layout/account_fragment_details_device_management_0".equals(tag)) {
            return new AccountFragmentDetailsDeviceManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_details_device_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTDETAILSSUBSCRIPTION: {
          if("layout/account_fragment_details_subscription_0".equals(tag)) {
            return new AccountFragmentDetailsSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_details_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTRESETPASSWORD: {
          if("layout/account_fragment_reset_password_0".equals(tag)) {
            return new AccountFragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTSIGNIN: {
          if("layout/account_fragment_sign_in_0".equals(tag)) {
            return new AccountFragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTSIGNUP: {
          if("layout/account_fragment_sign_up_0".equals(tag)) {
            return new AccountFragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTLOADINGINDICATOR: {
          if("layout/account_loading_indicator_0".equals(tag)) {
            // The single view is wrapped in a one-element array, the same way as for the auth
            // section layout.
            return new AccountLoadingIndicatorBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for account_loading_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSUCCESSFULCHANGEPASSWORDMESSAGE: {
          if("layout/account_successful_change_password_message_0".equals(tag)) {
            return new AccountSuccessfulChangePasswordMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_successful_change_password_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper, because every known id has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must run before views[0] is read, which would throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known layouts without a case here, such as account_fragment_sign_in, drop out of the
      // switch and reach the null return below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTDETAILSAUTHSECTION: {
          if("layout/account_details_auth_section_0".equals(tag)) {
            return new AccountDetailsAuthSectionBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_details_auth_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTLOADINGINDICATOR: {
          if("layout/account_loading_indicator_0".equals(tag)) {
            return new AccountLoadingIndicatorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for account_loading_indicator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested class, so it is built the first time a tag is looked up rather
    // than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 19, because SparseArray.get gives null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below; each call creates new mapper
    // objects instead of reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sybenia.shared.android.databinding.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.auth.usecase.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.bento.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.commons.ui.grownup.DataBinderMapperImpl());
    result.add(new com.ralleria.android.neutron.settings.grownups.commons.DataBinderMapperImpl());
    result.add(new com.quadafen.playplex.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Twenty entries, numbered 0 to 19: _all comes first and the rest follow in alphabetical
     * order, so for example convertBrIdToString(1) gives accountDetailsViewModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountDetailsViewModel");
      sKeys.put(2, "buttonLabel");
      sKeys.put(3, "clickAction");
      sKeys.put(4, "color");
      sKeys.put(5, "dialogUiConfig");
      sKeys.put(6, "errorViewModel");
      sKeys.put(7, "foreground");
      sKeys.put(8, "isTitleVisible");
      sKeys.put(9, "onBackPressed");
      sKeys.put(10, "providerSectionViewModel");
      sKeys.put(11, "separatorVisible");
      sKeys.put(12, "subscriptionViewModel");
      sKeys.put(13, "successViewModel");
      sKeys.put(14, "title");
      sKeys.put(15, "toastDisplaySignal");
      sKeys.put(16, "toastViewModel");
      sKeys.put(17, "toastViewModelBindingId");
      sKeys.put(18, "viewModel");
      sKeys.put(19, "visibleOrGone");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against. Any layout added to
     * INTERNAL_LAYOUT_ID_LOOKUP needs a matching key here, so that tags and ids resolve in both
     * directions.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/account_connect_legal_fragment_0", com.ralleria.android.neutron.account.R.layout.account_connect_legal_fragment);
      sKeys.put("layout/account_connect_main_fragment_0", com.ralleria.android.neutron.account.R.layout.account_connect_main_fragment);
      sKeys.put("layout/account_details_auth_section_0", com.ralleria.android.neutron.account.R.layout.account_details_auth_section);
      sKeys.put("layout/account_fragment_change_email_0", com.ralleria.android.neutron.account.R.layout.account_fragment_change_email);
      sKeys.put("layout/account_fragment_change_password_0", com.ralleria.android.neutron.account.R.layout.account_fragment_change_password);
      sKeys.put("layout/account_fragment_details_0", com.ralleria.android.neutron.account.R.layout.account_fragment_details);
      sKeys.put("layout/account_fragment_details_account_management_0", com.ralleria.android.neutron.account.R.layout.account_fragment_details_account_management);
      sKeys.put("layout/account_fragment_details_device_management_0", com.ralleria.android.neutron.account.R.layout.account_fragment_details_device_management);
      sKeys.put("layout/account_fragment_details_subscription_0", com.ralleria.android.neutron.account.R.layout.account_fragment_details_subscription);
      sKeys.put("layout/account_fragment_reset_password_0", com.ralleria.android.neutron.account.R.layout.account_fragment_reset_password);
      sKeys.put("layout/account_fragment_sign_in_0", com.ralleria.android.neutron.account.R.layout.account_fragment_sign_in);
      sKeys.put("layout/account_fragment_sign_up_0", com.ralleria.android.neutron.account.R.layout.account_fragment_sign_up);
      sKeys.put("layout/account_loading_indicator_0", com.ralleria.android.neutron.account.R.layout.account_loading_indicator);
      sKeys.put("layout/account_successful_change_password_message_0", com.ralleria.android.neutron.account.R.layout.account_successful_change_password_message);
    }
  }
}
