/*
 * ThumbnailImageConfig holds the current thumbnail aspect ratio in a BehaviorSubject seeded with
 * the default. Every subscriber to observableAspectRatio gets the latest ratio at once and then
 * each change. Both setters push into the same subject, so the last call wins.
 */
package com.quadafen.playplex.domain.model

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ThumbnailImageConfig(val defaultAspectRatio: AspectRatio = AspectRatio.ONE_BY_ONE) {

    enum class AspectRatio(val horizontal: Int, val vertical: Int) {
        ONE_BY_ONE(1, 1),
        TWO_BY_THREE(2, 3);

        /**
         * Width over height: TWO_BY_THREE gives 2 / 3 ≈ 0.667.
         */
        val aspectRatio: Float get() = horizontal.toFloat() / vertical
    }

    private val aspectRatioSubject = BehaviorSubject.createDefault(defaultAspectRatio)

    /**
     * distinctUntilChanged() skips only consecutive repeats, so switching back to an earlier ratio
     * is delivered again.
     */
    val observableAspectRatio: Observable<AspectRatio> get() = aspectRatioSubject.distinctUntilChanged()
    /**
     * The subject starts with a value, so the fallback covers only a null from value.
     */
    val currentAspectRatio: AspectRatio get() = aspectRatioSubject.value ?: defaultAspectRatio

    // Takes the aspect ratio of the first module that declares one
    fun setAspectRatioFromModules(modules: Screen) {
        // Only the first module with a non-empty ratio is checked, so if its string is "16:9"
        // nothing is emitted and later modules are ignored.
        modules.modules.firstOrNull { it.parameters.aspectRatio.isNotNullAndNotEmpty() }?.parameters?.let {
            val aspectRatio = toAspectRatio(it.aspectRatio)
            aspectRatio?.let { ratio -> aspectRatioSubject.onNext(ratio) }
        }
    }

    fun setAspectRatio(aspectRatio: AspectRatio) {
        aspectRatioSubject.onNext(aspectRatio)
    }

    private fun CharSequence?.isNotNullAndNotEmpty() = !isNullOrEmpty()

    private fun toAspectRatio(aspectRatio: String): AspectRatio? = when (aspectRatio) {
        "1:1" -> AspectRatio.ONE_BY_ONE
        "2:3" -> AspectRatio.TWO_BY_THREE
        else -> null
    }
}
