/*
 * Reports how many streams each loaded list holds, emitting one count for every list the stream
 * loader emits.
 */
package com.quadafen.playplex.domain.usecases.livetv

import com.quadafen.playplex.tv.modulesapi.domainusecases.StreamCountProvider
import io.reactivex.Observable
import javax.inject.Inject

class StreamCountUseCase @Inject constructor(
    private val loadStreamsUseCase: LoadStreamsUseCase
) : StreamCountProvider {
    override fun execute(): Observable<Int> = loadStreamsUseCase.execute().map { it.size }
}
