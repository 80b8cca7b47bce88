package com.quadafen.playplex.tv.modulesapi.adm

/**
 * Something Amazon Device Messaging told the app: a registration or a message.
 */
abstract class AdmEvent
