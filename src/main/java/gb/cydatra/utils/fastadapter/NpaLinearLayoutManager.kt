package gb.cydatra.utils.fastadapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager without predictive item animations, which keeps a list whose data is
 * replaced while it animates from failing with an inconsistency error.
 */
class NpaLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
