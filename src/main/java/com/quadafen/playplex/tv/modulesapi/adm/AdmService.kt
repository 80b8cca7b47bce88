/*
 * A marker interface with no members, so implementers gain no methods from it.
 */
package com.quadafen.playplex.tv.modulesapi.adm

interface AdmService
