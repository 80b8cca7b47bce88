/*
 * Base class for page sources that keeps the data set size in a replaying subject, so subclasses
 * only have to report counts.
 */
package com.sybenia.playplex.paging

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A DataSource that keeps the size of the data set its pages report.
 */
abstract class BaseDataSource<T>(initialDataCount: Int = 0) : PagedList.DataSource<T> {

    /**
     * A BehaviorSubject replays the latest count to each new subscriber, starting with
     * initialDataCount.
     */
    private val dataCountSubject = BehaviorSubject.createDefault(initialDataCount)

    /**
     * The latest size of the data set, starting with the initial count.
     */
    override val dataCount: Observable<Int> = dataCountSubject.hide()

    /**
     * Every count is emitted, duplicates included; PagedList ignores a count equal to the one it
     * already knows.
     */
    protected fun publishDataCount(itemCount: Int) {
        dataCountSubject.onNext(itemCount)
    }
}
