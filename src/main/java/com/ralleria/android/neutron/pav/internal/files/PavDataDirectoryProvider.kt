/*
 * Creates the global data directory and a user data directory for each pav id.
 */
package com.ralleria.android.neutron.pav.internal.files

import com.ralleria.android.neutron.commons.utils.FileWrapper

interface PavDataDirectoryProvider {

    fun createGlobalDataDirectory(): FileWrapper

    fun createUserDataDirectory(pavId: String): FileWrapper
}
