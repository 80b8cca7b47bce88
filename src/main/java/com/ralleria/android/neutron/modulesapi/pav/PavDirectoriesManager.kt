/*
 * Resolves and removes the on-disk directories for cal and pav data, with every deletion reported
 * through a Completable.
 */
package com.ralleria.android.neutron.modulesapi.pav

import io.reactivex.Completable

import java.io.File

interface PavDirectoriesManager {
    fun getCalRootDirectoryPath(): String
    fun rootDirectoryForCal(calPathName: String): String
    /**
     * Returns a File, unlike the two cal lookups above, which return path strings.
     */
    fun userDataDirectoryForPav(pavId: String): File
    fun deleteCalDirectory(calName: String): Completable
    fun deletePavDirectory(pavId: String): Completable
    fun deleteGlobalDataRootDirectory(): Completable
    fun deleteUserDataRootDirectory(): Completable
}
