/*
 * The result is nullable, matching ClientDescriptionBuilder's optional bentoVuid argument.
 */
package com.ralleria.android.auth.internal.initialization.repository

/**
 * The reporting SDK's visitor id, once it has one.
 */
interface BentoVuidRepository {

    fun getBentoVuid(): String?
}
