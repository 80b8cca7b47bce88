/*
 * Combines the dependencies shared by the screen (JS executor, dialog event bus, lifecycle) with
 * the activity and source passed in each call to build an OpenAgeGateAction.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.agegate.action

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ralleria.android.neutron.modulesapi.common.SourceComponent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.webapi.internal.dependencies.AgeGateDependency
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import javax.inject.Inject

/**
 * Builds the open-age-gate action with an age gate controller made for the activity and source.
 */
class OpenAgeGateActionFactory @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val dialogEventBus: DialogEventBus,
    private val lifecycle: Lifecycle
) {
    /**
     * Each call builds a fresh AgeGateDependency and takes its controller, so actions never share
     * a controller; the source is also passed to the action itself.
     */
    internal fun create(activity: FragmentActivity, source: SourceComponent): OpenAgeGateAction =
        OpenAgeGateAction(
            jsExecutor,
            AgeGateDependency(activity, source).ageGateController,
            dialogEventBus,
            source,
            lifecycle
        )
}
