package media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import gb.smartchat.R

/**
 * Full-screen preview of a chat image: shows the picture at the url of the "arg url" argument; a
 * tap closes it.
 */
class MediaPreviewFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_image_viewer, container, false)
        val image = view.findViewById<ImageView>(R.id.iv_image)
        Glide.with(this).load(requireArguments().getString(ARG_URL)).into(image)
        view.setOnClickListener { dismiss() }
        return view
    }

    companion object {
        const val ARG_URL = "arg url"
    }
}
