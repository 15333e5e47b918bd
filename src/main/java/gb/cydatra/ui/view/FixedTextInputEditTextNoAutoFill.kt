/*
 * An edit text that reports autofill type none, so the system autofill service does not treat it
 * as fillable.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class FixedTextInputEditTextNoAutoFill(
    context: Context,
    attributeSet: AttributeSet?
) : FixedTextInputEditText(context, attributeSet) {

    @Suppress("NewApi")
    override fun getAutofillType() = View.AUTOFILL_TYPE_NONE
}
