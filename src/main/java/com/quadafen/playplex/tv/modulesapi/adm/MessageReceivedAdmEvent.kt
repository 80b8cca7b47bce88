/*
 * An AdmEvent subtype carrying the text of a received message.
 */
package com.quadafen.playplex.tv.modulesapi.adm

class MessageReceivedAdmEvent(val message: String) : AdmEvent()
