/*
 * Passed in per view model through GameViewModel.Factory.create, so each game screen can choose
 * its own error wording.
 */
package com.ralleria.android.neutron.game.integrationapi

/**
 * Gives the title and description the game screen shows for an error; null keeps the error's own
 * text.
 */
interface GameErrorMessageMapper {
    fun mapToErrorTitle(error: Error): String?
    fun mapToErrorDescription(error: Error): String?
}
