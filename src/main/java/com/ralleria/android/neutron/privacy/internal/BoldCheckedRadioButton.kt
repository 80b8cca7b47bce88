/*
 * Radio button whose label turns bold when it is checked and back to normal weight when it is
 * unchecked.
 */
package com.ralleria.android.neutron.privacy.internal

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

class BoldCheckedRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // The new typeface is built from the current one, so its family is kept and only its
        // weight changes. It runs after super, so the checked state is already applied.
        setTypeface(Typeface.create(typeface, if (checked) Typeface.BOLD else Typeface.NORMAL))
    }
}
