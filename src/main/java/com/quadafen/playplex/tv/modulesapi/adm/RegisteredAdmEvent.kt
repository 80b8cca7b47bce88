/*
 * An AdmEvent subtype that carries a registration id string.
 */
package com.quadafen.playplex.tv.modulesapi.adm

class RegisteredAdmEvent(val registrationId: String) : AdmEvent()
