/*
 * ProcessProxyImpl is a stateless singleton that passes the pid straight to
 * android.os.Process.killProcess.
 */
package com.ralleria.android.neutron.commons.utils

import android.os.Process

/**
 * Lets process handling be replaced in tests.
 */
interface ProcessProxy {
    fun killProcess(pid: Int)
}

object ProcessProxyImpl : ProcessProxy {
    override fun killProcess(pid: Int) {
        Process.killProcess(pid)
    }
}
