/*
 * Builds the dependency graph for the app's authentication features. A single AuthSuite is created
 * from the injected AuthConfig, geo country, developer settings and WorkManager. Its operations,
 * SDK integration, MVPD operations and plugins are then exposed as separate bindings, and the use
 * cases wrap them together with error mappers, the stored auth-check info and logo schemas.
 * Because nearly every binding here depends on AuthSuite, the country check in provideAuthSuite
 * decides whether any of them can be built. Singleton bindings are shared per component; the
 * unscoped use-case providers build a fresh instance on every injection.
 */
package com.ralleria.android.neutron.auth.usecase.dagger

import android.app.Application
import android.content.Context

import androidx.work.WorkManager

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.auth.account.base.api.SocialPlugin
import com.ralleria.android.auth.account.ralleria.api.ralleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations
import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialProvider
import com.ralleria.android.auth.api.AuthSuite
import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.MvpdOperations
import com.ralleria.android.auth.api.accessstatus.model.LogoSchema
import com.ralleria.android.auth.api.initialization.AuthSuiteFactory
import com.ralleria.android.auth.api.initialization.TimberConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteConfiguration
import com.ralleria.android.auth.api.initialization.model.AuthSuiteLocale
import com.ralleria.android.auth.api.sdkintegration.AuthSuiteSdkIntegration
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCase
import com.ralleria.android.neutron.auth.usecase.check.AccessAuthorizationStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoRepositoryImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisherImpl
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCase
import com.ralleria.android.neutron.auth.usecase.check.ContentAccessStatusUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailUseCase
import com.ralleria.android.neutron.auth.usecase.email.ChangeEmailUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCase
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.email.error.ResendEmailErrorMapper
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordUseCase
import com.ralleria.android.neutron.auth.usecase.password.ChangePasswordUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.password.ResetPasswordUseCase
import com.ralleria.android.neutron.auth.usecase.password.ResetPasswordUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.password.error.ResetPasswordErrorMapper
import com.ralleria.android.neutron.auth.usecase.providers.GetMvpdDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInErrorMapper
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCase
import com.ralleria.android.neutron.auth.usecase.signin.UserSignInUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.signup.UserSignUpUseCase
import com.ralleria.android.neutron.auth.usecase.signup.UserSignUpUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.signup.error.ChangePasswordErrorMapper
import com.ralleria.android.neutron.auth.usecase.signup.error.UserSignUpErrorMapper
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCaseImpl
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCaseImpl
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.modulesapi.auth.usecase.PickerLogo
import com.ralleria.android.neutron.modulesapi.auth.usecase.SettingsLogo
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider
import com.ralleria.android.work.ExtendableWorkerFactory
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.GeoCountryCode
import com.quadafen.playplex.settings.dev.DevSettings

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

@Module
class AuthUseCaseProviderModule {

    /**
     * Passes only authConfig.authGroup, not the whole config. ContentAccessStatusUseCaseImpl
     * receives the same group, so both checks work against one auth group.
     */
    @Provides
    @Singleton
    fun provideAccessAuthorizationStatusUseCase(
        authSuiteOperations: AuthSuiteOperations,
        authConfig: AuthConfig
    ): AccessAuthorizationStatusUseCase =
        AccessAuthorizationStatusUseCaseImpl(authSuiteOperations, authConfig.authGroup)

    /**
     * This is a singleton, but AuthCheckUseCase is unscoped, so it keeps whichever
     * AuthCheckUseCaseImpl was built when it was first created, for its whole lifetime.
     */
    @Provides
    @Singleton
    fun provideDropContentAccessUseCase(
        authSuiteOperations: AuthSuiteOperations,
        authCheckUseCase: AuthCheckUseCase,
        authSuiteErrorMapper: AuthSuiteErrorMapper
    ): DropContentAccessUseCase = DropContentAccessUseCase(
        authSuiteOperations,
        authCheckUseCase,
        authSuiteErrorMapper
    )

