package com.quadafen.playplex.dagger

/**
 * Marks a fragment that gets its dependencies injected when it is attached.
 */
interface Injectable
