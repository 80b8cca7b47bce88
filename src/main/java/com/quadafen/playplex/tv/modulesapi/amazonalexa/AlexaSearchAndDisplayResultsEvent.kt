package com.quadafen.playplex.tv.modulesapi.amazonalexa

/**
 * Alexa Command: Search
 *
 * @param searchTerm What the user wanted to search for
 */
class AlexaSearchAndDisplayResultsEvent(val searchTerm: String) : AlexaEvent()
