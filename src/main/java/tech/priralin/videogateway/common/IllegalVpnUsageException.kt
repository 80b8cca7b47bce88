package tech.priralin.videogateway.common

/**
 * This class provides an exception type for when VPN usage is required to be checked for and there is VPN usage detected.
 */
class IllegalVpnUsageException : Exception()
