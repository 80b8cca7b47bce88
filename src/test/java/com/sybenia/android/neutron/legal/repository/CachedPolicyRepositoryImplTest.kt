/*
 * Tests CachedPolicyRepositoryImpl and the legal use cases over a fake API, a dynamic proxy that
 * answers getPolicy from an in-memory map and records each requested URL. A fresh repository is
 * built for each call, so anything carried between calls must come from the cache file under
 * pathDirFor(context), which is named after the policy type. Before each test the io scheduler is
 * swapped for trampoline so the cache write finishes in line; afterwards it is reset. The tests
 * cover each caching strategy, a type without a URL, caching several types when one fails, and
 * ordered lookup of available policies.
 */
package com.sybenia.android.neutron.legal.repository

import android.content.Context
import com.quadafen.playplex.data.API
import com.quadafen.playplex.data.model.PolicyModelAPI
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.sybenia.android.neutron.legal.dagger.LegalModule
import com.sybenia.android.neutron.legal.usecase.CachePolicyUseCase
import com.sybenia.android.neutron.legal.usecase.GetAvailablePoliciesUseCaseImpl
import com.sybenia.android.neutron.legal.usecase.GetPolicyUseCaseImpl
import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig
import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import com.quadafen.util.OperationResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CachedPolicyRepositoryImplTest {

    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    private val privacyUrl = "http://127.0.0.1/privacy"
    private val termsUrl = "http://127.0.0.1/terms"
    /**
     * Holds every URL the proxy was asked for, in order, including requests that failed.
     */
    private val requested = mutableListOf<String>()

    /** What the feed answers per URL; a missing URL fails like a dead connection. */
    private val feed = mutableMapOf<String, String>()

    /** The policy API of the app, answering getPolicy from [feed]. No other call is expected. */
    private val api = Proxy.newProxyInstance(API::class.java.classLoader, arrayOf(API::class.java)) { _, method, args ->
        require(method.name == "getPolicy") { "unexpected call ${method.name}" }
        // getPolicy's first argument is the URL; a URL found in feed yields a policy whose text is
        // the feed value and whose title adds "Title of ", so "privacy v1" gives the title "Title
        // of privacy v1".
        val url = args[0] as String
        requested += url
        feed[url]?.let { Observable.just(PolicyModelAPI(PolicyModelAPI.PolicyDataAPI(title = "Title of $it", text = it))) }
            ?: Observable.error<PolicyModelAPI>(IOException("no answer for $url"))
    } as API

    /**
     * The default PolicyInfo sets URLs only for privacy and terms, so every other policy type has
     * no URL in these tests.
     */
    private fun repository(policyInfo: PolicyInfo = PolicyInfo(privacyPolicyUrl = privacyUrl, termsOfServiceUrl = termsUrl)) =
        CachedPolicyRepositoryImpl(
            api,
            AppConfiguration(policyInfo = policyInfo),
            context,
            LegalModule.provideEntityFlattenerFactory(),
            FileWrapper.Factory()
        )

    @Before
    fun runIoWorkInPlace() {
        // The cache is written after the policy is delivered; running io work in place makes that
        // write finish before the next step of a test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun restoreSchedulers() {
        // Clears the io handler so the trampoline scheduler does not carry over into later tests.
        RxJavaPlugins.reset()
    }

    /**
     * The cache file lives under pathDirFor(context) and is named by the enum name, for example
     * PRIVACY_POLICY.
     */
    private fun cacheFile(type: PolicyType) = File(pathDirFor(context), type.name)

    @Test
    fun refreshFetchesAndCachesAndTheCacheIsReadWithoutNetwork() {
        feed[privacyUrl] = "privacy v1"
        // REFRESH_CACHE fetches from the feed and is expected to write the cache file.
        val fetched = repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.REFRESH_CACHE).blockingGet()
        assertEquals(Policy("privacy v1", "Title of privacy v1"), fetched)
        assertTrue(cacheFile(PolicyType.PRIVACY_POLICY).exists())

        // Emptying both lists proves the next read comes from the file, since a network call would
        // fail and would also be recorded.
        feed.clear()
        requested.clear()
        val cached = repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK).blockingGet()
        assertEquals(fetched, cached)
        assertEquals(emptyList<String>(), requested)
    }

    @Test
    fun aMissingCacheFallsBackToTheNetworkWithoutWritingTheCache() {
        // Deleting first ensures no cache file exists, so the read must miss.
        cacheFile(PolicyType.TERMS_CONDITIONS).delete()
        feed[termsUrl] = "terms"

        val policy = repository().getPolicy(PolicyType.TERMS_CONDITIONS, CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK).blockingGet()

        assertEquals("terms", policy.content)
        assertEquals(listOf(termsUrl), requested)
        // On a miss, READ_CACHE_WITH_FALLBACK goes to the network, but the test expects it not to
        // write the file.
        assertTrue(!cacheFile(PolicyType.TERMS_CONDITIONS).exists())
    }

    @Test
    fun skipCacheAlwaysAsksTheNetworkAndAFailedRefreshKeepsTheOldCopy() {
        feed[privacyUrl] = "old"
        // Stores "old" in the cache file.
        repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.REFRESH_CACHE).blockingGet()
        feed[privacyUrl] = "new"
        // SKIP_CACHE ignores the stored "old" and returns the feed's "new"; the final read below
        // shows that it also left the file holding "old".
        assertEquals("new", repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.SKIP_CACHE).blockingGet().content)

        feed.clear()
        // With no answer the refresh fails with the proxy's IOException, and the cached read that
        // follows shows the failed refresh neither overwrote nor deleted the file.
        repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.REFRESH_CACHE).test().assertError(IOException::class.java)
        assertEquals("old", repository().getPolicy(PolicyType.PRIVACY_POLICY, CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK).blockingGet().content)
    }

    @Test
    fun aTypeWithoutUrlGivesNoPolicyAndUnknownThrows() {
        // A type without a URL yields Policy.NONE and sends no request.
        assertEquals(Policy.NONE, repository().getPolicy(PolicyType.AD_CHOICES_DISCLOSURE, CachingPolicyStrategy.SKIP_CACHE).blockingGet())
        assertEquals(emptyList<String>(), requested)
        try {
            // No subscription is made here, so the IllegalArgumentException must be thrown by the
            // getPolicy call itself.
            repository().getPolicy(PolicyType.UNKNOWN, CachingPolicyStrategy.SKIP_CACHE)
            throw AssertionError("UNKNOWN has no URL and must throw")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun cachingEveryTypeSucceedsEvenWhenOneFails() {
        cacheFile(PolicyType.PRIVACY_POLICY).delete()
        feed[privacyUrl] = "privacy"
        // termsUrl has no answer, so its refresh fails.
        val config = CachePolicyConfig(listOf(PolicyType.TERMS_CONDITIONS, PolicyType.PRIVACY_POLICY), CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK)

        // Success is expected even though the terms refresh fails, because the result does not
        // depend on every type succeeding.
        val result = CachePolicyUseCase(repository(), config).execute().blockingGet()

        assertTrue(result is OperationResult.Success)
        assertTrue(cacheFile(PolicyType.PRIVACY_POLICY).exists())
        // Compared as a set because the order in which the two types are fetched is not checked.
        assertEquals(setOf(termsUrl, privacyUrl), requested.toSet())
    }

    @Test
    fun availablePoliciesKeepTheAskedOrderAndLeaveOutMissingOnes() {
        feed[privacyUrl] = "privacy"
        feed[termsUrl] = "terms"
        val config = CachePolicyConfig(emptyList(), CachingPolicyStrategy.SKIP_CACHE)
        // SKIP_CACHE in config makes each lookup go to the feed rather than to any file.
        val useCase = GetAvailablePoliciesUseCaseImpl(GetPolicyUseCaseImpl(repository(), config))

        val policies = useCase.execute(listOf(PolicyType.TERMS_CONDITIONS, PolicyType.AD_CHOICES_DISCLOSURE, PolicyType.PRIVACY_POLICY)).blockingGet()

        // AD_CHOICES_DISCLOSURE has no URL and is left out, while the other two keep the order
        // they were asked in.
        assertEquals(listOf(PolicyType.TERMS_CONDITIONS, PolicyType.PRIVACY_POLICY), policies.map { it.first })
        assertEquals(listOf("terms", "privacy"), policies.map { it.second.content })
    }
}
