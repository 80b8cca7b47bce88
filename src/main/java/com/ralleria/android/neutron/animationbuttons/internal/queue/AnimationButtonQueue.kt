/*
 * Turns the stored animation buttons into an endless run of domain AnimationButtons, refilling an
 * in-memory deque from the DAO's random-order query whenever it empties.
 */
package com.ralleria.android.neutron.animationbuttons.internal.queue

import com.quadafen.playplex.domain.model.AnimationButton
import com.quadafen.playplex.domain.model.Image
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonEntity
import io.reactivex.Single
import java.util.ArrayDeque
import javax.inject.Inject

/**
 * Hands out the downloaded animation buttons one at a time. A round takes every stored button in
 * a fresh random order from the database; when the round is used up, the next poll starts a new
 * one. With no stored button, poll fails with NoSuchElementException.
 */
class AnimationButtonQueue @Inject constructor(
    private val animationButtonDao: AnimationButtonDao
) {

    /**
     * Shared across subscriptions and guarded by locking on itself; buttons added to or removed
     * from the database are seen only at the next refill.
     */
    private val round = ArrayDeque<AnimationButtonEntity>()

    /**
     * defer checks the deque at subscription time, so a Single built earlier still takes the head
     * current when it is subscribed.
     */
    fun poll(): Single<AnimationButton> = Single.defer {
        val next = synchronized(round) { round.poll() }
        if (next != null) {
            Single.just(next)
        } else {
            animationButtonDao.getAllInRandomOrder().map { entities ->
                synchronized(round) {
                    // The refill replaces the whole round. With three stored buttons, polls one to
                    // three drain a round and the fourth reshuffles, so a button can come twice in
                    // a row across rounds.
                    round.clear()
                    round.addAll(entities)
                    round.poll()
                } ?: throw NoSuchElementException("No animation button is stored")
            }
        }
    }.map { toAnimationButton(it) }

    /**
     * The stored image is the one the tile shows; resources are not kept in the database.
     */
    private fun toAnimationButton(entity: AnimationButtonEntity) = AnimationButton(
        id = entity.id,
        title = entity.title,
        images = listOf(Image(url = entity.imageUri)),
        resources = null
    )
}
