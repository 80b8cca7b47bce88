/*
 * Fixed integer ids for every binding variable and observable property name across all modules;
 * bindings pass them to setVariable and notifyPropertyChanged to say which name is meant. One id
 * stands for one name, whatever layout declares it.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Binding variable ids, numbered consecutively in alphabetical order of the names. They are static
 * final ints, so their values are inlined into every class that reads them; renumbering requires
 * recompiling all users.
 */
public class BR {
  /**
   * Id 0 is the data binding convention for "all properties". Passing it to notifyPropertyChanged
   * refreshes every binding on the object, not a single field.
   */
  public static final int _all = 0;

  /**
   * Named ids start at 1 because 0 is reserved for _all.
   */
  public static final int acceptViewModel = 1;

  public static final int accountDetailsSectionViewModel = 2;

  public static final int accountDetailsViewModel = 3;

  public static final int action = 4;

  public static final int actionSound = 5;

  public static final int authFlowViewModel = 6;

  public static final int authPickerTextsViewModel = 7;

  public static final int authPickerViewModel = 8;

  public static final int authSeparatorViewModel = 9;

  public static final int background = 10;

  public static final int badgeIcon = 11;

  public static final int badgeIconContentDescription = 12;

  public static final int bound = 13;

  public static final int buttonLabel = 14;

  public static final int clickAction = 15;

  public static final int color = 16;

  public static final int contentDescription = 17;

  public static final int contentRatingViewModel = 18;

  public static final int contentViewModel = 19;

  public static final int description = 20;

  public static final int dialogUiConfig = 21;

  public static final int documentsViewModel = 22;

  public static final int downloadProgress = 23;

  public static final int downloadSectionViewModel = 24;

  public static final int errorViewModel = 25;

  public static final int foreground = 26;

  public static final int freeBannerVisible = 27;

  public static final int heightProvider = 28;

  public static final int icon = 29;

  public static final int iconHeight = 30;

  public static final int iconWidth = 31;

  public static final int imageUrl = 32;

  public static final int inAppPurchaseViewModel = 33;

  public static final int isTitleVisible = 34;

  public static final int items = 35;

  public static final int keyboardViewModel = 36;

  public static final int label = 37;

  public static final int legalViewModelAdapter = 38;

  public static final int lowerVideoControlsViewModel = 39;

  public static final int menuViewModel = 40;

  public static final int mvpdLoginViewModel = 41;

  public static final int navigationViewModel = 42;

  public static final int noPlaceholders = 43;

  public static final int onBackPressed = 44;

  public static final int onClick = 45;

  public static final int overlayViewModel = 46;

  public static final int policyTitlesViewModel = 47;

  public static final int profileItem = 48;

  public static final int progressVisible = 49;

  public static final int providerSectionViewModel = 50;

  public static final int reviewUpdatesViewModel = 51;

  public static final int searchModuleTitle = 52;

  public static final int selected = 53;

  public static final int separatorVisible = 54;

  public static final int subscriptionViewModel = 55;

  /**
   * Sorted by character code, not ignoring case: successViewModel (56) comes before
   * successfulAuthMessageViewModel (57) because 'V' is 86 and 'f' is 102; a case-blind sort would
   * swap them.
   */
  public static final int successViewModel = 56;

  public static final int successfulAuthMessageViewModel = 57;

  public static final int successfulSignInSubscribeDisplaySignal = 58;

  public static final int successfulSubscribeDisplaySignal = 59;

  public static final int successfulSubscribeViewModelBindingId = 60;

  public static final int textOnlyViewModel = 61;

  public static final int title = 62;

  public static final int toastDisplaySignal = 63;

  public static final int toastViewModel = 64;

  /**
   * Prefix names sort first: toastViewModel (64) comes just before this longer name (65).
   */
  public static final int toastViewModelBindingId = 65;

  public static final int topMvpdViewModel = 66;

  public static final int versionViewModel = 67;

  public static final int videoGamePercentage = 68;

  public static final int videoGameProgressVisible = 69;

  /**
   * Shared by every layout that declares a variable called viewModel, in any module, so
   * setVariable(BR.viewModel, ...) reaches each of them with the same id 70.
   */
  public static final int viewModel = 70;

  public static final int viewModelAdapter = 71;

  /**
   * visible and visibleOrGone are separate ids; notifying one does not refresh bindings on the
   * other.
   */
  public static final int visible = 72;

  /**
   * Highest id: values run without gaps from 0 to 73, one per name, 74 in all.
   */
  public static final int visibleOrGone = 73;
}
