/*
 * Binds a NavbarViewModel to one variant of the navbar layout: a root ConstraintLayout, a
 * subscribe TextView, a properties RecyclerView and five included button bindings (privacyButton,
 * grownupsButton, games, playAlongVideos, ebooks). Every change source sets one bit in
 * mDirtyFlags: replacing the view model, a new value in the propertiesState or isNotSubscribed
 * LiveData, a change in an included binding, or invalidateAll. requestRebind then schedules
 * executeBindings, which takes and clears the flags under the lock and reapplies only the groups
 * whose masks match. The fixed look of the three content buttons is applied only on a full
 * invalidation, while visibility and list content follow the view model. Clicks come back as
 * BindingAction ids 1 to 4 through _internalCallbackInvoke, which forwards each to the current
 * view model.
 */
package com.ralleria.android.neutron.navbar.databinding;

import android.accounts.NetworkErrorException;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.sybenia.playplex.databinding.recyclerview.BindingRecyclerViewBinder;
import com.sybenia.shared.android.databinding.IntBindingConsumer;
import com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt;
import com.sybenia.shared.livedata.NonNullMutableLiveData;
import com.ralleria.android.neutron.commons.audio.BindingAdaptersKt;
import com.ralleria.android.neutron.navbar.BR;
import com.ralleria.android.neutron.navbar.NavbarViewModel;
import com.ralleria.android.neutron.navbar.R;
import com.ralleria.android.neutron.navbar.generated.callback.BindingAction;
import com.ralleria.android.neutron.navbar.internal.properties.PropertyAdapterItem;
import com.quadafen.util.OperationState;

import java.util.List;

/**
 * Implements BindingAction.Listener so the four click callbacks created in the constructor report
 * back to this object with their numeric id.
 */
