/*
 * Shows the bala accept UI as a frameless, non-modal dialog anchored to the bottom of the screen,
 * sized by device type. In onCreate it sets the dialog style and wraps the host activity's window
 * callback, so touches that reach the activity also call acceptConditions on the view model.
 * FLAG_NOT_TOUCH_MODAL lets touches outside the dialog pass through to the activity, and onDestroy
 * puts the original callback back. The one fragment-scoped view model is shared by the
 * data-binding layout, the window callback and an observer that closes bala when acceptBalaEvent
 * fires.
 */
package com.ralleria.android.neutron.bala.ui.internal

import android.app.Dialog
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.ViewModelProviders
import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.bala.ui.R
import com.ralleria.android.neutron.bala.ui.databinding.BalaFrameFragmentBinding
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

/**
 * Representative for new-bala UI
 */

class BalaFrameFragment : ImmersiveDialogFragment(), Injectable {

    /**
     * The three injected fields are read from onCreate and onCreateDialog on, and reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceTypeResolver: DeviceTypeResolver

    @Inject
    lateinit var balaAcceptViewModelFactory: ViewModelFactory<BalaAcceptViewModel>

    @Inject
    lateinit var balaNavigator: BalaNavigator

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so the binding, the window
     * callback and the event observer all get the same instance.
     */
    private val balaAcceptViewModel: BalaAcceptViewModel by unsafeLazy {
        ViewModelProviders.of(this, balaAcceptViewModelFactory)
            .get(BalaAcceptViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment places the returned root view itself,
        // and handing the binding the view model lets the layout bind to it.
        val binding = BalaFrameFragmentBinding.inflate(inflater, container, false)
        binding.acceptViewModel = balaAcceptViewModel
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the framework builds the dialog in onCreateDialog.
        // STYLE_NO_FRAME drops the standard dialog frame, and R.style.BalaFrameDialog supplies the
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.BalaFrameDialog)
        activity?.window?.apply {
            // This wraps the activity window's current callback instead of dropping it, so the
            // activity still receives every event while touches are also reported to the view
            // model. onDestroy unwraps it through local.
            callback = CustomScreenCallback(callback, balaAcceptViewModel)
        }
        // Each acceptBalaEvent emission calls balaNavigator.closeBala, which takes no payload.
        observeEmptyEvent(balaAcceptViewModel.acceptBalaEvent, balaNavigator::closeBala)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Layout and gravity are set on the dialog's own window, and if that window is null both
        // steps are skipped.
        dialog.window?.apply {
            adjustLayoutForDeviceType(dialog.window!!)
            // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds pass to the activity
            // window behind it, which is where CustomScreenCallback sees them.
            setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
        return dialog
    }

    override fun onDestroy() {
        //The WindowCallback injected in activity is not removed after closing the fragment
        //so we have to do a cleanup
        activity?.window?.callback = (activity?.window?.callback as CustomScreenCallback).local
        super.onDestroy()
    }

    private fun adjustLayoutForDeviceType(window: Window) {
        // On a tablet the dialog is a fixed-width panel in the bottom end corner, and on a phone
        // it spans the full width at the bottom. In both cases its height follows its content.
        if (deviceTypeResolver.deviceType.isTablet) {
            adjustLayoutForTablet(window)
        } else {
            adjustLayoutForPhone(window)
        }
    }

    private fun adjustLayoutForTablet(window: Window) {
        with(window) {
            // The width comes in pixels from the bala_frame_dialog_width dimension. Gravity.END
            // follows layout direction, so in right-to-left layouts the panel sits at the bottom
            // left.
            val width = resources.getDimensionPixelSize(R.dimen.bala_frame_dialog_width)
            setLayout(width, WRAP_CONTENT)
            setGravity(Gravity.END or Gravity.BOTTOM)
        }
    }

    private fun adjustLayoutForPhone(window: Window) =
        with(window) {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }

    /**
     * This callback is used to intercept user touches outside of the dialog when it is in non-modal state
     */
    private class CustomScreenCallback(val local: Window.Callback, private val balaAcceptViewModel: BalaAcceptViewModel) :
        Window.Callback {

        override fun dispatchKeyEvent(event: KeyEvent?): Boolean = local.dispatchKeyEvent(event)
        /**
         * The original callback handles the event first, and its result is returned unchanged.
         * acceptConditions then runs for every MotionEvent, so a single tap (down, then up) calls
         * it at least twice.
         */
        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            val result = local.dispatchTouchEvent(event)
            balaAcceptViewModel.acceptConditions()
            return result
        }

        /**
         * This and all the remaining callbacks forward straight to local without change.
         */
        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean = local.dispatchGenericMotionEvent(event)

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean = local.dispatchKeyShortcutEvent(event)

        override fun onActionModeFinished(mode: ActionMode?) = local.onActionModeFinished(mode)

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = local.onCreatePanelMenu(featureId, menu)

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = local.onMenuOpened(featureId, menu)

        override fun onPanelClosed(featureId: Int, menu: Menu) = local.onPanelClosed(featureId, menu)

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
            local.dispatchPopulateAccessibilityEvent(event)

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean = local.onMenuItemSelected(featureId, item)

        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean = local.onPreparePanel(featureId, view, menu)

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) = local.onWindowAttributesChanged(attrs)

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean = local.dispatchTrackballEvent(event)

        override fun onActionModeStarted(mode: ActionMode?) = local.onActionModeStarted(mode)

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
            return local.onWindowStartingActionMode(callback, type)
        }

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
            return local.onWindowStartingActionMode(callback)
        }

        override fun onContentChanged() = local.onContentChanged()

        override fun onAttachedToWindow() = local.onAttachedToWindow()

        override fun onCreatePanelView(featureId: Int): View? = local.onCreatePanelView(featureId)

        override fun onDetachedFromWindow() = local.onDetachedFromWindow()

        override fun onSearchRequested(): Boolean = local.onSearchRequested()

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean = local.onSearchRequested(searchEvent)

        override fun onWindowFocusChanged(hasFocus: Boolean) = local.onWindowFocusChanged(hasFocus)
    }
}
