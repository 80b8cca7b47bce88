package com.ralleria.android.neutron.commons.ui.binding

/**
 * In data binding it's impossible to create and pass IntArray directly, so workaround is to
 * create a helper method which is marked as JvmStatic. Usage:
 *
 * @DataBindingUtil.intArray(...) int[] property
 */
object DataBindingUtil {

    /**
     * In data binding it's impossible to create and pass IntArray directly, so workaround is to
     * create a helper method as JvmStatic.
     */
    @JvmStatic
    fun intArray(vararg ints: Int): IntArray = ints
}
