/*
 * Wires up account form validation: five basic field validators feed small reusable use cases,
 * which are combined into one validation use case per form for sign-in, sign-up, password reset,
 * password change and email change. The module also supplies a qualified error delegate. No
 * binding here is scoped, so Dagger builds a new instance, with new dependencies, for every
 * injection point. Dagger keys each binding only on its declared or inferred return type and
 * qualifier, never on the method or parameter name.
 */
package com.ralleria.android.neutron.account.internal.dagger

import com.ralleria.android.neutron.account.internal.AuthSuiteErrorStyleFactory
import com.ralleria.android.neutron.account.internal.changeemail.usecase.ValidationChangeEmailUseCase
import com.ralleria.android.neutron.account.internal.changeemail.usecase.ValidationChangeEmailUseCaseImpl
import com.ralleria.android.neutron.account.internal.changepassword.usecase.ValidationChangePasswordUseCase
import com.ralleria.android.neutron.account.internal.changepassword.usecase.ValidationChangePasswordUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.entity.EqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.NotEqualFieldsValidator
import com.ralleria.android.neutron.account.internal.common.entity.PasswordFormatValidatorImpl
import com.ralleria.android.neutron.account.internal.common.entity.RequiredFieldValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateChangeEmailTheSameAsCurrentUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateChangeEmailTheSameAsCurrentUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateCurrentAndNewPasswordsAreNotTheSameUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordMatchesConfirmationUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordMatchesConfirmationUseCaseImpl
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordsFieldsFormatUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidatePasswordsFieldsFormatUseCaseImpl
import com.ralleria.android.neutron.account.internal.resetpassword.usecase.ValidateResetPasswordFieldsUseCase
import com.ralleria.android.neutron.account.internal.signin.usecase.ValidateSignInFieldsUseCase
import com.ralleria.android.neutron.account.internal.signup.usecase.ValidateSignUpFieldsUseCase
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.account.PasswordFormatValidator
import dagger.Module
import dagger.Provides

@Module
internal class AccountProviderModule {

    /**
     * The return type is inferred as the concrete RequiredFieldValidator, which becomes the
     * binding key; the same holds for the other validators here except the password format one.
     */
    @Provides
    fun provideRequiredFieldValidator() = RequiredFieldValidator()

    @Provides
    fun provideEmailFormatValidator() = EmailFormatValidator()

    /**
     * Binds the PasswordFormatValidator interface from the modules API to its local
     * implementation, so consumers must ask for the interface.
     */
    @Provides
    fun providePasswordFormatValidator(): PasswordFormatValidator = PasswordFormatValidatorImpl()

    @Provides
    fun provideNotEqualFieldsValidator() = NotEqualFieldsValidator()

    @Provides
    fun provideEqualFieldsValidator() = EqualFieldsValidator()

    /**
     * Presence checking is the one step shared by all five form use cases below.
     */
    @Provides
    fun provideValidateFieldsPresenceUseCase(
        requiredFieldValidator: RequiredFieldValidator
    ): ValidateFieldsPresenceUseCase =
        ValidateFieldsPresenceUseCaseImpl(requiredFieldValidator)

    @Provides
    fun provideValidateFieldsFormatUseCase(): ValidateFieldsFormatUseCase =
        ValidateFieldsFormatUseCaseImpl()

    /**
     * Binds ValidatePasswordsFieldsFormatUseCase, which in this module only the change password
     * use case takes, instead of ValidateFieldsFormatUseCase.
     */
    @Provides
    fun provideValidateLastFieldsFormatUseCase(): ValidatePasswordsFieldsFormatUseCase =
        ValidatePasswordsFieldsFormatUseCaseImpl()

    /**
     * Sign-in validation gets only the presence check and no format validators.
     */
    @Provides
    fun provideValidateSignInFieldsUseCase(
        validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase
    ): ValidateSignInFieldsUseCase =
        ValidateSignInFieldsUseCase(validateFieldsPresenceUseCase)

