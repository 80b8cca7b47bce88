/*
 * Fetches promoted content; the Maybe may complete empty, and its value is an OperationResult of
 * content or Throwable.
 */
package com.ralleria.android.neutron.modulesapi.promoted

import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.util.OperationResult
import io.reactivex.Maybe

interface FetchPromotedContentUseCase {
    fun execute(): Maybe<OperationResult<PromotedContent, Throwable>>
}
