/*
 * Swaps an empty item list for a one-element list holding CoreModel.EMPTY and logs the module id;
 * for example, [] becomes [EMPTY], and [a, b] is returned as is.
 */
@file:JvmName("GetContentBlockPageUseCaseKt")

package com.ralleria.android.neutron.contentblocks.usecase

import com.quadafen.playplex.main.model.CoreModel
import timber.log.Timber

internal fun List<CoreModel>.orSingleEmptyElement(moduleId: String): List<CoreModel> {
    return if (isEmpty()) {
        Timber.e("Replacing empty items page with single EMPTY element for module: $moduleId")
        listOf(CoreModel.EMPTY)
    } else {
        this
    }
}
