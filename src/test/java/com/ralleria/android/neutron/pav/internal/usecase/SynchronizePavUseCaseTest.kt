/*
 * Runs SynchronizePavUseCase over download items from a proxy PavFilesManager. A proxy feed
 * answers by the endpoint's ending, a real AssetManifestFetcher talks to MockWebServer through
 * Retrofit, and LocalManifestFetcher reads manifest files written into a temp folder. The server
 * refuses any request without the media token that the auth proxy hands out and serves the asset
 * list for pav-a; the first test layers a remote manifest over that. Each item yields one
 * DownloadSyncAction: Update, Delete or None.
 */
package com.ralleria.android.neutron.pav.internal.usecase

import com.google.gson.Gson
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ContentRating
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.RoadblockVisibilityPolicy
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.accessstatus.model.ContentAccessMethodType
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.model.AuthSuiteClientId
import com.ralleria.android.auth.api.mediatoken.model.AuthorizedAccessMethod
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadItem
import com.ralleria.android.neutron.modulesapi.pav.DownloadItemMetadata
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockType
import com.ralleria.android.neutron.pav.internal.assets.AssetManifestFetcher
import com.ralleria.android.neutron.pav.internal.assets.SecureAssetsRepository
import com.ralleria.android.neutron.pav.internal.usecase.SynchronizePavUseCase.DownloadSyncAction
import com.ralleria.android.neutron.pav.internal.usecase.SynchronizePavUseCase.UpdateFile
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.nio.file.Files
import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The post-start synchronization of downloaded play-alongs: each one is looked up in the feed,
 * and a downloaded one's asset manifest (fetched with a media token from a local server on
 * 127.0.0.1) is compared with the one saved in its folder.
 */
class SynchronizePavUseCaseTest {

