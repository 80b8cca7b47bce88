/*
 * Chooses one image from a list of Image candidates and builds a URL string for it. There are
 * three ways to choose: match the aspect-ratio label exactly and prefer the tallest image; score
 * each image's width and height against a desired Size; or filter by label and then by distance to
 * a Size. The URL helpers return an empty string instead of null when nothing is chosen or no URL
 * is present.
 */
package com.quadafen.playplex.domain.utils

import com.sybenia.shared.core.Size
import com.sybenia.shared.core.isNullOrEmpty
import com.sybenia.shared.core.sizeOf
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.utils.appendImageQueryParams
import kotlin.math.abs

private const val PERFECT_FIT_SIZE_ACCURACY = 0
private const val HEIGHT_UNDEFINED = -1

fun List<Image>.getVideoImage(): Image? = getBestMatchFor("16:9")
    ?: firstOrNull()

fun List<Image>.getCarouselImage(): Image? = getBestMatchFor("1:1")

fun List<Image>.getCarouselTvImage(): Image? = getBestMatchFor("16:9")

fun List<Image>.getBackgroundImage(): Image? = getBestMatchFor("16:9")

/**
 * Keeps the tallest image whose aspectRatio label equals the argument exactly. Starting at -1 lets
 * an image of height 0 still win. Because the comparison is strict, ties keep the earlier image.
 * Returns null when no label matches.
 */
private fun List<Image>.getBestMatchFor(apectRatio: String): Image? {
  var bestMatchingImage: Image? = null
  var bestMatchTargetHeight = HEIGHT_UNDEFINED
  forEach {
    val targetHeight = it.height
    if (apectRatio == it.aspectRatio && targetHeight > bestMatchTargetHeight) {
      bestMatchingImage = it
      bestMatchTargetHeight = targetHeight
    }
  }
  return bestMatchingImage
}

fun List<Image>.heroOrFirstImage(): String = this.heroImage()
    ?: this.firstImage()

fun List<Image>.firstImage(): String = this.firstOrNull()?.url ?: ""

fun List<Image>.firstImageFullUrl(): String = this.firstOrNull()?.fullUrl ?: ""

fun List<Image>.heroImage(): String = this.getVideoImage()?.url ?: ""

/**
 * The query parameters carry the requested width and height, not the chosen image's own size.
 */
fun List<Image>.getBestMatchImageUrlFor(
    size: Size,
    crop: Boolean? = null,
    quality: Float? = null
): String = getBestMatchImageFor(size)?.let {
  it.getFullUrlWithParams(
      width = size.width,
      height = size.height,
      crop = crop,
      quality = quality
  )
} ?: ""

fun List<Image>.getBestMatchImageFor(
    size: Size,
    crop: Boolean? = null): String {
  return getBestMatchImageFor(size)?.let {
    it.getUrlWithParams(
        width = size.width,
        height = size.height,
        crop = crop
    )
  } ?: ""
}

/**
 * Returns image that has the closest aspect ratio match and minimal difference between
 * its size and desired size.
 * It is possible to result in a image from different aspect ratio as a fallback.
 */
fun List<Image>.getBestMatchImageFor(desiredSize: Size): Image? = when {
  // A single image is returned without scoring, however far off its ratio is.
  singleOrNull() != null -> {
    singleOrNull()
  }

  firstOrNull() != null -> {
    var bestFit = first()
    val desiredAspectRatio = desiredSize.aspectRatio()
    // The first image is compared with itself on the first pass. A candidate replaces bestFit only
    // if its ratio difference is no larger and its area difference passes
    // isBestFitOrMoreAccurateThan. For example, with a desired 100x100, bestFit 200x200 scores
    // -30000 and a later 120x120 scores -4400. Both are negative, so the 120x120 image wins.
    forEach { currentItem ->
      val bestFitSize = bestFit.getSize()
      val size = currentItem.getSize()

      val currentAspectRatioDiff = size.aspectRatioDifference(desiredAspectRatio)
      val bestFitAspectRatioDiff = bestFitSize.aspectRatioDifference(desiredAspectRatio)

      val isMoreAccurateAspectRatioMatch =
          currentAspectRatioDiff isMoreAccurateThanOrEqualTo bestFitAspectRatioDiff

      if (isMoreAccurateAspectRatioMatch) {
        val currentAccuracy = desiredSize accuracy size
        val bestFitAccuracy = desiredSize accuracy bestFitSize

        if (currentAccuracy isBestFitOrMoreAccurateThan bestFitAccuracy) {
          bestFit = currentItem
        }
      }
    }
    bestFit
  }

  else -> null
}

fun Image.getFullUrlWithParams(
    width: Int? = null,
    height: Int? = null,
    crop: Boolean? = null,
    quality: Float? = null
): String = this.fullUrl?.let { it.appendImageQueryParams(width, height, crop, quality) } ?: ""

