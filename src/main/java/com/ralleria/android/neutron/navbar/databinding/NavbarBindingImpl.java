/*
 * Binds the navbar layout to a NavbarViewModel and to five included child bindings. The
 * constructor maps the views, wires four click callbacks and calls invalidateAll to schedule a
 * first full pass. Changes are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and
 * onFieldChange, always under synchronized(this). executeBindings takes a snapshot of those bits,
 * reads only the view model values that the set bits need, pushes them into views and child
 * bindings, and finally runs each child binding. Clicks come back through _internalCallbackInvoke,
 * which forwards each one to the current view model if one is set.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralleria.android.neutron.navbar.BR;
import com.ralleria.android.neutron.navbar.R;

/**
 * Implementing BindingAction.Listener lets each of the four BindingAction objects route its click
 * back into this binding's _internalCallbackInvoke, tagged with its own source id.
 */
public class NavbarBindingImpl extends NavbarBinding implements com.ralleria.android.neutron.navbar.generated.callback.BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Creates 12 binding slots, indices 0 to 11, that mapBindings fills; every index used
        // below, and every cast in the private constructor, must stay inside that range.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root view at slot 0 hosts two included layouts, whose bindings land in slots 5 and
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"commons_kids_privacy_button", "navbar_grownups_button"},
            new int[] {5, 6},
            new int[] {com.ralleria.android.neutron.navbar.R.layout.commons_kids_privacy_button,
                com.ralleria.android.neutron.navbar.R.layout.navbar_grownups_button});
        // The view at slot 3 hosts three includes of the same navbar_button layout, whose bindings
        // land in slots 7, 8 and 9.
        sIncludes.setIncludes(3, 
            new String[] {"navbar_button", "navbar_button", "navbar_button"},
            new int[] {7, 8, 9},
            new int[] {com.ralleria.android.neutron.navbar.R.layout.navbar_button,
                com.ralleria.android.neutron.navbar.R.layout.navbar_button,
                com.ralleria.android.neutron.navbar.R.layout.navbar_button});
        // The background and logo views are found by their resource ids rather than by binding
        // tags, and they go into slots 10 and 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralleria.android.neutron.navbar.R.id.background, 10);
        sViewsWithIds.put(com.ralleria.android.neutron.navbar.R.id.logo, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 has no click behaviour; it is only shown or hidden from
     * viewModel.isNotSubscribed.
     */
    @NonNull
    private final android.view.View mboundView1;
    /**
     * mboundView4 is the subscribe control: it gets a click sound with mCallback10 and shares
     * mboundView1's visibility rule.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final com.sybenia.shared.android.databinding.BindingAction mCallback9;
    /**
     * The four callbacks carry source ids 1 to 4: mCallback7 is 1 (games), mCallback8 is 2
     * (play-alongs), mCallback9 is 3 (ebooks) and mCallback10 is 4 (subscribe).
     * _internalCallbackInvoke switches on these ids, so an id and its view model method must
     * change together.
     */
    private final com.sybenia.shared.android.databinding.BindingAction mCallback8;
    private final com.sybenia.shared.android.databinding.BindingAction mCallback10;
    private final com.sybenia.shared.android.databinding.BindingAction mCallback7;

    /**
     * mapBindings walks the root view with the 12-slot layout description and returns the Object
     * array that the private constructor unpacks by index.
     */
    public NavbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NavbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 matches local field ids 0 to 6, the ids that onFieldChange switches on and
        // that map to flag bits 0 to 6.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[9]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[7]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBinding) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[8]
            , (com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the views have been captured, their binding tags are cleared so the tags no longer
        // mark them. The same is done for every view held by this class or its parent.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.navbarButtons.setTag(null);
        this.properties.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ralleria.android.neutron.navbar.generated.callback.BindingAction(this, 3);
        mCallback8 = new com.ralleria.android.neutron.navbar.generated.callback.BindingAction(this, 2);
        mCallback10 = new com.ralleria.android.neutron.navbar.generated.callback.BindingAction(this, 4);
        mCallback7 = new com.ralleria.android.neutron.navbar.generated.callback.BindingAction(this, 1);
        // Runs last, so the first pass starts only after every field and callback has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only bit 0x100 rather than OR-ing, which replaces the field's all-ones
                // start value. Every mask tested in executeBindings (0x100, 0x180, 0x190, 0x1a0)
                // includes 0x100, so this bit alone makes every section run.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, because executeBindings ends by running each child
        // binding, and a full pass has to cover them as well.
        privacyButton.invalidateAll();
        grownupsButton.invalidateAll();
        games.invalidateAll();
        playAlongVideos.invalidateAll();
        ebooks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked first, under the lock; after that the check moves
            // on to each child in turn, and it returns true as soon as any of them has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (privacyButton.hasPendingBindings()) {
            return true;
        }
        if (grownupsButton.hasPendingBindings()) {
            return true;
        }
        if (games.hasPendingBindings()) {
            return true;
        }
        if (playAlongVideos.hasPendingBindings()) {
            return true;
        }
        if (ebooks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, so the caller can tell that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.ralleria.android.neutron.navbar.NavbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ralleria.android.neutron.navbar.NavbarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in the 0x180, 0x190 and 0x1a0 masks, so a new view model causes
            // every value derived from the view model to be read again. The fixed resources in the
            // 0x100 section are not set again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings; the bit set just above decides which sections that pass runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each child so that their LiveData observation follows the same lifecycle as
        // this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        privacyButton.setLifecycleOwner(lifecycleOwner);
        grownupsButton.setLifecycleOwner(lifecycleOwner);
        games.setLifecycleOwner(lifecycleOwner);
        playAlongVideos.setLifecycleOwner(lifecycleOwner);
        ebooks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which an observable was registered. Ids 4 and 5 are the
        // LiveData that executeBindings registers, and the rest are the child bindings. Each id
        // sets the matching bit in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeGames((com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) object, fieldId);
            case 1 :
                return onChangePrivacyButton((com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding) object, fieldId);
            case 2 :
                return onChangeEbooks((com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) object, fieldId);
            case 3 :
                return onChangePlayAlongVideos((com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) object, fieldId);
            case 4 :
                return onChangeViewModelPropertiesState((com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem>, android.accounts.NetworkErrorException>>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNotSubscribed((com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeGrownupsButton((com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBinding) object, fieldId);
        }
        // An id outside 0 to 6 is not handled here, so the method reports no change.
        return false;
    }
    private boolean onChangeGames(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding Games, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; a change to one named property of a
        // child returns false and sets no bit. The same rule holds for every onChange method
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyButton(com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding PrivacyButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEbooks(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding Ebooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayAlongVideos(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding PlayAlongVideos, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local id 4, which executeBindings registers on viewModel.propertiesState.
     * Bit 0x10 is part of the 0x190 mask, so a new state value rebinds the properties list.
     */
    private boolean onChangeViewModelPropertiesState(com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem>, android.accounts.NetworkErrorException>> ViewModelPropertiesState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached through local id 5, which is registered on viewModel.isNotSubscribed. Bit 0x20 is
     * part of the 0x1a0 mask, so a new value updates mboundView1 and mboundView4.
     */
    private boolean onChangeViewModelIsNotSubscribed(com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> ViewModelIsNotSubscribed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGrownupsButton(com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBinding GrownupsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits for the next pass instead of being wiped out by the clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int navbarEbooksSound = 0;
        int navbarPlayalongsSound = 0;
        boolean viewModelIsGameAvailable = false;
        float viewModelAndViewModelIndexer0OrGetResourcesGetDimensionEbooksIconHeightPxFloat = 0;
        java.lang.String viewModelAndViewModelIndexer0OrViewModelGetResourcesGetStringEbooks = null;
        float viewModelAndViewModelIndexer0OrGetResourcesGetDimensionGamesIconWidthPxFloat = 0;
        com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
        com.sybenia.shared.livedata.NonNullMutableLiveData<java.lang.Boolean> viewModelIsNotSubscribed = null;
        boolean viewModelHideLabelsOnSmallDisplays = false;
        java.lang.String viewModelAndViewModelIndexer0OrGetResourcesGetStringGames = null;
        boolean viewModelIsEbookAvailable = false;
        float viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionEbooksIconWidthPxFloat = 0;
        int navbarGamesSound = 0;
        java.lang.String viewModelAndViewModelIndexer0OrGetResourcesGetStringPlayAlongs = null;
        com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder viewModelPropertiesBinder = null;
        boolean viewModelIsPavAvailable = false;
        float viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconWidthPxFloat = 0;
        float viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconHeightPxFloat = 0;
        com.sybenia.shared.livedata.NonNullMutableLiveData<com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem>, android.accounts.NetworkErrorException>> viewModelPropertiesState = null;
        com.quadafen.util.OperationState<java.util.List<com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem>, android.accounts.NetworkErrorException> viewModelPropertiesStateValue = null;
        java.lang.Boolean viewModelIsNotSubscribedGet = null;
        float viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionGamesIconHeightPxFloat = 0;
        int navbarSubscribeSound = 0;
        java.util.List<com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem> viewModelPropertiesStateGetSuccessData = null;

        // The raw sound ids are fixed resources, so they are loaded only on a full invalidation;
        // the views keep them between passes.
        if ((dirtyFlags & 0x100L) != 0) {
                navbarSubscribeSound = R.raw.navbar_subscribe_sound;
                navbarEbooksSound = R.raw.navbar_ebooks_sound;
                navbarGamesSound = R.raw.navbar_games_sound;
                navbarPlayalongsSound = R.raw.navbar_playalongs_sound;
        }
        // Bits 4, 5, 7 and 8 cover everything read from the view model; the nested checks below
        // narrow this to the value groups that actually changed.
        if ((dirtyFlags & 0x1b0L) != 0) {


            // Runs on a new view model or a full pass. With hideLabelsOnSmallDisplays true, each
            // label becomes "" and each icon takes its large width and height. With it false, the
            // labels come from string resources and the icons take their small sizes. getDimension
            // returns pixels as a float.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null view model, all four flags keep their false defaults: the
                    // buttons are hidden, and the labels and small sizes are still loaded.
                    if (viewModel != null) {
                        // read viewModel.isGameAvailable
                        viewModelIsGameAvailable = viewModel.isGameAvailable();
                        // read viewModel.hideLabelsOnSmallDisplays
                        viewModelHideLabelsOnSmallDisplays = viewModel.getHideLabelsOnSmallDisplays();
                        // read viewModel.isEbookAvailable
                        viewModelIsEbookAvailable = viewModel.isEbookAvailable();
                        // read viewModel.isPavAvailable
                        viewModelIsPavAvailable = viewModel.isPavAvailable();
                    }
                if((dirtyFlags & 0x180L) != 0) {
                    if(viewModelHideLabelsOnSmallDisplays) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_pavs_icon_large_height : @dimen/navbar_pavs_icon_small_height
                viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconHeightPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_large_height)) : (getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_small_height)));
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_games_icon_large_height : @dimen/navbar_games_icon_small_height
                viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionGamesIconHeightPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_games_icon_large_height)) : (getRoot().getResources().getDimension(R.dimen.navbar_games_icon_small_height)));
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_ebooks_icon_large_width : @dimen/navbar_ebooks_icon_small_width
                viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionEbooksIconWidthPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_large_width)) : (getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_small_width)));
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_ebooks_icon_large_height : @dimen/navbar_ebooks_icon_small_height
                viewModelAndViewModelIndexer0OrGetResourcesGetDimensionEbooksIconHeightPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_large_height)) : (getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_small_height)));
                // read viewModel.hideLabelsOnSmallDisplays ? "" : @string/navbar_play_alongs
                viewModelAndViewModelIndexer0OrGetResourcesGetStringPlayAlongs = ((viewModelHideLabelsOnSmallDisplays) ? ("") : (getRoot().getResources().getString(R.string.navbar_play_alongs)));
                // read viewModel.hideLabelsOnSmallDisplays ? "" : @string/navbar_games
                viewModelAndViewModelIndexer0OrGetResourcesGetStringGames = ((viewModelHideLabelsOnSmallDisplays) ? ("") : (getRoot().getResources().getString(R.string.navbar_games)));
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_games_icon_large_width : @dimen/navbar_games_icon_small_width
                viewModelAndViewModelIndexer0OrGetResourcesGetDimensionGamesIconWidthPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_games_icon_large_width)) : (getRoot().getResources().getDimension(R.dimen.navbar_games_icon_small_width)));
                // read viewModel.hideLabelsOnSmallDisplays ? @dimen/navbar_pavs_icon_large_width : @dimen/navbar_pavs_icon_small_width
                viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconWidthPxFloat = ((viewModelHideLabelsOnSmallDisplays) ? (getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_large_width)) : (getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_small_width)));
                // read viewModel.hideLabelsOnSmallDisplays ? "" : @string/navbar_e_books
                viewModelAndViewModelIndexer0OrViewModelGetResourcesGetStringEbooks = ((viewModelHideLabelsOnSmallDisplays) ? ("") : (getRoot().getResources().getString(R.string.navbar_e_books)));
            }


        }
        // Runs on a change to the properties LiveData (0x10), on a new view model (0x80) or on a
        // full pass (0x100).
        if ((dirtyFlags & 0x190L) != 0) {


                if (viewModel != null) {
                    // read viewModel.propertiesBinder
                    viewModelPropertiesBinder = viewModel.getPropertiesBinder();
                    // read viewModel.propertiesState
                    viewModelPropertiesState = viewModel.getPropertiesState();
                }
                // Registers an observer on slot 4 so that later value changes come back as
                // onFieldChange(4). It replaces whatever was registered there before; with a null
                // view model the LiveData is null.
                updateLiveDataRegistration(4, viewModelPropertiesState);


                if (viewModelPropertiesState != null) {
                    // read viewModel.propertiesState.value
                    viewModelPropertiesStateValue = viewModelPropertiesState.getValue();
                }
                // read viewModel.propertiesState.value.successData
                if (viewModelPropertiesStateValue != null) {
                    // If the LiveData or its value is null, the list stays null, and _bind below
                    // receives null data.
                    viewModelPropertiesStateGetSuccessData = viewModelPropertiesStateValue.getSuccessData();
                }
        }
        // Runs on a change to isNotSubscribed (0x20), on a new view model or on a full pass.
        if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isNotSubscribed
                    viewModelIsNotSubscribed = viewModel.isNotSubscribed();
                }
                // Observed on slot 5, so that a new subscription value triggers onFieldChange(5).
                updateLiveDataRegistration(5, viewModelIsNotSubscribed);


                // If the view model or the LiveData is null, the Boolean passed to
                // setVisibleOrGone stays null.
                if (viewModelIsNotSubscribed != null) {
                    // read viewModel.isNotSubscribed.value
                    viewModelIsNotSubscribedGet = viewModelIsNotSubscribed.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // The fixed setup for a full pass, covering actions, sounds, backgrounds and icons.
            // Ebooks gets mCallback9 (id 3, onEbooksClicked), games gets mCallback7 (id 1), and
            // play-alongs gets mCallback8 (id 2).
            this.ebooks.setAction(mCallback9);
            this.ebooks.setActionSound(navbarEbooksSound);
            this.ebooks.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_e_book_button));
            this.ebooks.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_e_book_icon));
            this.games.setAction(mCallback7);
            this.games.setActionSound(navbarGamesSound);
            this.games.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_games_button));
            this.games.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_games_icon));
            // The subscribe control gets its sound and mCallback10 (id 4, onSubscribeClicked)
            // through a binding adapter, not through a child binding's setters.
            com.ralleria.android.neutron.commons.audio.BindingAdaptersKt._setOnClickSound(this.mboundView4, navbarSubscribeSound, mCallback10);
            this.playAlongVideos.setAction(mCallback8);
            this.playAlongVideos.setActionSound(navbarPlayalongsSound);
            this.playAlongVideos.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_play_alongs_button));
            this.playAlongVideos.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_pav_icon));
        }
        // Pushes the values computed in the 0x180 section into the three button bindings. Both
        // grownupsButton and privacyButton receive this same view model instance.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ebooks.setIconHeight(viewModelAndViewModelIndexer0OrGetResourcesGetDimensionEbooksIconHeightPxFloat);
            this.ebooks.setIconWidth(viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionEbooksIconWidthPxFloat);
            this.ebooks.setLabel(viewModelAndViewModelIndexer0OrViewModelGetResourcesGetStringEbooks);
            this.ebooks.setVisible(viewModelIsEbookAvailable);
            this.games.setIconHeight(viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionGamesIconHeightPxFloat);
            this.games.setIconWidth(viewModelAndViewModelIndexer0OrGetResourcesGetDimensionGamesIconWidthPxFloat);
            this.games.setLabel(viewModelAndViewModelIndexer0OrGetResourcesGetStringGames);
            this.games.setVisible(viewModelIsGameAvailable);
            this.grownupsButton.setViewModel(viewModel);
            this.playAlongVideos.setIconHeight(viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconHeightPxFloat);
            this.playAlongVideos.setIconWidth(viewModelAndViewModelIndexer0OrViewModelGetResourcesGetDimensionPavIconWidthPxFloat);
            this.playAlongVideos.setLabel(viewModelAndViewModelIndexer0OrGetResourcesGetStringPlayAlongs);
            this.playAlongVideos.setVisible(viewModelIsPavAvailable);
            this.privacyButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Both views follow the same nullable Boolean, so the subscribe prompt and mboundView1
            // always appear and disappear together.
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView1, viewModelIsNotSubscribedGet);
            com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView4, viewModelIsNotSubscribedGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Hands the properties RecyclerView the view model's binder and the success list, with
            // no item consumer.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.properties, viewModelPropertiesBinder, viewModelPropertiesStateGetSuccessData, (com.sybenia.shared.android.databinding.IntBindingConsumer) null);
        }
        // The children run after this binding has set their variables, so their pass already sees
        // the values from this pass.
        executeBindingsOn(privacyButton);
        executeBindingsOn(grownupsButton);
        executeBindingsOn(games);
        executeBindingsOn(playAlongVideos);
        executeBindingsOn(ebooks);
    }
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // Each case reads mViewModel at click time, so a click that follows setViewModel goes to
        // the newest model. A click while no model is set is dropped.
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            // Source id 1 comes from mCallback7, the games button.
            case 1: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onGamesClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback8, the play-alongs button.
            case 2: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPAVsClicked();
                }
                break;
            }
            // Source id 3 comes from mCallback9, the ebooks button.
            case 3: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEbooksClicked();
                }
                break;
            }
            // Source id 4 comes from mCallback10, the subscribe text view.
            case 4: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubscribeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): games
        flag 1 (0x2L): privacyButton
        flag 2 (0x4L): ebooks
        flag 3 (0x8L): playAlongVideos
        flag 4 (0x10L): viewModel.propertiesState
        flag 5 (0x20L): viewModel.isNotSubscribed
        flag 6 (0x40L): grownupsButton
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
