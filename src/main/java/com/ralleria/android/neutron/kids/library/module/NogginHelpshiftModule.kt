/*
 * Routes five interfaces to one NogginHelpshiftIssueFieldsProvider object. Those interfaces are
 * the Helpshift issue fields, the last-error holder, the game attempt and error delegates, and the
 * video playback attempt delegate. The provider is created as a @Singleton in
 * NogginHelpshiftProviderModule. These @Binds are unscoped aliases, so every one of them resolves
 * to that single instance. Any state it records through one interface is therefore visible through
 * the others. Removing the @Singleton there would give each interface its own separate copy.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftModule
import com.ralleria.android.neutron.kids.library.internal.helpshift.NogginHelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.modulesapi.helpshift.LastErrorHolder
import com.ralleria.android.neutron.player.mediator.delegate.VideoPlaybackAttemptDelegate
import dagger.Binds
import dagger.Module

/**
 * HelpshiftModule is included alongside this module so that the shared Helpshift bindings can
 * consume HelpshiftIssueFieldsProvider from here.
 */
@Module(includes = [NogginHelpshiftProviderModule::class, HelpshiftModule::class])
abstract class NogginHelpshiftModule {
    @Binds
    abstract fun bindHelpshiftIssueFieldsProvider(nogginHelpshiftIssueFieldsProvider: NogginHelpshiftIssueFieldsProvider): HelpshiftIssueFieldsProvider

    @Binds
    abstract fun bindLastErrorHolder(nogginHelpshiftIssueFieldsProvider: NogginHelpshiftIssueFieldsProvider): LastErrorHolder

    @Binds
    abstract fun bindGameAttemptDelegate(nogginHelpshiftIssueFieldsProvider: NogginHelpshiftIssueFieldsProvider): GameAttemptDelegate

    @Binds
    abstract fun bindGameErrorDelegate(nogginHelpshiftIssueFieldsProvider: NogginHelpshiftIssueFieldsProvider): GameErrorDelegate

    @Binds
    abstract fun bindVideoPlaybackAttemptDelegate(nogginHelpshiftIssueFieldsProvider: NogginHelpshiftIssueFieldsProvider): VideoPlaybackAttemptDelegate
}