fun Image.getUrlWithParams(
    width: Int? = null,
    height: Int? = null,
    crop: Boolean? = null
): String = this.url.appendImageQueryParams(width, height, crop)

private fun Image.getSize() = sizeOf(this.width, this.height)

/**
 * Aspect Ratio Difference between Size and desired Aspect Ratio
 */
private infix fun Size.aspectRatioDifference(desiredAspectRatio: Float): Float {
  val size = this.aspectRatio()
  return when {
    size > desiredAspectRatio -> size - desiredAspectRatio
    else -> desiredAspectRatio - size
  }
}

/**
 * A zero dimension maps to Float.MAX_VALUE, so that size ranks as the worst ratio match.
 */
private fun Size.aspectRatio(): Float = if (width == 0 || height == 0) {
  Float.MAX_VALUE
} else {
  width.toFloat() / height
}

/**
 * This is the desired area minus the image area, so a negative value means the image is larger
 * than desired.
 */
private infix fun Size.accuracy(other: Size) = width * height - other.width * other.height

/**
 * Once bestFit has an exact area match it is never replaced. Otherwise an exact match always wins.
 * When both images are larger than desired, the value closer to zero wins. In every other case
 * plain less-than decides: a current value of -300 beats a bestFit of 500, but 500 does not beat
 * -300.
 */
private infix fun Int.isBestFitOrMoreAccurateThan(bestFitAccuracy: Int): Boolean = when {
  bestFitAccuracy == PERFECT_FIT_SIZE_ACCURACY -> false
  this == PERFECT_FIT_SIZE_ACCURACY -> true
  this < PERFECT_FIT_SIZE_ACCURACY && bestFitAccuracy < PERFECT_FIT_SIZE_ACCURACY -> {
    // Both current and best fit accuracy are negative, so the more accurate one is the closer to 0; standard arithmetic comparison operator works
    this > bestFitAccuracy
  }
  else -> this < bestFitAccuracy
}

private infix fun Float.isMoreAccurateThanOrEqualTo(bestFitAspectRatioDiff: Float): Boolean =
  this <= bestFitAspectRatioDiff

fun List<Image>.findClosestMatchTo(
    aspectRatio: String,
    size: Size? = null
): Image? {
  // First filters by the exact label. If none match, it takes the image whose numeric ratio is
  // closest to the requested one and keeps every image sharing that image's label. It then picks
  // the smallest width-plus-height distance to size, or the first image when size is null.
  if (isEmpty()) {
    return null
  }
  var imagesWithEqualAspectRatio: List<Image>? =
    findImagesWithAspectRatio(aspectRatio)
  if (imagesWithEqualAspectRatio.isNullOrEmpty()) {
    // Fall back to the images sharing the aspect ratio closest to the requested one
    imagesWithEqualAspectRatio =
      minByOrNull { it.aspectRatioDiffWith(stringAspectRatioToNumber(aspectRatio)) }.let {
        findImagesWithAspectRatio(it?.aspectRatio)
      }
  }

  if (size != null) {
    imagesWithEqualAspectRatio
        ?.minByOrNull { it.sizeDiffWith(size) }
        ?.let { return it }
  }

  return imagesWithEqualAspectRatio?.firstOrNull()
}

/**
 * The exact label is tried first, taking its first occurrence regardless of height.
 */
fun List<Image>.findImageWithAspectRatio(
    aspectRatio: String,
    fallbackAspectRatio: String
): Image? = findImageWithAspectRatio(aspectRatio) ?: findClosestMatchTo(fallbackAspectRatio)

private fun Image.aspectRatioDiffWith(desiredAspectRatio: Float) =
  abs(width.toFloat() / height - desiredAspectRatio)

private fun Image.sizeDiffWith(desiredSize: Size) =
  abs(width - desiredSize.width) + abs(height - desiredSize.height)

private fun List<Image>.findImagesWithAspectRatio(aspectRatio: String?): List<Image>? =
  aspectRatio?.let { requiredAspectRatio ->
    filter { it.aspectRatio == requiredAspectRatio }
  }

private fun List<Image>.findImageWithAspectRatio(aspectRatio: String?): Image? =
  aspectRatio?.let { requiredAspectRatio ->
    firstOrNull { it.aspectRatio == requiredAspectRatio }
  }

/**
 * Splits on ":" and divides, so "16:9" gives about 1.778. A non-numeric part makes toFloat throw
 * NumberFormatException.
 */
private fun stringAspectRatioToNumber(aspectRatio: String) = with(aspectRatio.split(":")) {
  this[0].toFloat() / this[1].toFloat()
}

private fun Size.toStringAspectRatio() = "$width:$height"
