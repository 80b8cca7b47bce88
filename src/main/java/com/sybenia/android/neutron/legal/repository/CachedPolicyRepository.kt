/*
 * Declares the contract for getting a legal policy and the on-disk directory where cached policies
 * live.
 */
package com.sybenia.android.neutron.legal.repository

import android.content.Context
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.sybenia.android.neutron.modulesapi.legal.CachingPolicyStrategy
import io.reactivex.Single
import java.io.File

/**
 * Gives the legal policy of a type, from the network or from its cached copy as the strategy says.
 */
interface CachedPolicyRepository {
    /**
     * The strategy chooses between the network and the cache; the Single either emits the policy
     * or fails.
     */
    fun getPolicy(policyType: PolicyType, strategy: CachingPolicyStrategy): Single<Policy>
}

/**
 * The subdirectory name under filesDir; changing it makes files cached under the old name
 * unreachable.
 */
private const val POLICIES_DIR = "policies"

/**
 * The directory in the app's private files that holds the cached policies, one file per type.
 * It is made when missing.
 */
internal fun pathDirFor(context: Context): File =
    File(context.filesDir, POLICIES_DIR).apply { mkdirs() }
