package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import gb.cydatra.databinding.ViewErrorCatalogBinding

/**
 * The catalog's error block: the view_error_catalog layout (a retry button) inflated into this
 * container.
 */
class CatalogErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewErrorCatalogBinding.inflate(LayoutInflater.from(context), this, true)
}