    @Provides
    @Singleton
    fun provideContentAccessStatusUseCase(
        authSuiteOperations: AuthSuiteOperations,
        authSuiteSdkIntegration: AuthSuiteSdkIntegration,
        authConfig: AuthConfig,
        authCheckInfoRepository: AuthCheckInfoRepository,
        timeProvider: CurrentTimeProvider,
        countryModifiedEventRouter: CountryModifiedEventRouter,
        @SettingsLogo logoSchema: LogoSchema
    ): ContentAccessStatusUseCaseImpl =
        ContentAccessStatusUseCaseImpl(
            authSuiteOperations,
            authSuiteSdkIntegration,
            authConfig.authGroup,
            authCheckInfoRepository,
            timeProvider,
            countryModifiedEventRouter,
            logoSchema
        )

    /**
     * Created once through the companion create(context). The shared-state publisher below
     * receives this same instance within the component.
     */
    @Provides
    @Singleton
    fun provideAuthCheckInfoRepositoryImpl(
        context: Context
    ): AuthCheckInfoRepositoryImpl = AuthCheckInfoRepositoryImpl.create(context)

    /**
     * Wraps the singleton repository, so whatever the publisher exposes reflects the same stored
     * auth-check info that the other consumers of the repository see.
     */
    @Provides
    @Singleton
    fun provideAuthCheckInfoSharedStatePublisher(
        authCheckInfoRepository: AuthCheckInfoRepositoryImpl
    ): AuthCheckInfoSharedStatePublisherImpl = AuthCheckInfoSharedStatePublisherImpl(authCheckInfoRepository)

    /**
     * Unscoped: each injection site gets its own AuthCheckUseCaseImpl. The three collaborators it
     * combines are still the singletons supplied to it.
     */
    @Provides
    fun provideAuthCheckUseCaseImpl(
        accessAuthorizationStatusUseCase: AccessAuthorizationStatusUseCase,
        contentAccessStatusUseCase: ContentAccessStatusUseCase,
        authCheckInfoRepository: AuthCheckInfoRepository
    ): AuthCheckUseCase = AuthCheckUseCaseImpl(
        accessAuthorizationStatusUseCase, contentAccessStatusUseCase, authCheckInfoRepository
    )

    /**
     * A view onto the singleton AuthSuite, so every consumer shares one MvpdOperations instance.
     */
    @Provides
    @Singleton
    fun provideMvpdOperations(authSuite: AuthSuite): MvpdOperations = authSuite.mvpdOperations

    /**
     * Eager precondition: the suite cannot exist without a country. For example, "US" passes,
     * while "" or "   " fail because isBlank also treats whitespace-only strings as blank. Since
     * operations, SDK integration, MVPD operations and plugins all derive from this suite, any
     * binding that needs them fails with the same exception.
     */
    @Provides
    @Singleton
    fun provideAuthSuite(
        application: Application,
        flavorConfig: AuthConfig,
        geoCountryCode: GeoCountryCode,
        devSettings: DevSettings,
        workManager: WorkManager,
        workerFactory: ExtendableWorkerFactory
    ): AuthSuite = if (!geoCountryCode.value.isBlank()) {
        // The client id comes from the flavor-specific AuthConfig, so different app flavors build
        // suites for different clients.
        val authSuiteClientId = flavorConfig.authSuiteClientId
        // Locale.getDefault() is read once, when the singleton is built. A locale change made
        // later is not reflected in this suite instance.
        AuthSuiteFactory.create(
            application,
            AuthSuiteConfiguration(
                authSuiteClientId,
                if (devSettings.isProduction()) {
                    // Chosen when the DevSettings auth environment reports production, through the
                    // private isProduction extension below.
                    AuthSuiteFactory.ServerEnvironment.PRODUCTION
                } else {
                    // Any auth environment that is not production ends up on staging; there is no
                    // third option here.
                    AuthSuiteFactory.ServerEnvironment.STAGING
                },
                geoCountryCode.value,
                AuthSuiteLocale.createFromJavaLocale(Locale.getDefault()),
                TimberConfiguration.MANUAL
            ),
            workManager = workManager,
            workerFactory = workerFactory
        )
    } else {
        // This is thrown during graph resolution, so it surfaces at the point where Dagger first
        // builds AuthSuite or anything that depends on it.
        throw IllegalArgumentException("Geo country is not defined")
    }

