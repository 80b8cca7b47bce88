/*
 * Thrown when an optional view is found with the wrong class. The message names the property, the
 * host, and the found and required types.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

class OptionalViewFoundWithWrongTypeException(viewHost: Any, viewPropertyName: String, typeFound: Class<*>, typeRequired: Class<*>) :
    IllegalStateException("optional view $viewPropertyName in ${viewHost::class.java.simpleName} found with type ${typeFound.simpleName} but required type is ${typeRequired.simpleName}.")