    private val server = MockWebServer()
    /**
     * Each download's folder is made under this temp directory, which tearDown removes along with
     * its contents.
     */
    private val downloadsRoot: File = Files.createTempDirectory("pav-sync").toFile()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Checked first, so every path served by this dispatcher needs the
                // x-via-tve-mediatoken header set to token-1, the token the auth proxy returns. A
                // request without it gets 401.
                request.getHeader("x-via-tve-mediatoken") != "token-1" -> MockResponse().setResponseCode(401)
                // Both asset URLs point back to this server, so an Update action can carry them as
                // download sources.
                request.path == "/assets/pav-a" -> json(
                    """{"assets":[{"src":"${url("/files/a.bundle")}","type":"bundle"},{"src":"${url("/files/b.bundle")}"}],
                       "assetManifestUrl":"${url("/manifest/pav-a")}"}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        // Bound to loopback on a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() {
        server.shutdown()
        downloadsRoot.deleteRecursively()
    }

    @Test
    fun downloadedPavsAreUpdatedFromTheirNewManifestOrDeletedWhenGoneFromTheFeed() {
        // The existing dispatcher is captured and wrapped. The remote manifest path is answered
        // here before the token check, and every other request falls through to the captured
        // dispatcher.
        server.dispatcher.let { assets ->
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.path == "/manifest/pav-a") {
                        json("""{"assets":[{"filename":"a.bundle","size":10,"hash":"new"},{"filename":"b.bundle","size":20,"hash":"same"}],"segments":[]}""")
                    } else assets.dispatch(request)
            }
        }
        // The local manifest has a.bundle at size 9 with hash old, the same b.bundle, and an
        // old.bundle that the remote manifest no longer lists.
        val downloaded = downloadedItem("pav-a", localManifest = """{"assets":[{"filename":"a.bundle","size":9,"hash":"old"},
            {"filename":"b.bundle","size":20,"hash":"same"},{"filename":"old.bundle","size":5,"hash":"x"}],"segments":[]}""")

        // The feed finds pav-a but answers 404 for pav-gone.
        val actions = useCase(listOf(downloaded, downloadedItem("pav-gone"))).execute().toList().blockingGet()

        // The Update carries the remote manifest URL, only a.bundle (changed from 9 to 10 and from
        // old to new) with its URL, and old.bundle to remove; b.bundle matches and is left out.
        // The two actions are compared as a set, so their order is not checked.
        assertEquals(
            setOf(
                DownloadSyncAction.Update(
                    "pav-a", url("/manifest/pav-a"), listOf(UpdateFile("a.bundle", url("/files/a.bundle"), 10)), listOf("old.bundle")
                ),
                DownloadSyncAction.Delete("pav-gone")
            ),
            actions.toSet()
        )
    }

    @Test
    fun otherFeedFailuresUnfinishedDownloadsAndMissingManifestsLeaveDownloadsAlone() {
        // A download still Downloading at 50, whose folder has no manifest written.
        val unfinished = DownloadItem(DownloadState.Downloading("pav-a", 30L, 50, folder("pav-a").path), metadata("pav-a"))
        // Downloaded, but no manifest file is written to its folder, which it shares with the
        // unfinished item since both use the id pav-a.
        val noLocalManifest = downloadedItem("pav-a")

        val actions = useCase(listOf(downloadedItem("pav-flaky"), unfinished, noLocalManifest)).execute().toList().blockingGet()

        // A 500 from the feed, an unfinished download and a missing local manifest each give None
        // rather than Delete; only the 404 in the first test leads to a Delete.
        assertEquals(listOf(DownloadSyncAction.None, DownloadSyncAction.None, DownloadSyncAction.None), actions)
    }

    private fun url(path: String) = server.url(path).toString()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * mkdirs creates the folder on first use and does nothing when it already exists, so items
     * with the same id share one folder.
     */
    private fun folder(id: String) = File(downloadsRoot, id).apply { mkdirs() }

    private fun metadata(id: String) = DownloadItemMetadata(
        id, EntityType.PAV, "", "short $id", "title $id", "mgid:pav:$id", ContentRating(), "", "", DownloadConfig.UserInitialized
    )

    /**
     * Writes the local manifest under MANIFEST_FILE only when text is given, so a null argument
     * makes a downloaded item with no local manifest.
     */
    private fun downloadedItem(id: String, localManifest: String? = null): DownloadItem {
        val folder = folder(id)
        localManifest?.let { File(folder, MANIFEST_FILE).writeText(it) }
        return DownloadItem(DownloadState.Downloaded(id, 30L, 100, folder.path), metadata(id))
    }

    private fun useCase(items: List<DownloadItem>): SynchronizePavUseCase {
        // getAllDownloads is the only files-manager call expected, and it returns the test's
        // items.
        val filesManager = fake<PavFilesManager> { name, _ ->
            check(name == "getAllDownloads") { name }
            Single.just(items)
        }
        // The feed knows pav-a; pav-gone is no longer there (404); pav-flaky fails on the server's side.
        val feed = fake<StaticEndpointRepository> { name, args ->
            check(name == "getSingleContent") { name }
            val endpoint = args[0] as String
            when {
                // For pav-a the endpoint ends in mgid:pav:pav-a, the id after the mgid prefix, and
                // the game's assetsUrl leads to this server. pav-gone fails with 404 and every
                // other id with 500.
                endpoint.endsWith("mgid:pav:pav-a") -> Single.just(VideoGame(id = "pav-a", shortTitle = "A", entityType = EntityType.PAV, assetsUrl = url("/assets/pav-a")))
                endpoint.endsWith("pav-gone") -> Single.error(httpError(404))
                else -> Single.error(httpError(500))
            }
        }
        val auth = fake<AuthSuiteOperations> { name, _ ->
            check(name == "getMediaToken") { name }
            // token-1 is the value the server's header check requires.
            Single.just(OperationResult.Success(MediaTokenResponse("token-1", AuthorizedAccessMethod("m", "p", ContentAccessMethodType.values().first(), null))))
        }
        // A real Retrofit client on the server's base URL, so the asset list and manifest requests
        // go through the token check above.
        val secureAssets = Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SecureAssetsRepository::class.java)
        val authConfig = AuthConfig(
            AuthSuiteClientId.UnifiedClientId("client"), "group-1",
            AuthRoadblockConfig(RoadblockVisibilityPolicy.values().first(), RoadblockType.values().first(), false, false, false, false, false),
            LogoSchema.COLOR, LogoSchema.COLOR
        )
        // propertyFeedUrl and videogameMGID make up the endpoint string that the feed proxy
        // matches on.
        return SynchronizePavUseCase(
            filesManager,
            AppConfiguration(propertyFeedUrl = "http://feed.invalid/content/{id}", videogameMGID = "mgid:pav:"),
            feed,
            AssetManifestFetcher(authConfig, auth, secureAssets),
            LocalManifestFetcher(Gson())
        )
    }

    /**
     * An HttpException carrying the given status code, as Retrofit raises for an error response;
     * it gives the use case a status code to tell 404 apart from 500.
     */
    private fun httpError(code: Int) = HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("text/plain"), "")))

    /** An implementation of the interface answering only the calls the test expects. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
