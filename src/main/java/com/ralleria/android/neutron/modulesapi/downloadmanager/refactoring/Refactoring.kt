package com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring

/**
 * Retention policy is set to source to prevent the annotation from being emitted during compilation or brought to
 * run time.
 *
 * Targets should be set according to your needs. once your refactoring is completed please make sure you remove the
 * annotation from the code.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.FUNCTION)
/**
 * messages list the pending refactoring steps. SOURCE retention leaves nothing in compiled code,
 * so reflection cannot read them.
 */
annotation class Refactoring(val messages: Array<String>)
/**
 * usage Example:
 *
 * @Refactoring(
 *     "prepare for a new impl",
 *     "do some dependency injection",
 *     "convert function to come from an external source"
 * )
 * fun thisFunctionWillSurviveAndWorkPerfectly() {
 *      throw RuntimeException("take a look the function is used in feature x, y, z")
 * }
 */
