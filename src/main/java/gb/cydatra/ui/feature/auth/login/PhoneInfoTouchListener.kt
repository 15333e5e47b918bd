/*
 * Shows a phone info popup when the drawable inside the phone field is tapped.
 */
package gb.cydatra.ui.feature.auth.login

import android.util.TypedValue
import app.extensions.inflatePopupWindow
import gb.cydatra.R
import gb.cydatra.ui.view.FixedTextInputEditText
import app.cydatra.utils.DrawableClickListener
import kotlin.math.roundToInt

class PhoneInfoTouchListener(private val text: FixedTextInputEditText, private val fragment: LoginFragment) : DrawableClickListener(text) {
    override fun onDrawableClick() {
        fragment.activity?.run {
            // Shows the popup over the field, 8dp above it
            inflatePopupWindow(R.layout.phone_info_popup)?.showAsDropDown(text,
                0, -text.height - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, text.resources.displayMetrics).roundToInt())
        }
    }
}