    /**
     * Exposes the raw roadblock config as its own binding. The value provider below reads the same
     * property straight from AuthConfig rather than taking this binding.
     */
    @Provides
    @Singleton
    fun provideRoadblockConfig(authConfig: AuthConfig): AuthRoadblockConfig = authConfig.roadblockConfig

    /**
     * Combines the overrider, the configured roadblock values and the local app config into one
     * provider. The parameter is named neutronDevSettings but is typed as AuthRoadblockOverrider.
     */
    @Provides
    @Singleton
    fun provideRoadblockConfigValueProvider(
        neutronDevSettings: AuthRoadblockOverrider,
        authConfig: AuthConfig,
        appLocalConfig: AppLocalConfig
    ): AuthRoadblockConfigValueProvider = AuthRoadblockConfigValueProvider(
        neutronDevSettings, authConfig.roadblockConfig, appLocalConfig
    )

    /**
     * Requesting this plugin forces AuthSuite to be built, so it is also subject to the
     * geo-country check.
     */
    @Provides
    @Singleton
    fun provideInAppPurchasePlugin(authSuite: AuthSuite): InAppPurchasePlugin =
        authSuite.createPlugin(InAppPurchasePlugin.Factory())

    /**
     * Most use cases in this module reach the suite only through this shared operations object.
     */
    @Provides
    @Singleton
    fun provideAuthSuiteOperations(authSuite: AuthSuite): AuthSuiteOperations =
        authSuite.operations

    /**
     * Consumed by ContentAccessStatusUseCaseImpl alongside the plain operations.
     */
    @Provides
    @Singleton
    fun provideAuthSuiteSdkIntegration(authSuite: AuthSuite): AuthSuiteSdkIntegration =
        authSuite.sdkIntegration

    /**
     * Unscoped, so each injection creates a new use case, though all of them share the singleton
     * MvpdOperations.
     */
    @Provides
    fun provideGetMvpdDetailsUseCase(
        mvpdOperations: MvpdOperations,
        @PickerLogo logoSchema: LogoSchema
    ): GetMvpdDetailsUseCase = GetMvpdDetailsUseCase(mvpdOperations, logoSchema)

    /**
     * mvpd.enabled is read from AppConfiguration at each construction, since the provider is
     * unscoped. An instance therefore keeps the flag value that held when it was injected.
     */
    @Provides
    fun provideGetTopMvpdsDetailsUseCase(
        appConfiguration: AppConfiguration,
        mvpdOperations: MvpdOperations,
        @PickerLogo logoSchema: LogoSchema
    ): GetTopMvpdsDetailsUseCase = GetTopMvpdsDetailsUseCase(
        appConfiguration.authOptions.mvpd.enabled,
        mvpdOperations,
        logoSchema
    )

    /**
     * Private to the module and used only to pick the AuthSuite server environment.
     */
    private fun DevSettings.isProduction(): Boolean = getAuthEnvironment().isProduction()

    /**
     * Not scoped, so every injection of SocialPlugin, including each RalleriaSocialOperations
     * request below, calls createPlugin again. In contrast, InAppPurchasePlugin is a singleton and
     * is created once.
     */
    @Provides
    fun provideSocialPlugin(authSuite: AuthSuite): SocialPlugin = authSuite.createPlugin(
        SocialPlugin.Factory(
            listOf(RalleriaSocialProvider.Factory()),
            authSuite.freePreviewOperations
        )
    )

    /**
     * Unscoped like the plugin it reads from, so each use case taking RalleriaSocialOperations
     * triggers its own provideSocialPlugin call.
     */
    @Provides
    fun provideRalleriaSocialOperations(plugin: SocialPlugin): RalleriaSocialOperations =
        plugin.ralleriaSocialOperations

