/*
 * Shows a title, a progress bar and a progress-of-max label, all tinted with one color that is
 * read from the layout attributes.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ViewUsedProgressBinding
import gb.cydatra.model.ErrorHandler
import app.extensions.getColorCompat
import app.attrs2.StyleableAttrIds

class UsedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to children that already exist, so the inflate call in init has to run before the
     * first access.
     */
    private val binding: ViewUsedProgressBinding
            by viewBinding(CreateMethod.BIND, false)

    var progressColor = context.getColorCompat(R.color.razzmatazz)

    init {
        inflate(context, R.layout.view_used_progress, this)
        val ta = context.theme.obtainStyledAttributes(attrs, StyleableAttrIds.usedProgressViewAttrs, 0, 0)
        try {
            // Index 0 of the styleable array. When the attribute is absent, the razzmatazz default
            // stays, and any failure is reported silently before recycle runs.
            progressColor = ta.getInt(0, progressColor)
        } catch (e: Exception) {
            ErrorHandler.processErrorSilent(e)
        } finally {
            ta.recycle()
        }

        binding.tvTitle.setTextColor(progressColor)
        binding.tvValue.setTextColor(progressColor)
        // The color is applied only here, so assigning progressColor later does not recolor the
        // children.
        binding.viewProgress.progressColor = progressColor
    }

    fun updateProgress(progress: Int, max: Int) {
        binding.viewProgress.max = max
        binding.viewProgress.setProgressWithAnimation(progress)
        // Example: progress 3 with max 10 formats count_of_max with 3 and 10.
        binding.tvValue.text = context.getString(R.string.count_of_max, progress, max)
        invalidate()
    }

}
