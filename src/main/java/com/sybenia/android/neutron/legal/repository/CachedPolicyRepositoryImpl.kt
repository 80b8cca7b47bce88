/*
 * Returns the policy for a type as a Single, choosing by strategy between a network fetch, a fetch
 * that also writes the result to a cache file, or a cache read that falls back to the network. The
 * URL comes from the app configuration; cached policies are turned to and from text by an entity
 * flattener and stored in a lazily resolved directory, one file per policy type name.
 */
package com.sybenia.android.neutron.legal.repository

import android.content.Context

import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.commons.utils.FileWrapper
import com.quadafen.playplex.data.API
import com.quadafen.playplex.domain.mapper.PolicyMapper
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File

import javax.inject.Inject

internal class CachedPolicyRepositoryImpl @Inject constructor(
    private val api: API,
    private val appConfiguration: AppConfiguration,
    context: Context,
    entityFlattenerFactory: EntityFlattener.Factory,
    private val fileFactory: FileWrapper.Factory
) : CachedPolicyRepository {

    private val pathDir: File by lazy {
        pathDirFor(context)
    }

    private val entityFlattener: EntityFlattener<Policy> = entityFlattenerFactory.create(Policy::class)

    override fun getPolicy(policyType: PolicyType, strategy: CachingPolicyStrategy): Single<Policy> {
        val policyUrl = PolicyInfoToUrlMapper.map(appConfiguration.policyInfo, policyType)
        // An empty URL short-circuits to Policy.NONE, so no network or file access happens for an
        // unconfigured type.
        val policy = if (policyUrl.isNotEmpty()) {
            when (strategy) {
                CachingPolicyStrategy.SKIP_CACHE -> fetchPolicy(policyUrl)
                // Saving runs only after a successful fetch, so a failed request leaves any
                // earlier cache file untouched.
                CachingPolicyStrategy.REFRESH_CACHE -> fetchPolicy(policyUrl).doAfterSuccess {
                    saveToFile(policyType.name, it)
                }
                // Any read failure, such as a missing file or unparsable text, falls back to the
                // network, and that fetched result is not written to the cache.
                CachingPolicyStrategy.READ_CACHE_WITH_FALLBACK -> readFromFile(policyType.name).onErrorResumeNext { fetchPolicy(policyUrl) }
            }
        } else {
            Single.just(Policy.NONE)
        }
        return policy
    }

    internal fun fetchPolicy(endpoint: String): Single<Policy> {
        return api.getPolicy(endpoint)
            .map { PolicyMapper.map(it) }
            .singleOrError()
            .subscribeOn(Schedulers.io())
    }

    private fun readFromFile(fileName: String): Single<Policy> {
        return Single.fromCallable {
            val file = fileFactory.getFile(pathDir, fileName)
            entityFlattener.fromString(file.readText())
        }.subscribeOn(Schedulers.io())
    }

    private fun saveToFile(fileName: String, policy: Policy) {
        fileFactory.getFile(pathDir, fileName).writeText(entityFlattener.toString(policy))
    }
}