public class NavbarBindingSw600dpImpl extends NavbarBinding implements BindingAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots hold every view or binding that mapBindings finds; the includes registered on
        // slot 0 (the root) put the privacy button at 3, the grownups button at 4 and three copies
        // of navbar_button at 5, 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"commons_kids_privacy_button", "navbar_grownups_button", "navbar_button", "navbar_button", "navbar_button"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.commons_kids_privacy_button, R.layout.navbar_grownups_button, R.layout.navbar_button, R.layout.navbar_button, R.layout.navbar_button});
        // Maps the background and logo view ids to slots 8 and 9, so mapBindings stores those
        // views even though no expression binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.logo, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Each callback wraps this listener with a fixed id; the ids are switched on in
     * _internalCallbackInvoke.
     */
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback4;
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback2;
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback3;
    @Nullable
    private final com.sybenia.shared.android.databinding.BindingAction mCallback1;

    public NavbarBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a ten-element array indexed as set up in
        // the static block; the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NavbarBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[8]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[7]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[5]
            , (com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , null
            , (com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding) bindings[6]
            , (com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.properties.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback4 = new BindingAction(this, 4);
        mCallback2 = new BindingAction(this, 2);
        mCallback3 = new BindingAction(this, 3);
        mCallback1 = new BindingAction(this, 1);
        // Called last so that the first executeBindings pass applies every value, including the
        // fixed button setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; bit 0x100
                // satisfies every mask tested in executeBindings (0x100, 0x1b0, 0x180, 0x190,
                // 0x1a0), so the next pass rebuilds everything.
                mDirtyFlags = 0x100L;
        }
        // The included bindings receive their values from this one, so they are invalidated too
        // before the rebind is requested.
        privacyButton.invalidateAll();
        grownupsButton.invalidateAll();
        games.invalidateAll();
        playAlongVideos.invalidateAll();
        ebooks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or any included binding reports pending work;
        // the checks stop at the first true.
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false so a caller can tell the
        // variable does not exist in this layout. A value of the wrong type under that id fails
        // the cast.
        boolean variableSet = true;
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
        // The field is written before the 0x80 bit is raised so the next pass reads the new model;
        // 0x80 matches the availability, list and subscribe masks but not 0x100, so the fixed
        // button setup is not redone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so their own LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        privacyButton.setLifecycleOwner(lifecycleOwner);
        grownupsButton.setLifecycleOwner(lifecycleOwner);
        games.setLifecycleOwner(lifecycleOwner);
        playAlongVideos.setLifecycleOwner(lifecycleOwner);
        ebooks.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a source was registered under: 4 and 5 are the LiveData slots
        // passed to updateLiveDataRegistration, the rest are the included bindings. A true result
        // tells the library to schedule a rebind.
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
        return false;
    }
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x40 appear in no mask in executeBindings; they only make the
     * flags non-zero so that a pass runs and executeBindingsOn reaches the changed included
     * binding.
     */
    private boolean onChangeGames(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding GamesObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacyButton(com.ralleria.android.neutron.commons.ui.kids.databinding.CommonsKidsPrivacyButtonBinding PrivacyButtonObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEbooks(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding EbooksObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayAlongVideos(com.ralleria.android.neutron.navbar.databinding.NavbarButtonBinding PlayAlongVideosObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 is inside masks 0x1b0 and 0x190, so a new propertiesState value reruns only the
     * properties list binding.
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
     * 0x20 is inside masks 0x1b0 and 0x1a0, so a new isNotSubscribed value only updates the
     * subscribe text visibility.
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
    private boolean onChangeGrownupsButton(com.ralleria.android.neutron.navbar.databinding.NavbarGrownupsButtonBinding GrownupsButtonObj, int fieldId) {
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
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model instance; with no model
        // the defaults below leave the buttons hidden and the list bound with null.
        NavbarViewModel viewModel = mViewModel;
        boolean viewModelIsGameAvailable = false;
        boolean viewModelIsEbookAvailable = false;
        boolean viewModelIsPavAvailable = false;
        NonNullMutableLiveData<Boolean> viewModelIsNotSubscribed = null;
        Boolean viewModelIsNotSubscribedGetValue = null;
        NonNullMutableLiveData<OperationState<List<PropertyAdapterItem>, NetworkErrorException>> viewModelPropertiesState = null;
        OperationState<List<PropertyAdapterItem>, NetworkErrorException> viewModelPropertiesStateGetValue = null;
        List viewModelPropertiesStateGetSuccessData = null;
        BindingRecyclerViewBinder viewModelPropertiesBinder = null;
        int gamesActionSound = 0;
        int subscribeActionSound = 0;
        int ebooksActionSound = 0;
        int playAlongVideosActionSound = 0;

        // Sound resources are picked only on a full invalidation; otherwise they stay 0, but they
        // are read only inside the matching 0x100 block further down.
        if ((dirtyFlags & 0x100L) != 0) {
            gamesActionSound = R.raw.navbar_games_sound;
            subscribeActionSound = R.raw.navbar_subscribe_sound;
            ebooksActionSound = R.raw.navbar_ebooks_sound;
            playAlongVideosActionSound = R.raw.navbar_playalongs_sound;
        }
        // 0x1b0 is 0x100 | 0x80 | 0x20 | 0x10, so when only an included binding changed, for
        // example dirtyFlags 0x1, every view-model read is skipped.
        if ((dirtyFlags & 0x1b0L) != 0) {
            // The availability flags are plain getters, not observed, so they are re-read only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameAvailable
                    viewModelIsGameAvailable = viewModel.isGameAvailable();
                    // read viewModel.ebookAvailable
                    viewModelIsEbookAvailable = viewModel.isEbookAvailable();
                    // read viewModel.pavAvailable
                    viewModelIsPavAvailable = viewModel.isPavAvailable();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.propertiesBinder
                    viewModelPropertiesBinder = viewModel.getPropertiesBinder();
                    // read viewModel.propertiesState
                    viewModelPropertiesState = viewModel.getPropertiesState();
                }
                // Called even with null so the observer moves from the old LiveData to the new
                // one, or is dropped; later values arrive through onFieldChange case 4.
                updateLiveDataRegistration(4, viewModelPropertiesState);

                if (viewModelPropertiesState != null) {
                    // read viewModel.propertiesState.getValue()
                    viewModelPropertiesStateGetValue = viewModelPropertiesState.getValue();
                }
                // Success data is read only from a non-null value; otherwise the list argument
                // stays null.
                if (viewModelPropertiesStateGetValue != null) {
                    // read viewModel.propertiesState.getValue().getSuccessData()
                    viewModelPropertiesStateGetSuccessData = viewModelPropertiesStateGetValue.getSuccessData();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isNotSubscribed
                    viewModelIsNotSubscribed = viewModel.isNotSubscribed();
                }
                // Same re-registration for slot 5, whose changes arrive through onFieldChange case
                // 5.
                updateLiveDataRegistration(5, viewModelIsNotSubscribed);

                if (viewModelIsNotSubscribed != null) {
                    // read viewModel.isNotSubscribed.getValue()
                    viewModelIsNotSubscribedGetValue = viewModelIsNotSubscribed.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Fixed per-button setup: callback id, click sound, drawables loaded through
            // AppCompatResources, icon size from dimension resources in pixels, and label text.
            // Callback 3 goes to ebooks, 1 to games and 2 to playAlongVideos.
            this.ebooks.setAction(mCallback3);
            this.ebooks.setActionSound(ebooksActionSound);
            this.ebooks.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_e_book_button));
            this.ebooks.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_e_book_icon));
            this.ebooks.setIconHeight(getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_small_height));
            this.ebooks.setIconWidth(getRoot().getResources().getDimension(R.dimen.navbar_ebooks_icon_small_width));
            this.ebooks.setLabel(getRoot().getResources().getString(R.string.navbar_e_books));
            this.games.setAction(mCallback1);
            this.games.setActionSound(gamesActionSound);
            this.games.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_games_button));
            this.games.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_games_icon));
            this.games.setIconHeight(getRoot().getResources().getDimension(R.dimen.navbar_games_icon_small_height));
            this.games.setIconWidth(getRoot().getResources().getDimension(R.dimen.navbar_games_icon_small_width));
            this.games.setLabel(getRoot().getResources().getString(R.string.navbar_games));
            // The subscribe text gets callback 4 together with its click sound through the audio
            // binding adapter.
            BindingAdaptersKt._setOnClickSound(this.mboundView2, subscribeActionSound, mCallback4);
            this.playAlongVideos.setAction(mCallback2);
            this.playAlongVideos.setActionSound(playAlongVideosActionSound);
            this.playAlongVideos.setBackground(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_play_alongs_button));
            this.playAlongVideos.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.navbar_pav_icon));
            this.playAlongVideos.setIconHeight(getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_small_height));
            this.playAlongVideos.setIconWidth(getRoot().getResources().getDimension(R.dimen.navbar_pavs_icon_small_width));
            this.playAlongVideos.setLabel(getRoot().getResources().getString(R.string.navbar_play_alongs));
        }
        // Runs on a model change or full invalidation; both included buttons that take the whole
        // view model get the same instance that set the visibilities.
        if ((dirtyFlags & 0x180L) != 0) {
            this.ebooks.setVisible(viewModelIsEbookAvailable);
            this.games.setVisible(viewModelIsGameAvailable);
            this.grownupsButton.setViewModel(viewModel);
            this.playAlongVideos.setVisible(viewModelIsPavAvailable);
            this.privacyButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Driven by the LiveData value, which stays null when there is no view model.
            ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.mboundView2, viewModelIsNotSubscribedGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Rebinds the RecyclerView with the model's binder and the success list; both may be
            // null when there is no model or no value.
            com.sybenia.playplex.databinding.recyclerview.BindingAdaptersKt._bind(this.properties, viewModelPropertiesBinder, viewModelPropertiesStateGetSuccessData, (IntBindingConsumer) null);
        }
        // Runs the included bindings' pending work now, after their variables were set above, so
        // parent and children update in the same pass.
        executeBindingsOn(privacyButton);
        executeBindingsOn(grownupsButton);
        executeBindingsOn(games);
        executeBindingsOn(playAlongVideos);
        executeBindingsOn(ebooks);
    }
    // callback impls
    @Override
    public final void _internalCallbackInvoke(int sourceId) {
        // sourceId is the id given to each BindingAction: 1 games, 2 play-along videos, 3 ebooks,
        // 4 subscribe. The model is read at click time, so a click with no model set does nothing.
        switch(sourceId) {
            case 1: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = this.mViewModel;
                // null checks
                if (viewModel != null) {
                    // method invoke
                    viewModel.onGamesClicked();
                }
                break;
            }
            case 2: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = this.mViewModel;
                // null checks
                if (viewModel != null) {
                    // method invoke
                    viewModel.onPAVsClicked();
                }
                break;
            }
            case 3: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = this.mViewModel;
                // null checks
                if (viewModel != null) {
                    // method invoke
                    viewModel.onEbooksClicked();
                }
                break;
            }
            case 4: {
                com.ralleria.android.neutron.navbar.NavbarViewModel viewModel = this.mViewModel;
                // null checks
                if (viewModel != null) {
                    // method invoke
                    viewModel.onSubscribeClicked();
                }
                break;
            }
        }
    }
    // dirty flag
     private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): games
        flag 1 (0x2L): privacyButton
        flag 2 (0x4L): ebooks
        flag 3 (0x8L): playAlongVideos
        flag 4 (0x10L): viewModel.propertiesState
        flag 5 (0x20L): viewModel.isNotSubscribed
        flag 6 (0x40L): grownupsButton
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
