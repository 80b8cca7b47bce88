/*
 * Declares two navigation actions for profile selection and profile creation; neither takes
 * arguments or returns a result.
 */
package com.sybenia.playplex.tv.modulesapi.profile

interface ProfileNavigator {
    fun showProfileSelector()
    fun showProfileCreator()
}
