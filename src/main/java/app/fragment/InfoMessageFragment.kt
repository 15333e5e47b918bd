/*
 * Shows an info message from an InfoMessageDto passed in the arguments. The header and text are
 * filled in with optional colors, or hidden when empty, and an optional background image is loaded
 * with Glide. newInstance stores the DTO under KEY_INFO, and onViewCreated reads it back. If there
 * is no DTO, nothing is changed. ImageLoadListener sets the image view's visibility once loading
 * ends.
 */
package app.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.bottomsheet.BaseMvpFragment
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import gb.cydatra.R
import gb.cydatra.databinding.FragmentInfoMessageBinding
import gb.cydatra.model.dto.InfoMessageDto
import app.cydatra.utils.GlideUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class InfoMessageFragment : BaseMvpFragment() {

    private val binding: FragmentInfoMessageBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_info_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getParcelable<InfoMessageDto>(KEY_INFO)?.let { dto ->
            setTextOrHide(binding.tvHeader, dto.header, dto.headerColor)
            setTextOrHide(binding.tvText, dto.text, dto.textColor)

            // The background is only loaded when urlImage is non-empty. Otherwise ivBackground
            // keeps its layout visibility.
            if (!dto.urlImage.isNullOrEmpty()) {
                binding.ivBackground.let { iv ->
                    GlideUtils.getRequestManagerForFragment(this)
                        .load(dto.urlImage)
                        .placeholder(R.drawable.ic_logo_smart)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                        .listener(ImageLoadListener(iv, dto))
                        .into(iv)
                }

                // Made visible at once so the placeholder shows while loading, and the listener
                // may hide it again on failure.
                binding.ivBackground.setVisible()
            }
        }
    }

    /**
     * Null or empty text sets the view to GONE. A color is applied only when it is non-empty and
     * must be a string that Color.parseColor accepts, such as "#FF0000", or it throws
     * IllegalArgumentException.
     */
    private fun setTextOrHide(view: TextView, text: String?, color: String?) {
        if (!text.isNullOrEmpty()) {

            view.text = text
            if (!color.isNullOrEmpty()) {
                view.setTextColor(Color.parseColor(color))
            }

            view.setVisible()
        } else {
            view.setGone()
        }
    }

    private class ImageLoadListener(
        private val view: ImageView,
        private val dto: InfoMessageDto
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            val message = dto.text
            // With no message text the view becomes INVISIBLE and keeps its space. With text, for
            // example "Hi", it becomes GONE.
            view.visibility = if (message.isNullOrEmpty()) View.INVISIBLE else View.GONE
            // Returning false lets Glide go on with its normal failure handling on the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            view.setVisible()
            // Returning false lets Glide set the loaded drawable on the view as usual.
            return false
        }
    }

    companion object {
        private const val KEY_INFO = "data_info"

        @JvmStatic
        fun newInstance(dto: InfoMessageDto) =
            InfoMessageFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_INFO, dto) }
            }
    }

    override fun setupComponent() {}
}
