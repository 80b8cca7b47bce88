/*
 * Constructs an Android StatFs for the given path, exposed as an injectable instance method.
 */
package com.ralleria.android.neutron.commons.utils

import android.os.StatFs
import javax.inject.Inject

class StatFsFactory @Inject constructor() {
    fun doStatFs(path: String): StatFs = StatFs(path)
}
