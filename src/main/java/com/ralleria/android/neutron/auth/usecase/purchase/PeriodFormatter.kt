/*
 * Converts subscription periods into display text or an approximate day count for the auth
 * purchase screens.
 */
package com.ralleria.android.neutron.auth.usecase.purchase

import android.content.res.Resources
import com.ralleria.android.neutron.auth.usecase.R
import org.threeten.bp.Period
import javax.inject.Inject

class PeriodFormatter @Inject constructor(val resources: Resources) {

    /**
     * Only exact periods of one week, one month or one year are named. Anything else, such as P2M
     * or P30D, yields an empty string.
     */
    fun formatToString(period: Period): String = when (period) {
        Period.ofWeeks(1) -> resources.getString(R.string.auth_usecase_d2c_period_week)
        Period.ofMonths(1) -> resources.getString(R.string.auth_usecase_d2c_period_month)
        Period.ofYears(1) -> resources.getString(R.string.auth_usecase_d2c_period_year)
        else -> ""
    }

    /**
     * Months count as 30 days and years as 365, so P1Y2M3D gives 365 + 60 + 3 = 428.
     */
    fun formatToDays(period: Period): Int = period.years * 365 + period.months * 30 + period.days
}
