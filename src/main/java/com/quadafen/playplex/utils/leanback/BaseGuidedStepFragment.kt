package com.quadafen.playplex.utils.leanback

import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionEditText
import com.quadafen.playplex.utils.R

/**
 * Base Fragment for Guided Fragments.
 *
 * It includes:
 * *Marking the title of the focused [androidx.leanback.widget.GuidedAction] as activated
 */
internal abstract class BaseGuidedStepFragment : GuidedStepSupportFragment() {
    override fun onGuidedActionFocused(action: GuidedAction?) {
        super.onGuidedActionFocused(action)
        // Every item is revisited so the previously focused title loses activation; a null action
        // deactivates all titles, and items without a view are skipped.
        actions.forEachIndexed { i, guidedAction ->
            getActionItemView(i)?.findViewById<GuidedActionEditText>(R.id.guidedactions_item_title)?.let {
                it.isActivated = action != null && guidedAction.id == action.id
            }
        }
    }
}
