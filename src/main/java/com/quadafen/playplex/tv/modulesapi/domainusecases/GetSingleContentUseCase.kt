/*
 * Contract for loading one content item as a Single of CoreModel from an id that may be null.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Single

interface GetSingleContentUseCase {
    /**
     * Loads the item (of any type) with this mgid.
     */
    fun execute(mgid: String?): Single<CoreModel>
}
