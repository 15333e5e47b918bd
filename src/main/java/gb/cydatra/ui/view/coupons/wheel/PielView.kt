package gb.cydatra.ui.view.coupons.wheel

import android.content.Context
import android.util.AttributeSet

/**
 * The pie of the layout_lucky_wheel layout: the wheel of sectors that [LuckyWheelView] draws.
 */
class PielView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LuckyWheelView(context, attrs, defStyleAttr)
