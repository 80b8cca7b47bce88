/*
 * Checks OperationResult's mapping and callback helpers, its conversion to OperationState and the
 * Rx helpers that map a Single of results; PlayerException and Properties are checked in the same
 * class. A result carries either a success side or an error side, and each helper is shown to act
 * on one side and pass the other through unchanged.
 */
package com.quadafen.util

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationResultTest {

    @Test
    fun successAndErrorMapOnlyTheirOwnSide() {
        val success: OperationResult<Int, String> = OperationResult.Success(2)
        val error: OperationResult<Int, String> = OperationResult.Error("boom")

        // 2 doubles to 4, and mapError leaves the success as it is.
        assertEquals(OperationResult.Success(4), success.mapSuccess { it * 2 }.mapError { "never $it" })
        // mapSuccess passes the error through, then mapError prefixes it, so "boom" becomes
        // "failed: boom".
        assertEquals(OperationResult.Error("failed: boom"), error.mapSuccess { it * 2 }.mapError { "failed: $it" })
    }

    @Test
    fun doOnCallbacksRunOnlyForTheirBranch() {
        val seen = mutableListOf<String>()
        OperationResult.Success(1).doOnSuccess { seen += "success $it" }.doOnError { seen += "error" }
        OperationResult.Error(7).doOnSuccess { seen += "success" }.doOnError { seen += "error $it" }
        // Each chain runs exactly one callback, and the list keeps the order in which the calls
        // were made.
        assertEquals(listOf("success 1", "error 7"), seen)
    }

    @Test
    fun resultsBecomeFinishedStates() {
        assertEquals(OperationState.Success("data"), OperationResult.Success("data").toOperationState())
        assertEquals(OperationState.Error(3), OperationResult.Error(3).toOperationState())
    }

    @Test
    fun onlyInProgressCountsAsInProgress() {
        assertTrue(OperationState.InProgress.inProgress)
        // InProgress is also a Progress, yet neither the idle state nor the finished states report
        // progress through the property or through isInProgress.
        assertTrue(OperationState.InProgress is OperationState.Progress)
        listOf(OperationState.Idle, OperationState.Success(1), OperationState.Error(1)).forEach {
            assertFalse("$it", it.inProgress)
            assertFalse("$it", it.isInProgress())
        }
    }

    @Test
    fun flatMapSuccessResultSkipsTheMapperOnError() {
        var mapperCalls = 0
        // The counter proves the mapper never runs when the incoming result is an Error, which
        // passes through unchanged.
        val mapped = Single.just<OperationResult<Int, String>>(OperationResult.Error("no"))
            .flatMapSuccessResult { mapperCalls++; Single.just(it + 1) }
            .blockingGet()
        assertEquals(OperationResult.Error("no"), mapped)
        assertEquals(0, mapperCalls)
    }

    @Test
    fun flatMapOnSuccessCanTurnSuccessIntoError() {
        // Unlike flatMapSuccessResult, this mapper returns a whole OperationResult, so a Success
        // of 5 can come out as Error("too big: 5").
        val result = Single.just<OperationResult<Int, String>>(OperationResult.Success(5))
            .flatMapOnSuccess { Single.just<OperationResult<Int, String>>(OperationResult.Error("too big: $it")) }
            .blockingGet()
        assertEquals(OperationResult.Error("too big: 5"), result)
    }

    @Test
    fun mapErrorResultAsSuccessRecoversErrorsAndKeepsSuccesses() {
        // The error "abc" is recovered as its length, 3; a Success skips the mapper.
        val recovered = Single.just<OperationResult<Int, String>>(OperationResult.Error("abc"))
            .mapErrorResultAsSuccess { it.length }.blockingGet()
        val kept = Single.just<OperationResult<Int, String>>(OperationResult.Success(9))
            .mapErrorResultAsSuccess { it.length }.blockingGet()
        assertEquals(OperationResult.Success(3), recovered)
        assertEquals(OperationResult.Success(9), kept)
    }

    @Test
    fun startWithProgressEmitsInProgressThenTheFinishedState() {
        // toList gathers every emitted state: InProgress first, then the state of the finished
        // result.
        val states = Single.just<OperationResult<String, Int>>(OperationResult.Success("ok"))
            .startWithProgress()
            .toList()
            .blockingGet()
        assertEquals(listOf(OperationState.InProgress, OperationState.Success("ok")), states)
    }

    @Test
    fun playerExceptionKeepsLevelPropertiesAndMessages() {
        val uriKey = PlayerException.ErrorUriKey
        // A fresh exception starts at the CRITICAL level, and setLevel hands back an exception at
        // the new level. The message joins the code and description with ": " and puts each added
        // message on a new line.
        val exception = PlayerException.make(ErrorCode("MICA_FETCH_ERROR", "Unable to retrieve clip metadata"), PropertyProvider.EMPTY)
            .addProperty(uriKey, java.net.URI.create("http://127.0.0.1/mica"))
            .addMessage("while loading")

        assertEquals(PlayerException.Level.CRITICAL, exception.level)
        assertEquals(PlayerException.Level.NONFATAL, exception.setLevel(PlayerException.Level.NONFATAL).level)
        assertEquals("http://127.0.0.1/mica", exception.properties.get(uriKey).get().toString())
        assertEquals("MICA_FETCH_ERROR: Unable to retrieve clip metadata\nwhile loading", exception.message)
    }

    @Test
    fun childPropertiesOverrideAndFallBackToTheParent() {
        val key = PropertyProvider.Key<String>(OperationResultTest::class.java, "name")
        val other = PropertyProvider.Key<Int>(OperationResultTest::class.java, "count")
        // Keys are typed and named per class; the child overrides "name" and falls back to the
        // parent for "count", while the parent keeps its own value.
        val parent = Properties().put(key, "parent").put(other, 1)
        val child = Properties(parent).put(key, "child")

        assertEquals("child", child.get(key).get())
        assertEquals(1, child.get(other).get())
        assertEquals("parent", parent.get(key).get())
        // EMPTY holds no value for any key, so get reports nothing present.
        assertFalse(PropertyProvider.EMPTY.get(key).isPresent)
    }
}
