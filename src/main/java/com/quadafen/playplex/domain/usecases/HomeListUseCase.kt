/*
 * Declares a use case that emits lists of CoreModel as an Observable.
 */
package com.quadafen.playplex.domain.usecases

import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Observable

interface HomeListUseCase {
    fun execute(): Observable<List<CoreModel>>
}
