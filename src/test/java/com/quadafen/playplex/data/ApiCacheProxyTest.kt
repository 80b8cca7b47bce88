/*
 * Checks `ApiCacheProxy`, which wraps two implementations of `API`. Calls go to the first
 * implementation, and a call that fails there is made again on the second. Two local servers stand
 * for the cached and uncached services, and their request counts and paths show which one
 * answered.
 */
package com.quadafen.playplex.data

import com.google.gson.Gson
import com.quadafen.playplex.data.network.ApiCacheProxy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.InetAddress

class ApiCacheProxyTest {

    /**
     * Both servers start in their initializers, before `api` is built further down. Kotlin runs
     * property initializers in declaration order, and `server.url` needs a started server.
     */
    private val cachedServer = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val noCacheServer = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() {
        cachedServer.shutdown()
        noCacheServer.shutdown()
    }

    /**
     * The scalars converter is added before Gson, so methods returning String get the body text.
     * Everything else is parsed by Gson, and the RxJava2 adapter gives reactive return types.
     */
    private fun apiOn(server: MockWebServer): API = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(API::class.java)

    private val api = ApiCacheProxy.createFor(API::class.java, apiOn(cachedServer), apiOn(noCacheServer))

    @Test
    fun `calls go through the cached service while it answers`() {
        cachedServer.enqueue(MockResponse().setBody("""{"countryCode":"GB"}"""))

        val code = api.getCountryCode("/country").blockingFirst().countryCode

        assertEquals("GB", code)
        // A count of zero on the uncached server shows that a successful call never falls back.
        assertEquals(0, noCacheServer.requestCount)
    }

    @Test
    fun `a failed call is made again through the service without cache`() {
        // The 504 makes the first call fail, which sends the same call to the uncached server.
        cachedServer.enqueue(MockResponse().setResponseCode(504))
        noCacheServer.enqueue(MockResponse().setBody("""{"countryCode":"DE"}"""))

        val code = api.getCountryCode("/country").blockingFirst().countryCode

        assertEquals("DE", code)
        // The uncached server received the same path, so the call was repeated with the same
        // argument.
        assertEquals("/country", noCacheServer.takeRequest().path)
    }
}
