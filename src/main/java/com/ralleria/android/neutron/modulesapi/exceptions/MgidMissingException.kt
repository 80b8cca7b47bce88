/*
 * Exception whose message is "Missing MGID: " followed by the given location.
 */
package com.ralleria.android.neutron.modulesapi.exceptions

class MgidMissingException(where: String) : Exception("Missing MGID: $where")
