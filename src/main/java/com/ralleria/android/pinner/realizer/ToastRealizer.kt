/*
 * Shows an Android toast when a pin event fulfils the realizer's condition. The companion factory
 * turns a RealizerConfig into a condition and a typed data creator. The data creator supplies the
 * context, text and duration for each event when realize runs. The static-text creator always uses
 * the same text and a short duration, and it takes its context from the event's instance, which it
 * expects to be a Fragment.
 */
package com.ralleria.android.pinner.realizer

import android.content.Context
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ralleria.android.pinner.model.AnnotationCondition
import com.ralleria.android.pinner.model.ExactPackageNameRealizerCondition
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerCondition
import com.ralleria.android.pinner.model.RealizerConditionType
import com.ralleria.android.pinner.model.RealizerConfig
import com.ralleria.android.pinner.model.RealizerDataCreatorConfig

class ToastRealizer(
    override val condition: RealizerCondition,
    private val dataCreator: ToastRealizerDataCreator
) : Realizer {

    companion object {
        const val REALIZER_TYPE = "ToastRealizer"

        /**
         * ExactPackageName conditions keep the config's timing and condition data, while
         * Annotation conditions are built with no arguments.
         */
        fun createToastRealizer(config: RealizerConfig): ToastRealizer {
            val condition: RealizerCondition = when (config.condition.conditionType) {
                RealizerConditionType.ExactPackageName -> {
                    ExactPackageNameRealizerCondition(config.condition.occurredAt, config.condition.conditionData)
                }

                RealizerConditionType.Annotation -> {
                    AnnotationCondition()
                }
            }
            // A null data creator also fails here, because a safe cast of null yields null and
            // reaches the throw.
            val dataCreator = config.dataCreator as? ToastRealizerDataCreator
                ?: throw IllegalArgumentException("DataCreator for ToastRealizer has incompatible type. DataCreator = ${config.dataCreator}.")
            return ToastRealizer(condition, dataCreator)
        }
    }

    interface ToastRealizerDataCreator : RealizerDataCreatorConfig{
        fun createContext(pinEvent: PinEvent): Context
        fun createToastText(pinEvent: PinEvent): String
        fun createToastLength(pinEvent: PinEvent): Int
    }

    override fun realize(pinEvent: PinEvent) {
        // The data creator is only consulted when the condition passes, so it never sees events
        // that do not match.
        if (condition.fulfilledBy(pinEvent)) Toast.makeText(
            dataCreator.createContext(pinEvent),
            dataCreator.createToastText(pinEvent),
            dataCreator.createToastLength(pinEvent)
        ).show()
    }

    class StaticTextToastRealizerDataCreator(val text: String) : ToastRealizerDataCreator {
        /**
         * This throws if the instance is not a Fragment, or if requireContext finds the fragment
         * detached from a context.
         */
        override fun createContext(pinEvent: PinEvent): Context = (pinEvent.instance as Fragment).requireContext()
        override fun createToastText(pinEvent: PinEvent): String = text
        override fun createToastLength(pinEvent: PinEvent): Int = Toast.LENGTH_SHORT
    }

    override val type: String = REALIZER_TYPE
    /**
     * The uuid is the type constant, so every ToastRealizer reports the same uuid.
     */
    override val uuid: String = REALIZER_TYPE

}
