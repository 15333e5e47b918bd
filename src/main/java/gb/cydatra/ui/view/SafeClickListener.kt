/*
 * Runs onSafeClick for a click, then ignores further clicks until a coroutine in coroutineScope
 * has waited delayMillis and re-enabled the listener.
 */
package gb.cydatra.ui.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SafeClickListener(
    private val coroutineScope: CoroutineScope,
    private var delayMillis: Int,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var enabled = true

    override fun onClick(view: View) {
        if (!enabled) {
            return
        }
        enabled = false
        coroutineScope.launch {
            delay(delayMillis.toLong())
            enabled = true
        }
        onSafeClick(view)
    }

}
