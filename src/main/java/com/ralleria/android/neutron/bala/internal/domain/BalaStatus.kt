package com.ralleria.android.neutron.bala.internal.domain

/**
 * Result of comparing local and remote update times; only two cases carry the remote info.
 */
internal sealed class BalaStatus {
    class BalaUpdated(val info: BalaInfo) : BalaStatus()
    class NoLocalBala(val info: BalaInfo) : BalaStatus()
    object BalaNoUpdated : BalaStatus()
    object NoRemoteBala : BalaStatus()
}
