/*
 * Holds a Function and an optional bound input, and get() applies the function to that input. The
 * input is null until with() builds a new instance that binds a non-null argument. The first
 * instance stays unchanged, so one function can be reused across inputs.
 */
package com.sybenia.shared.core.functional

import com.sybenia.shared.core.Preconditions

class With<INPUT : Any, RESULT> : Supplier<RESULT> {
    private val functionDelegate: Function<INPUT?, RESULT>
    private val input: INPUT?

    constructor(supplierDelegate: Function<INPUT?, RESULT>) {
        functionDelegate = Preconditions.checkArgumentIsNotNull(supplierDelegate)
        input = null
    }

    private constructor(
            supplierDelegate: Function<INPUT?, RESULT>, argument: INPUT) {
        functionDelegate = Preconditions.checkArgumentIsNotNull(supplierDelegate)
        input = Preconditions.checkArgumentIsNotNull(argument)
    }

    override fun get(): RESULT {
        return functionDelegate.apply(input)
    }

    fun with(input: INPUT): With<INPUT, RESULT> {
        return With(functionDelegate, input)
    }
}