    /**
     * The inferred return type, ValidateSignUpFieldsUseCase, is the binding key. Sign-up adds
     * format checks with both the email and the password format validators on top of presence.
     */
    @Provides
    internal fun provideValidateSignUpFieldsUseCase(
        validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
        validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
        emailFormatValidator: EmailFormatValidator,
        passwordFormatValidator: PasswordFormatValidator
    ) = ValidateSignUpFieldsUseCase(
        validateFieldsPresenceUseCase,
        validateFieldsFormatUseCase,
        emailFormatValidator,
        passwordFormatValidator
    )

    /**
     * Change password receives presence, password format, a check that the new password differs
     * from the current one, and a check that it matches its confirmation. The parameter named
     * validateFieldsFormatUseCase gets the ValidatePasswordsFieldsFormatUseCase binding because
     * Dagger matches by type.
     */
    @Provides
    internal fun provideValidationChangePasswordUseCase(
        validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
        validateFieldsFormatUseCase: ValidatePasswordsFieldsFormatUseCase,
        passwordFormatValidator: PasswordFormatValidator,
        validateCurrentAndNewPasswordsAreNotTheSameUseCase: ValidateCurrentAndNewPasswordsAreNotTheSameUseCase,
        validatePasswordMatchesConfirmationUseCase: ValidatePasswordMatchesConfirmationUseCase
    ): ValidationChangePasswordUseCase =
        ValidationChangePasswordUseCaseImpl(
            validateFieldsPresenceUseCase,
            validateFieldsFormatUseCase,
            passwordFormatValidator,
            validateCurrentAndNewPasswordsAreNotTheSameUseCase,
            validatePasswordMatchesConfirmationUseCase
        )

    /**
     * Reset password gets presence and format checks with the email validator only, and no
     * password validator.
     */
    @Provides
    fun provideValidateResetPasswordFieldsUseCase(
        validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
        validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
        emailFormatValidator: EmailFormatValidator
    ): ValidateResetPasswordFieldsUseCase =
        ValidateResetPasswordFieldsUseCase(
            validateFieldsPresenceUseCase,
            validateFieldsFormatUseCase,
            emailFormatValidator
        )

    /**
     * The NotEqualFieldsValidator binding backs both this use case and the email same-as-current
     * one; being unscoped, each gets its own instance.
     */
    @Provides
    fun provideValidateIsSameAsCurrentPasswordUseCase(
        notEqualFieldsValidator: NotEqualFieldsValidator
    ): ValidateCurrentAndNewPasswordsAreNotTheSameUseCase =
        ValidateCurrentAndNewPasswordsAreNotTheSameUseCaseImpl(notEqualFieldsValidator)

    /**
     * EqualFieldsValidator backs the check that the password matches its confirmation.
     */
    @Provides
    fun provideValidateDoesNotMatchPasswordUseCase(
        equalFieldsValidator: EqualFieldsValidator
    ): ValidatePasswordMatchesConfirmationUseCase =
        ValidatePasswordMatchesConfirmationUseCaseImpl(equalFieldsValidator)

    @Provides
    fun provideValidateChangeEmailTheSameAsCurrentUseCase(
        notEqualFieldsValidator: NotEqualFieldsValidator
    ): ValidateChangeEmailTheSameAsCurrentUseCase =
        ValidateChangeEmailTheSameAsCurrentUseCaseImpl(notEqualFieldsValidator)

    /**
     * Change email takes the same checks as reset password and adds the same-as-current email
     * check; that dependency arrives through a parameter whose name mentions passwords, and only
     * its type decides the binding.
     */
    @Provides
    internal fun provideValidationChangeEmailUseCase(
        validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
        validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
        emailFormatValidator: EmailFormatValidator,
        validateCurrentAndNewPasswordsAreNotTheSameUseCase: ValidateChangeEmailTheSameAsCurrentUseCase
    ): ValidationChangeEmailUseCase =
        ValidationChangeEmailUseCaseImpl(
            validateFieldsPresenceUseCase,
            validateFieldsFormatUseCase,
            emailFormatValidator,
            validateCurrentAndNewPasswordsAreNotTheSameUseCase
        )

    @AccountErrorDelegate
    @Provides
    @JvmName("provideErrorViewModelDelegate\$neutron_account_release")
    internal fun provideErrorViewModelDelegate() = ErrorViewModelDelegate(AuthSuiteErrorStyleFactory())
}
