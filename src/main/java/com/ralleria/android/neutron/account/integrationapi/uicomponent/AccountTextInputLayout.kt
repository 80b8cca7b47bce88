/*
 * Text input layout that must declare a fieldType attribute in XML, which is read once during
 * construction.
 */
package com.ralleria.android.neutron.account.integrationapi.uicomponent

import android.content.Context
import android.util.AttributeSet
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.auth.usecase.commons.FieldType

class AccountTextInputLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        NeutronTextInputLayout(context, attrs, defStyleAttr) {

    lateinit var fieldType: FieldType

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AccountTextInputLayout).apply {
            // The attribute value is used as an index into FieldType.values(); the default -1
            // marks a missing attribute and makes construction throw.
            val fieldTypeIndex = getInt(R.styleable.AccountTextInputLayout_fieldType, -1)

            fieldType = if (fieldTypeIndex >= 0) FieldType.values()[fieldTypeIndex]
            else throw IllegalArgumentException("Each field should have a type")

            recycle()
        }
    }
}
