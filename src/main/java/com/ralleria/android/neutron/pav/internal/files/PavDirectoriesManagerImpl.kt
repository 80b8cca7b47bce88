/*
 * Builds and manages the app's offline content directories under the application's files
 * directory: a global data root holding the shared cal assets, and a user data root holding one
 * folder per pav. Global and per-pav user folders get an extra subfolder for the current profile
 * id, which is kept up to date from the profile publisher. Create methods make folders at once,
 * while every delete returns a Completable that does nothing until subscribed.
 */
package com.ralleria.android.neutron.pav.internal.files

import android.app.Application
import com.sybenia.shared.singleton.disposer.SingletonDisposables
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.userprofiles.CurrentUserProfileSharedStatePublisher
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import javax.inject.Inject

private const val CAL_DIRECTORY_NAME = "commonPavAssets"
private const val USER_DATA_DIRECTORY_NAME = "offlineContentUserData"
private const val GLOBAL_DATA_DIRECTORY_NAME = "offlineContentGlobalData"

class PavDirectoriesManagerImpl @Inject constructor(
    application: Application,
    publisher: CurrentUserProfileSharedStatePublisher,
    private val fileFactory: FileWrapper.Factory,
    private val disposables: SingletonDisposables
) : PavDirectoriesManager, PavDataDirectoryProvider {

    private val rootDirectory = application.filesDir

    private val userDataRootDirectoryPath = "$rootDirectory/$USER_DATA_DIRECTORY_NAME"
    private val globalDataRootDirectoryPath = "$rootDirectory/$GLOBAL_DATA_DIRECTORY_NAME"

    /**
     * Cal assets sit inside the global data root, so deleteGlobalDataRootDirectory also removes
     * every cal directory.
     */
    private val calRootDirectoryPath = "$globalDataRootDirectoryPath/$CAL_DIRECTORY_NAME"

    override fun getCalRootDirectoryPath() = calRootDirectoryPath

    /**
     * Written on the main thread by the subscription below; stays null until the first emission or
     * when there is no current profile, and then paths carry no profile segment.
     */
    private var profileId: String? = null

    init {
        // Kept in the shared disposables so the subscription is disposed together with the other
        // singletons.
        disposables += publisher.getLatestProfilesInfoObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                profileId = it.successData?.currentProfile?.id
            }
    }

    /**
     * Creates the profile-specific folder and any missing parents; with profile id u7 this is the
     * global root plus /u7.
     */
    override fun createGlobalDataDirectory() =
        fileFactory.getFile(globalDataDirectoryPath(profileId))
            .apply { mkdirs() }

    override fun createUserDataDirectory(pavId: String) =
        fileFactory.getFile(userDataDirectoryPathForPav(pavId, profileId))
            .apply { mkdirs() }

    /**
     * Only resolves the path; nothing is created, so the directory may not exist yet.
     */
    override fun userDataDirectoryForPav(pavId: String) = File(fileFactory.getFile(userDataDirectoryPathForPav(pavId, profileId)).absolutePath)

    override fun rootDirectoryForCal(calPathName: String) = "$calRootDirectoryPath/$calPathName"

    // No profile id: the whole pav directory, including every profile's data, is removed
    override fun deletePavDirectory(pavId: String) = Completable.fromCallable {
        fileFactory.getFile(userDataDirectoryPathForPav(pavId, null))
            .deleteRecursively()
    }

    /**
     * The Callable returns the deletion's Boolean, which is ignored, so the Completable completes
     * whether or not everything was deleted.
     */
    override fun deleteGlobalDataRootDirectory() = Completable.fromCallable {
        fileFactory.getFile(globalDataRootDirectoryPath)
            .deleteRecursively()
    }

    override fun deleteUserDataRootDirectory() = Completable.fromCallable {
        fileFactory.getFile(userDataRootDirectoryPath)
            .deleteRecursively()
    }

    override fun deleteCalDirectory(calName: String) = Completable.fromCallable {
        fileFactory.getFile("$calRootDirectoryPath/$calName")
            .deleteRecursively()
    }

    private fun globalDataDirectoryPath(profileId: String?) =
        addProfileId(globalDataRootDirectoryPath, profileId)

    private fun userDataDirectoryPathForPav(pavId: String, profileId: String?) =
        addProfileId("$userDataRootDirectoryPath/$pavId", profileId)

    /**
     * For example, path root/p1 with id u7 gives root/p1/u7, and a null id returns root/p1
     * unchanged.
     */
    private fun addProfileId(path: String, profileId: String?) =
        profileId?.let { "$path/$it" } ?: path

}
