/*
 * Turns view-model state into view updates for the privacy content layout through a bit set of
 * dirty flags. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the bits under a lock, reads just the values whose masks
 * match, and then pushes them into the views. The three LiveData sources (backVisible, title,
 * content) are observed under local field ids 0 to 2 and registered inside executeBindings, so a
 * new view model only takes effect after a rebind pass has run.
 */
package com.ralleria.android.neutron.privacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralleria.android.neutron.privacy.BR;

public class FragmentPrivacyMenuContentBindingImpl extends FragmentPrivacyMenuContentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.TextView mboundView2;

  public FragmentPrivacyMenuContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects five views into the array: index 0 is the root layout, 1 the back icon,
    // 2 the title text, 3 the close icon and 4 the legal text, matching the casts in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPrivacyMenuContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of local observable fields, one per LiveData registered with ids 0, 1
    // and 2 in executeBindings.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[0]
      );
    this.back.setTag(null);
    this.close.setTag(null);
    this.legalContent.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.privacyMenuContent.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds all views even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: flag 0x20 alone is enough, because every mask tested in
        // executeBindings includes it, so all branches run.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.navigationViewModel == variableId) {
      setNavigationViewModel((com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel) variable);
    }
    else if (BR.contentViewModel == variableId) {
      setContentViewModel((com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNavigationViewModel(@Nullable com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel NavigationViewModel) {
    this.mNavigationViewModel = NavigationViewModel;
    synchronized(this) {
      // Flag 0x8 falls inside masks 0x29 and 0x28, so the next pass re-reads backVisible and both
      // click listeners, and re-registers the backVisible observer for the new model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.navigationViewModel);
    super.requestRebind();
  }
  public void setContentViewModel(@Nullable com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel ContentViewModel) {
    this.mContentViewModel = ContentViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.contentViewModel);
    super.requestRebind();
  }

  /**
   * Called when a registered LiveData changes; localFieldId is the id given to
   * updateLiveDataRegistration, and returning true asks the base class to schedule a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavigationViewModelBackVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeContentViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeContentViewModelContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNavigationViewModelBackVisible(androidx.lifecycle.LiveData<java.lang.Boolean> NavigationViewModelBackVisible, int fieldId) {
    // Only BR._all counts, which is the id LiveData changes are reported with; any other id leaves
    // the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ContentViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContentViewModelContent(androidx.lifecycle.LiveData<java.lang.String> ContentViewModelContent, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a change that arrives while the views
    // are being set marks a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean navigationViewModelBackVisibleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> navigationViewModelBackVisible = null;
    com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel contentViewModel = mContentViewModel;
    com.ralleria.android.neutron.privacy.internal.PrivacyMenuNavbarViewModel navigationViewModel = mNavigationViewModel;
    java.lang.String contentViewModelTitleGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> contentViewModelContent = null;
    androidx.lifecycle.LiveData<java.lang.String> contentViewModelTitle = null;
    android.view.View.OnClickListener navigationViewModelOnClosePressed = null;
    android.view.View.OnClickListener navigationViewModelOnBackPressed = null;
    java.lang.String contentViewModelContentGetValue = null;

    // Mask 0x29 covers a full rebind, a new navigation model or a backVisible change. For example,
    // a backVisible emission sets only 0x1, which passes here but not 0x28, so the visibility is
    // updated while the click listeners are left alone.
    if ((dirtyFlags & 0x29L) != 0) {



      if (navigationViewModel != null) {
        // read navigationViewModel.backVisible
        navigationViewModelBackVisible = navigationViewModel.getBackVisible();
      }
      // Passing null, when there is no model or no LiveData, drops any earlier observer for id 0.
      updateLiveDataRegistration(0, navigationViewModelBackVisible);


      if (navigationViewModelBackVisible != null) {
        // read navigationViewModel.backVisible.getValue()
        navigationViewModelBackVisibleGetValue = navigationViewModelBackVisible.getValue();
      }
    }
    if ((dirtyFlags & 0x28L) != 0) {



      if (navigationViewModel != null) {
        // read navigationViewModel.onClosePressed
        navigationViewModelOnClosePressed = navigationViewModel.getOnClosePressed();
        // read navigationViewModel.onBackPressed
        navigationViewModelOnBackPressed = navigationViewModel.getOnBackPressed();
      }
    }
    if ((dirtyFlags & 0x36L) != 0) {


      // Nested masks split the work: 0x32 covers the title (flag 0x2) and 0x34 the content (flag
      // 0x4), so an emission from one LiveData does not re-read the other.
      if ((dirtyFlags & 0x32L) != 0) {

        if (contentViewModel != null) {
          // read contentViewModel.title
          contentViewModelTitle = contentViewModel.getTitle();
        }
        updateLiveDataRegistration(1, contentViewModelTitle);


        if (contentViewModelTitle != null) {
          // read contentViewModel.title.getValue()
          contentViewModelTitleGetValue = contentViewModelTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {

        if (contentViewModel != null) {
          // read contentViewModel.content
          contentViewModelContent = contentViewModel.getContent();
        }
        updateLiveDataRegistration(2, contentViewModelContent);


        if (contentViewModelContent != null) {
          // read contentViewModel.content.getValue()
          contentViewModelContentGetValue = contentViewModelContent.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x28L) != 0) {

      this.back.setOnClickListener(navigationViewModelOnBackPressed);
      this.close.setOnClickListener(navigationViewModelOnClosePressed);
    }
    if ((dirtyFlags & 0x29L) != 0) {

      com.sybenia.shared.android.databinding.adapters.ViewVisibilityBindingAdaptersKt.setVisibleOrGone(this.back, navigationViewModelBackVisibleGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // The content string is handed to the shared _textWithHtml adapter; it is null when no model
      // or no value is set.
      com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._textWithHtml(this.legalContent, contentViewModelContentGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentViewModelTitleGetValue);
    }
    // 0x20 is only set by invalidateAll, so the single-line setting on the title is applied once
    // per full invalidation, not on every title change.
    if ((dirtyFlags & 0x20L) != 0) {

      com.ralleria.android.neutron.commons.ui.binding.TextViewBindingKt._autoScalingSingleLine(this.mboundView2, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): navigationViewModel.backVisible
      flag 1 (0x2L): contentViewModel.title
      flag 2 (0x4L): contentViewModel.content
      flag 3 (0x8L): navigationViewModel
      flag 4 (0x10L): contentViewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
