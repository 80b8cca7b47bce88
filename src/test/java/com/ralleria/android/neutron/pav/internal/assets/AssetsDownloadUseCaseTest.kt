/*
 * Drives AssetsDownloadUseCase through an AssetManifestFetcher whose auth and repository are
 * reflection proxies, so its only inputs are the canned asset URLs, the manifest's file sizes and
 * a minimum player version that is compared with the app's 2.5.70. The first two tests read the
 * use case's result directly. The third wires the same use case into PavDownloadStrategy, with
 * fakes that throw on any call they don't expect, and watches the strategy's state stream for a
 * storage failure. Each test calls useCase to build a fresh use case, so each can choose the
 * manifest's minimum version.
 */
package com.ralleria.android.neutron.pav.internal.assets

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.mediatoken.model.AuthorizedAccessMethod
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.neutron.downloadmanager.internal.novoda.DownloadIdSanitizerImpl
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcher
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcherFactory
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.FileSpaceProvider
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao_Impl
import com.ralleria.android.neutron.pav.internal.reporting.VideoGameDownloadReporter
import com.ralleria.android.neutron.pav.refactoring.PavDownloadStartReporter
import com.ralleria.android.neutron.pav.refactoring.PavDownloadStrategy
import com.ralleria.android.neutron.pav.refactoring.emptyDeleteStrategy
import com.quadafen.playplex.reporting.Tracker
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A play-along's download package, made from its assets and their manifest, and the download
 * started for it.
 */
class AssetsDownloadUseCaseTest {

    /**
     * The id contains colons, and the expected package id "mgid_pav_42" shows the sanitizer
     * replacing each colon with an underscore; the name keeps the raw id.
     */
    private val game = VideoGame(id = "mgid:pav:42", shortTitle = "Scope", assetsUrl = "https://assets.example/pav/42")

    @Test
    fun packageHoldsTheAssetsWithTheirManifestSizesAndTheManifestItself() {
        // With 2.5.7 as the minimum and the app at 2.5.70, the version check passes and the
        // package is built.
        val result = useCase(minimumPlayerVersion = "2.5.7").execute(game, DownloadConfig.PavInitializedTop).blockingGet()

        // Each asset URL is paired with the size of the manifest entry that has the same file
        // name: game.bundle gives 100 and playerCAL.12.zip gives 2000. The manifest URL comes last
        // in the list and has no expected size.
        assertEquals(
            OperationResult.Success(
                DownloadPackage(
                    id = "mgid_pav_42",
                    config = DownloadConfig.PavInitializedTop,
                    name = "mgid:pav:42",
                    urls = listOf(BUNDLE, CAL, MANIFEST),
                    urlsToExpectedSizes = mapOf(BUNDLE to 100L, CAL to 2000L)
                )
            ),
            result
        )
    }

    @Test
    fun gameNeedingANewerPlayerFailsAsOutdated() {
        // 2.10 is newer than the app's 2.5.70, though it sorts before it as text.
        val result = useCase(minimumPlayerVersion = "2.10").execute(game, DownloadConfig.UserInitialized).blockingGet()

        // The unchecked cast throws ClassCastException if the result is a Success, so that case
        // also fails the test.
        val error = (result as OperationResult.Error<DownloadState.Error>).errorData
        assertEquals("mgid:pav:42", error.id)
        assertEquals(DownloadFailureCause.OUTDATED_APP_VERSION, error.cause)
    }

    @Test
    fun gameStartedWithLessFreeSpaceThanItsMarginFailsForLackOfStorage() {
        // The reporter's second dependency and three of the strategy's arguments throw the invoked
        // method's name on any call, so start must reach its result without touching them.
        val strategy = PavDownloadStrategy(
            PavDownloadStartReporter(VideoGameDownloadReporter(Tracker()), fake { name, _ -> error(name) }),
            useCase(minimumPlayerVersion = "2.5.7"),
            fake { name, _ -> error(name) },
            DownloadItemsMetadataDao_Impl(object : RoomDatabase() {
                override fun createOpenHelper(config: DatabaseConfiguration?): SupportSQLiteOpenHelper = error("not used")
                override fun createInvalidationTracker() = InvalidationTracker(this)
                override fun clearAllTables() = error("not used")
            }),
            fake<DownloadStatesWatcherFactory> { _, _ -> fake<DownloadStatesWatcher> { _, _ -> Observable.never<DownloadState>() } },
            fake<FileSpaceProvider> { _, _ -> 1024L },
            fake { name, _ -> error(name) },
            fake { name, _ -> error(name) }
        )
        // The observer subscribes before start so that the state emitted during start is recorded.
        val states = strategy.getStateUpdates().test()

        strategy.start(Download(game.id, "Scope", game, "", DownloadConfig.UserInitialized, strategy, emptyDeleteStrategy))

        // single() throws unless exactly one state was emitted, so any extra or missing update
        // also fails the test.
        assertEquals(DownloadFailureCause.PHYSICAL_STORAGE_EXCEEDED, (states.values().single() as DownloadState.Error).cause)
    }

    /**
     * The use case gets its package data from the manifest, so the minimum version passed here
     * decides whether the version check passes or fails.
     */
    private fun useCase(minimumPlayerVersion: String): AssetsDownloadUseCase {
        // check fails with the method's name if the fetcher calls anything other than
        // getMediaToken on auth.
        val auth = fake<AuthSuiteOperations> { name, _ ->
            check(name == "getMediaToken") { name }
            Single.just(OperationResult.Success(MediaTokenResponse("token", AuthorizedAccessMethod("m", "p", ContentAccessMethodType.values().first(), null))))
        }
        // getAssets supplies the two asset URLs plus the manifest URL, and getAssetManifest
        // supplies one file and one segment whose names match the last path segments of BUNDLE and
        // CAL.
        val repository = fake<SecureAssetsRepository> { name, _ ->
            when (name) {
                "getAssets" -> Single.just(AssetsResponse(listOf(Asset(BUNDLE, "bundle"), Asset(CAL, "zip")), MANIFEST))
                "getAssetManifest" -> Single.just(
                    AssetManifest(
                        listOf(AssetFileInfo("game.bundle", 100L, "h1")),
                        listOf(AssetSegment(AssetFileInfo("playerCAL.12.zip", 2000L, "h2"), null, null, null)),
                        minimumPlayerVersion
                    )
                )
                else -> error(name)
            }
        }
        // The values only need to form a valid AuthConfig; each enum takes its first constant.
        val authConfig = AuthConfig(
            AuthSuiteClientId.UnifiedClientId("client"), "group-1",
            AuthRoadblockConfig(RoadblockVisibilityPolicy.values().first(), RoadblockType.values().first(), false, false, false, false, false),
            LogoSchema.COLOR, LogoSchema.COLOR
        )
        // 2.5.70 is the app's player version that every manifest minimum in these tests is
        // compared with.
        return AssetsDownloadUseCase(DownloadIdSanitizerImpl(), UnityPlayerConfig("2.5.70"), AssetManifestFetcher(authConfig, auth, repository))
    }

    /**
     * Proxy accepts only interfaces, so T must be one. Calls with no arguments arrive with null
     * args, which become an empty array. toString, equals and hashCode also go through answer, so
     * a fake that throws on unknown names throws on these too.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * The file names at the end of the first two URLs match the manifest entries that useCase
     * returns.
     */
    private companion object {
        const val BUNDLE = "https://cdn.example/pav/42/game.bundle"
        const val CAL = "https://cdn.example/cal/playerCAL.12.zip"
        const val MANIFEST = "https://cdn.example/pav/42/smart_video_manifest.json"
    }
}
