/*
 * Thrown when a required view has the wrong class. The message names the property, the host, and
 * both types.
 */
package com.quadafen.playplex.utils.delegates.viewbinding

class RequiredViewFoundWithWrongTypeException(viewHost: Any, viewPropertyName: String, typeFound: Class<*>, typeRequired: Class<*>) :
    IllegalStateException("required view $viewPropertyName in ${viewHost::class.java.simpleName} found with type ${typeFound.simpleName} but required type is ${typeRequired.simpleName}.")
