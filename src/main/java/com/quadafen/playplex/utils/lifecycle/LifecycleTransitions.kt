/*
 * Precomputes, for every pair of States, the ordered transition events that lead from one to the
 * other. It builds each list step by step through neighbouring states and stores it as an
 * Observable in a table indexed by the states' ordinals; lookups then cost no computation.
 */
package com.quadafen.playplex.utils.lifecycle

import com.quadafen.playplex.utils.lifecycle.LifecycleTransition.*
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

internal object LifecycleTransitions {
    /**
     * The table is square over all State values. For example INITIALIZED to RESUMED holds CREATE,
     * START, RESUME.
     */
    private val map: Array<Array<Observable<LifecycleTransition>>> =
        Array(State.values().size) { from ->
            Array(State.values().size) { to ->
                calculateFromAtoB(
                    State.values()[from],
                    State.values()[to]
                ).toObservable()
            }
        }


    //Builds the transitions one step at a time, recursing through the intermediate states
    private fun calculateFromAtoB(
        from: State,
        to: State
    ): List<LifecycleTransition> {
        if (from == to)
            return emptyList()


        return when (from) {
            State.INITIALIZED ->
                when (to) {
                    //going straight from initialized to destroyed only disposes
                    State.DESTROYED ->
                        listOf(DISPOSE)
                    else ->
                        listOf(CREATE) +
                                calculateFromAtoB(State.CREATED, to)
                }

            State.CREATED ->
                when (to) {
                    // Going back to INITIALIZED adds no events, so STARTED to INITIALIZED yields
                    // just STOP.
                    State.INITIALIZED ->
                        emptyList()
                    State.DESTROYED ->
                        listOf(DESTROY, DISPOSE)
                    else ->
                        listOf(START) +
                                calculateFromAtoB(State.STARTED, to)
                }

            State.STARTED ->
                when (to) {
                    State.RESUMED ->
                        listOf(RESUME)
                    else ->
                        listOf(STOP) +
                                calculateFromAtoB(State.CREATED, to)
                }

            // RESUMED always pauses first; RESUMED to DESTROYED gives PAUSE, STOP, DESTROY,
            // DISPOSE.
            State.RESUMED ->
                listOf(PAUSE) +
                        calculateFromAtoB(State.STARTED, to)

            // DESTROYED is terminal, and no event leads out of it.
            State.DESTROYED ->
                emptyList()
        }
    }

    fun fromStateAtoB(
        from: State,
        to: State
    ): Observable<LifecycleTransition> = map[from.ordinal][to.ordinal]
}
