/*
 * Validates sign-up credentials in two reactive stages: first a presence check on the email and
 * password, then a format check that pairs each field with its own validator. The format stage is
 * chained with flatMapOnSuccess on the presence stage's OperationResult. The combined Single
 * carries either Unit or a ValidationError.
 */
package com.ralleria.android.neutron.account.internal.signup.usecase

import com.ralleria.android.neutron.account.internal.common.entity.EmailFormatValidator
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsFormatUseCase
import com.ralleria.android.neutron.account.internal.common.usecase.ValidateFieldsPresenceUseCase
import com.ralleria.android.neutron.auth.usecase.commons.AccountField
import com.ralleria.android.neutron.auth.usecase.commons.FieldType
import com.ralleria.android.neutron.auth.usecase.commons.ValidationError
import com.ralleria.android.neutron.modulesapi.account.PasswordFormatValidator
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import io.reactivex.Single

class ValidateSignUpFieldsUseCase(
    private val validateFieldsPresenceUseCase: ValidateFieldsPresenceUseCase,
    private val validateFieldsFormatUseCase: ValidateFieldsFormatUseCase,
    private val emailFormatValidator: EmailFormatValidator,
    private val passwordFormatValidator: PasswordFormatValidator,
) {

    fun execute(
        email: String,
        password: String,
    ): Single<OperationResult<Unit, ValidationError>> {
        return validateFieldsPresenceUseCase.execute(
            AccountField(FieldType.EMAIL, email),
            AccountField(FieldType.PASSWORD, password),
        ).flatMapOnSuccess {
            // Email goes to emailFormatValidator and password to passwordFormatValidator. Swapping
            // the pairs would check each field against the other field's rules.
            validateFieldsFormatUseCase.execute(
                AccountField(FieldType.EMAIL, email) to emailFormatValidator,
                AccountField(FieldType.PASSWORD, password) to passwordFormatValidator,
            )
        }
    }
}
