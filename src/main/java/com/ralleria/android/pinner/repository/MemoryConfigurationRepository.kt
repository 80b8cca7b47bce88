/*
 * Supplies a fixed realizers configuration held in memory. It has three entries: a static-text
 * toast before Fragment onResume, a video state entry after a player view model's state change,
 * and an annotation-based video progress entry with empty condition data. The last two entries
 * carry no data creator.
 */
package com.ralleria.android.pinner.repository

import com.ralleria.android.pinner.model.AppData
import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerConditionConfig
import com.ralleria.android.pinner.model.RealizerConditionType
import com.ralleria.android.pinner.model.RealizerConfig
import com.ralleria.android.pinner.model.RealizersConfig
import com.ralleria.android.pinner.realizer.ToastRealizer

import io.reactivex.Single

class MemoryConfigurationRepository : ConfigurationRepository {
    /**
     * The appData argument is not used, so every caller gets the same configuration.
     */
    override fun getRealizersConfig(appData: AppData): Single<RealizersConfig> {
        // Single.just wraps an already built value, so each subscriber receives it immediately.
        // The first id matches ToastRealizer's REALIZER_TYPE, which lets its factory receive that
        // entry. That factory throws for a null data creator, so it must never be paired with the
        // other two entries.
        return Single.just(
            RealizersConfig(
                listOf(
                    RealizerConfig(
                        "ToastRealizer",
                        RealizerConditionConfig(
                            RealizerConditionType.ExactPackageName,
                            PinEvent.When.Before,
                            "androidx.fragment.app.Fragment.onResume"
                        ),
                        ToastRealizer.StaticTextToastRealizerDataCreator("Text to be shown in toast")
                    ),
                    RealizerConfig(
                        "VideoStateRealizer",
                        RealizerConditionConfig(
                            RealizerConditionType.ExactPackageName,
                            PinEvent.When.After,
                            "com.ralleria.android.neutron.player.VideoViewModel.onStateChanged"
                        ),
                        null
                    ),
                    RealizerConfig(
                        "VideoProgressRealizer",
                        RealizerConditionConfig(
                            RealizerConditionType.Annotation,
                            PinEvent.When.Irrelevant,
                            ""
                        ),
                        null
                    )
                )
            )
        )
    }
}
