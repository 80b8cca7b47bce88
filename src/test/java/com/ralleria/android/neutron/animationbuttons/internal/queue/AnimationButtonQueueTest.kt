/*
 * Checks AnimationButtonQueue against a DAO fake that returns a new row order for each random
 * query. The queue is expected to query once per round, hand out that round's rows one poll at a
 * time as buttons (id, title and one image URL), and query again only when the round is used up. A
 * round with no rows makes the poll fail.
 */
package com.ralleria.android.neutron.animationbuttons.internal.queue

import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonEntity
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class AnimationButtonQueueTest {

    /** Serves the stored rows in the order given for each random query. */
    private class RoundsDao(private val rounds: MutableList<List<AnimationButtonEntity>>) : AnimationButtonDao {
        /**
         * Counts random queries, so tests can check that a new round is started only after the
         * previous one is used up.
         */
        var randomQueries = 0

        /**
         * fromCallable defers the query until subscription. Asking for more rounds than the list
         * holds makes removeAt throw.
         */
        override fun getAllInRandomOrder(): Single<List<AnimationButtonEntity>> = Single.fromCallable {
            randomQueries++
            rounds.removeAt(0)
        }

        /**
         * The queue must not use the other DAO methods; any call to them fails the test.
         */
        override fun getAll() = error("not used by the queue")
        override fun getByIds(ids: List<String>) = error("not used by the queue")
        override fun insert(item: AnimationButtonEntity): Completable = error("not used by the queue")
        override fun containsId(id: String) = error("not used by the queue")
        override fun removeByIds(ids: List<String>): Completable = error("not used by the queue")
    }

    private fun entity(id: String) = AnimationButtonEntity(id, "Title $id", "file:///buttons/$id.png")

    @Test
    fun handsOutEachStoredButtonOncePerRoundThenStartsANewRound() {
        val dao = RoundsDao(mutableListOf(listOf(entity("b"), entity("a")), listOf(entity("a"), entity("b"))))
        val queue = AnimationButtonQueue(dao)

        val first = queue.poll().blockingGet()
        assertEquals("b", first.id)
        assertEquals("Title b", first.title)
        assertEquals("file:///buttons/b.png", first.images.single().url)
        assertEquals("a", queue.poll().blockingGet().id)
        assertEquals(1, dao.randomQueries)

        // The third poll finds round one used up, so it runs a second query, and "a" is first in
        // that round.
        assertEquals("a", queue.poll().blockingGet().id)
        assertEquals(2, dao.randomQueries)
    }

    @Test(expected = NoSuchElementException::class)
    fun nothingStoredFailsThePoll() {
        // An empty round gives nothing to hand out, so blockingGet rethrows
        // NoSuchElementException.
        AnimationButtonQueue(RoundsDao(mutableListOf(emptyList()))).poll().blockingGet()
    }
}
