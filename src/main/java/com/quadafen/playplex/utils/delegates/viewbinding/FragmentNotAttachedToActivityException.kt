/*
 * Reports that a fragment is not attached to an Activity and names the fragment's class.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

import androidx.fragment.app.Fragment

internal class FragmentNotAttachedToActivityException(viewHost: Fragment) :
    IllegalStateException("${viewHost::class.java.simpleName} is not attached to an Activity")
