/*
 * Opens the offline play alongs screen and clears the back stack.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import android.content.Context

interface NogginPlayAlongsNavigator {

    fun showPlayAlongsAndClearBackStack(context: Context)
}
