/*
 * Shows one image whose URL comes in as a fragment argument. newInstance stores the URL in the
 * Bundle under KEY_IMAGE_URL, and the argument delegate reads it back. Once the view exists, Glide
 * loads that URL into the image view.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import delegates.argument
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentImageBinding
import app.cydatra.utils.GlideUtils

class ImageFragment : Fragment() {

    private val binding: FragmentImageBinding by viewBinding()
    private val imageUrl: String by argument(KEY_IMAGE_URL, "")

    /**
     * Created on first use, so the request manager is only obtained when there is a URL to load.
     */
    private val glideRequests by lazy { GlideUtils.getRequestManagerForFragment(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty URL skips loading and leaves the image view as it was inflated.
        if (imageUrl.isNotEmpty())
            glideRequests.load(imageUrl)
                .into(binding.image)
    }

    companion object {

        private const val KEY_IMAGE_URL = "image_url"

        @JvmStatic
        fun newInstance(imageUrl: String) =
            ImageFragment().apply {
                arguments = Bundle().apply { putString(KEY_IMAGE_URL, imageUrl) }
            }
    }
}
