package formatting

import android.content.Context
import java.text.DecimalFormat

/**
 * Writes a goods count with its unit: at most two decimals and no trailing zeros, so 2.50 "кг"
 * gives "2.5 кг" and 3 "шт" gives "3 шт". A missing unit gives the number alone.
 */
class UnitFormatter private constructor(private val context: Context) {

    fun format(count: Float, unit: String?): String {
        val number = DecimalFormat("#.##").format(count)
        return if (unit.isNullOrBlank()) number else context.getString(gb.cydatra.R.string.count_with_unit_pattern, number, unit)
    }

    companion object {
        @JvmStatic
        fun from(context: Context): UnitFormatter = UnitFormatter(context.applicationContext ?: context)
    }
}
