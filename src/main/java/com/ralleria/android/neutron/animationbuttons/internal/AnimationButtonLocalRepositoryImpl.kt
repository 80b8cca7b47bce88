/*
 * Gives each placeholder id one BehaviorSubject of animation buttons fed from
 * AnimationButtonQueue. The first request for an id creates the subject and polls the queue once
 * on the io scheduler; later requests get the same subject, which replays its latest button to new
 * subscribers. A completion notice makes one watched subject showing that button poll again for a
 * replacement.
 */
package com.ralleria.android.neutron.animationbuttons.internal

import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.animationbuttons.internal.queue.AnimationButtonQueue
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository
import com.quadafen.playplex.domain.model.AnimationButton
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnimationButtonLocalRepositoryImpl @Inject constructor(
    private val animationButtonQueue: AnimationButtonQueue,
    private val singletonDisposables: SingletonDisposables
) : AnimationButtonLocalRepository {

    private val subjectSet = mutableMapOf<String, BehaviorSubject<AnimationButton>>()

    override fun getAnimationButtonObservable(animationPlaceholderId: String): Observable<AnimationButton> {
        return subjectSet.getOrPut(animationPlaceholderId) {
            val subject = BehaviorSubject.create<AnimationButton>()
            // A failed poll only logs a warning and leaves the subject empty; the subscription is
            // held in the shared singleton disposables.
            singletonDisposables += animationButtonQueue.poll()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = { Timber.w("Error while obtaining Animation Button from queue " + it.message) },
                    onSuccess = { subject.onNext(it) }
                )

            return@getOrPut subject
        }
    }

    override fun notifyAnimationComplete(animationId: String) {
        // Only subjects with subscribers are checked, in insertion order: if placeholders a and b
        // both show button x, only a's subject is refilled.
        subjectSet.filter { it.value.hasObservers() }
            .values
            .firstOrNull { subject ->
                val shouldFetchNewOne = subject.value?.id == animationId
                shouldFetchNewOne
            }
            ?.let { subject ->
                singletonDisposables += animationButtonQueue.poll()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { Timber.w("Error while obtaining Animation Button from queue " + it.message) },
                        onSuccess = { subject.onNext(it) }
                    )
            }
    }
}