    /**
     * Like every social use case below, this is unscoped and receives RalleriaSocialOperations
     * through the unscoped plugin chain described above.
     */
    @Provides
    fun provideResetPasswordUseCase(
        socialOperations: RalleriaSocialOperations,
        resetPasswordErrorMapper: ResetPasswordErrorMapper
    ): ResetPasswordUseCase = ResetPasswordUseCaseImpl(socialOperations, resetPasswordErrorMapper)

    /**
     * The sign-in use case pairs the social operations with its own error mapper.
     */
    @Provides
    fun provideUserSignInUseCase(
        socialOperations: RalleriaSocialOperations,
        errorMapper: UserSignInErrorMapper
    ): UserSignInUseCase = UserSignInUseCaseImpl(socialOperations, errorMapper)

    /**
     * Also takes an unscoped AuthCheckUseCase, so each sign-up use case gets its own
     * AuthCheckUseCaseImpl over the shared singletons.
     */
    @Provides
    fun provideUserSignUpUseCase(
        socialOperations: RalleriaSocialOperations,
        userSignUpErrorMapper: UserSignUpErrorMapper,
        authCheckUseCase: AuthCheckUseCase
    ): UserSignUpUseCase = UserSignUpUseCaseImpl(socialOperations, userSignUpErrorMapper, authCheckUseCase)

    /**
     * The ChangePasswordErrorMapper is imported from the signup.error package, not the password
     * package.
     */
    @Provides
    fun provideChangePasswordUseCase(
        socialOperations: RalleriaSocialOperations,
        changePasswordErrorMapper: ChangePasswordErrorMapper
    ): ChangePasswordUseCase = ChangePasswordUseCaseImpl(socialOperations, changePasswordErrorMapper)

    /**
     * The email change use case pairs the social operations with its own error mapper.
     */
    @Provides
    fun provideChangeEmailUseCase(
        socialOperations: RalleriaSocialOperations,
        changeEmailErrorMapper: ChangeEmailErrorMapper
    ): ChangeEmailUseCase = ChangeEmailUseCaseImpl(socialOperations, changeEmailErrorMapper)

    /**
     * This is the only social use case here that takes no error mapper.
     */
    @Provides
    fun provideCurrentUserDetailsUseCase(
        socialOperations: RalleriaSocialOperations
    ): CurrentUserDetailsUseCase = CurrentUserDetailsUseCaseImpl(socialOperations)

    /**
     * The resend use case takes an error mapper from the email.error package, unlike
     * ChangeEmailErrorMapper, which comes from the email package itself.
     */
    @Provides
    fun provideResendEmailUseCase(
        socialOperations: RalleriaSocialOperations,
        errorMapper: ResendEmailErrorMapper
    ): ResendEmailUseCase = ResendEmailUseCaseImpl(socialOperations, errorMapper)

    /**
     * Depends only on the stored auth-check info, not on AuthSuite, so it does not trigger suite
     * creation by itself.
     */
    @Provides
    fun provideManageSubscriptionAvailableUseCase(
        authCheckInfoRepository: AuthCheckInfoRepository
    ): ManageSubscriptionAvailableUseCase = ManageSubscriptionAvailableUseCaseImpl(authCheckInfoRepository)

    /**
     * A qualifier is needed because the two LogoSchema bindings share one type; without them
     * Dagger would see duplicate bindings. This schema goes to both MVPD use cases.
     */
    @Provides
    @PickerLogo
    fun providePickerLogoColorSchema(authConfig: AuthConfig): LogoSchema = authConfig.pickerLogoColorSchema

    /**
     * This schema is injected into ContentAccessStatusUseCaseImpl. It is unscoped and re-read from
     * AuthConfig on each request.
     */
    @Provides
    @SettingsLogo
    fun provideSettingsLogoColorSchema(authConfig: AuthConfig): LogoSchema = authConfig.settingsLogoColorSchema
}
