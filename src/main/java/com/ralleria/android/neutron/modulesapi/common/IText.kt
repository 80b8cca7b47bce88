/*
 * Parcelable text source resolved against Resources; both methods return empty results unless
 * overridden.
 */
package com.ralleria.android.neutron.modulesapi.common

import android.content.res.Resources
import android.os.Parcelable

interface IText : Parcelable {
    fun get(resources: Resources): CharSequence = ""

    fun getArray(resources: Resources): Array<CharSequence> = emptyArray()
}
