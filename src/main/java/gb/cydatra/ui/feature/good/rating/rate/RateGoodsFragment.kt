/*
 * Runs a goods-rating screen as a Moxy MVP view: the presenter drives it through RatingView
 * callbacks, and the fragment switches between add, edit, my-rating and loading layouts by
 * toggling visibility. The presenter comes from the client component and is seeded from the three
 * bundle arguments that newInstance writes, so setupComponent has to run before createPresenter.
 * Photos picked from the gallery or camera go into presenter.photoPaths, and saved photos go into
 * presenter.photoUris. Each photo also gets a view in photoContainer, whose child order follows
 * those two lists. Star count and comment are read back from the views when a rating is sent or
 * updated.
 */
package gb.cydatra.ui.feature.good.rating.rate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.adapter.PhotoAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent as ClientComponent
import app.date.DateFormatter
import app.extensions.setGone
import app.extensions.setVisible
import app.rating.view.RatingView
import app.cydatra.utils.ImageLoader
import app.cydatra.utils.MediaContentLoader
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import gb.cydatra.R
import gb.cydatra.databinding.DialogPhotoChooserBinding
import gb.cydatra.databinding.FragmentRateGoodsBinding
import gb.cydatra.databinding.ItemRatingAddPhotoBinding
import gb.cydatra.domain.model.Rating
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RateGoodsFragment : BaseMvpFragment(), RatingView {

    /**
     * Assigned by the presenter binder's bind, which gets the instance from createPresenter.
     */
    @InjectPresenter
    lateinit var presenter: RateGoodsPresenter

    /**
     * Binds to the view already inflated in onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding: FragmentRateGoodsBinding by viewBinding(CreateMethod.BIND)
    /**
     * Needs the activity, so it is created in onCreate; openGallery and openCamera depend on it.
     */
    private lateinit var mediaContentLoader: MediaContentLoader

    private lateinit var clientComponent: ClientComponent

    /**
     * Reads clientComponent, which only setupComponent assigns; if that has not run yet,
     * the lateinit access throws.
     */
    @ProvidePresenter
    fun createPresenter(): RateGoodsPresenter {
        return clientComponent.getRateGoodsPresenter().apply {
            // A missing argument becomes an empty string rather than null, so a fragment created
            // without arguments gets empty comment, caption and title.
            comment = arguments?.getString(ARG_VENDOR_CODE).orEmpty()
            caption = arguments?.getString(ARG_IMAGE_URL).orEmpty()
            title = arguments?.getString(ARG_GOODS_NAME).orEmpty()
        }
    }

    override fun showSendSuccessDialog(message: String, title: String) {
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            // An empty message falls back to the thanks_for_rating string.
            val currentMessage = if (message.isNotEmpty()) message
            else getString(R.string.thanks_for_rating)
            setMessage(currentMessage).setTitle(title)
            // Closing calls presenter.showError before dismissing; with setCancelable(false), this
            // button is the only way to close the dialog.
            setNeutralButton(R.string.close) { dialog, _ ->
                presenter.showError()
                dialog.dismiss()
            }
            setCancelable(false)
        }

        dialogBuilder.create().also {
            val colorInt = ContextCompat.getColor(requireContext(), R.color.purple)

            // The button is fetched in the show listener because AlertDialog buttons are only
            // reliably available once the dialog is shown.
            it.setOnShowListener { _ ->
                it.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setTextColor(colorInt)
            }

            it.show()
        }
    }

    override fun initGoodsInfo(name: String, image: String) {
        // Resets the rating label to its not-selected text until the star listener changes it.
        binding.tvRating.text = getString(R.string.review_text_not_selected)
        binding.tvName.text = name
        ImageLoader.loadPlainImage(binding.ivGoodsImage, image)
    }

    override fun showSendingFailed(error: Throwable) {
        processError(error)
    }

    override fun showMyRatingScreen(userRating: Rating) {
        // Any exception while filling the rating views dismisses the parent sheet and shows an
        // error dialog instead of propagating.
        try {
            val userRatingView = binding.userRating
            userRatingView.name.text = userRating.name
            userRatingView.ratingStars.rating = userRating.rating.toFloat()
            userRatingView.date.text = DateFormatter.getInstance().format(userRating.date)

            val tvComment = userRatingView.text
            if (userRating.comment.isNotEmpty()) {
                tvComment.text = userRating.comment
            } else {
                tvComment.text = tvComment.resources.getString(R.string.rating_without_comment)
                tvComment.setTextColor(ContextCompat.getColor(requireContext(), R.color.silver_light3))
            }

            // Tapping a photo passes the full URL list and the tapped index to the navigator, if
            // there is one.
            val adapter = PhotoAdapter(userRating.photos) { urls, index ->
                navigator?.openPhotoGallery(urls, index)
            }

            userRatingView.photos.adapter = adapter

            // The delete icon calls presenter.showLoading, and edit hands the displayed rating
            // back to the presenter.
            binding.ivDelete.setOnClickListener { presenter.showLoading() }
            binding.btnEdit.setOnClickListener { presenter.showRating(userRating) }
        } catch (error: Throwable) {
            getParentCallbacks()?.dismiss()
            showErrorDialog(error)
        }
    }

    override fun updateRating() {
        // Stars are truncated to Int, so a 3.5 rating is sent as 3.
        presenter.editRating(binding.comment.text.toString(), binding.rbRatingStars.rating.toInt())
    }

    override fun openPreviousScreen() {
        // The presenter is told to finish before the parent sheet is dismissed.
        presenter.finishRating()
        getParentCallbacks()?.dismiss()
    }

    override fun showGetPhotoChooser() {
        val dialogBinding =
            DataBindingUtil.inflate<ViewDataBinding>(requireActivity().layoutInflater,
                R.layout.dialog_photo_chooser, null, false) as DialogPhotoChooserBinding

        val dialog =
            BottomSheetDialog(requireActivity()).apply {
                // On show, the Material design_bottom_sheet container is looked up and its
                // behavior is set to expanded.
                this.setOnShowListener {
                    val bottomSheet = this
                    val parentLayout =
                        bottomSheet.findViewById<View>(R.id.design_bottom_sheet) as View
                    val behaviour = BottomSheetBehavior.from(parentLayout)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }

                this.setContentView(dialogBinding.root)

                // The make-photo button calls presenter.showNoRatings and the load-photo button
                // calls presenter.showContent; each then dismisses the sheet.
                dialogBinding.makePhotoButton.setOnClickListener {
                    presenter.showNoRatings()
                    this.dismiss()
                }

                dialogBinding.loadPhotoButton.setOnClickListener {
                    presenter.showContent()
                    this.dismiss()
                }
            }

        dialog.show()
    }

    override fun showEditRatingScreen(savedRating: Rating) {
        // The layout and listeners are set up first. All saved URIs are then pushed into photoUris
        // before any of their views are added, so the limit check in each addPhotoView call
        // already counts every saved photo.
        showAddRatingContent()
        presenter.showRatings()
        initRatingListener()
        updateAddPhotoVisibility()

        // Saved photos go to photoUris, not photoPaths, so removePhotoFromContainer treats them as
        // the group directly after the leading child.
        savedRating.photos.forEach {
            presenter.photoUris.add(it.photo)
        }

        binding.rbRatingStars.rating = savedRating.rating.toFloat()
        binding.comment.setText(savedRating.comment)

        savedRating.photos.forEach {
            addPhotoView(it.photo)
        }

        // In edit mode the main button reads save and calls presenter.showRetry instead of the
        // action set by initRateButton.
        with(binding) {
            btnRating.text = resources.getString(R.string.save)
            btnRating.setOnClickListener {
                presenter.showRetry()
            }
        }
    }

    override fun showMyRatingContent() {
        binding.clAddRatingContent.setGone()
        binding.btnRating.setGone()
        binding.clEditRatingContent.setVisible()
    }

    /**
     * Hides every content block and the button. hideLoading only hides the progress, so a layout
     * has to be shown separately afterwards.
     */
    override fun showLoading() {
        with(binding) {
            clAddRatingContent.setGone()
            clEditRatingContent.setGone()
            btnRating.setGone()
            progress.setVisible()
        }
    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun showAddRatingContent() {
        binding.clEditRatingContent.setGone()
        binding.clAddRatingContent.setVisible()
    }

    /**
     * Same setup as the edit screen, but with the rate action on the button and no saved photos.
     */
    override fun showAddRatingScreen() {
        presenter.showRatings()
        initRatingListener()
        initRateButton()
        updateAddPhotoVisibility()
    }

    override fun removePhotoFromContainer(photoUri: String) {
        // Example: with two saved URIs and paths [a, b], removing b gives index 1, so child 1 + 1
        // + 2 = 4 is removed, the child after the leading one and the two URI views and a.
        val index = presenter.photoPaths.indexOf(photoUri)
        if (index >= 0) {
            // Photo views sit after one leading child in photoContainer, and saved uri views come
            // before path views.
            binding.photoContainer.removeViewAt(index + POST_PHOTOS_OFFSET + presenter.photoUris.size)
            presenter.photoPaths.removeAt(index)
        }

        // The value is looked up in both lists, so it is removed from whichever list holds it; URI
        // views need only the leading offset.
        val index2 = presenter.photoUris.indexOf(photoUri)
        if (index2 >= 0) {
            binding.photoContainer.removeViewAt(index2 + POST_PHOTOS_OFFSET)
            presenter.photoUris.removeAt(index2)
        }

        updateAddPhotoVisibility()
    }

    private fun addPhotoView(photoUrl: String) {
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated against photoContainer for layout params but not attached, since addView
        // attaches it below.
        val currentBinding = ItemRatingAddPhotoBinding.inflate(layoutInflater, binding.photoContainer, false)

        ImageLoader.loadPlainImage(currentBinding.image, photoUrl)

        // The URL is stored on the item binding, so the remove button passes this photo's own URL
        // to presenter.openUrl wherever the view ends up.
        currentBinding.setPhotoUrl(photoUrl)

        // Appending keeps the container order aligned with the list indexes that
        // removePhotoFromContainer uses.
        binding.photoContainer.addView(currentBinding.root)

        currentBinding.removeButton.setOnClickListener {
            presenter.openUrl(currentBinding.getPhotoUrl().toString())
        }
        updateAddPhotoVisibility()
    }

    private fun updateAddPhotoVisibility() {
        // With MAX_PHOTOS_COUNT 3, the add button shows for 0 to 2 photos in total and hides at 3,
        // for example one saved URI plus two new paths.
        binding.addPhotoButton.visibility = if ((presenter.photoPaths.size + presenter.photoUris.size) < MAX_PHOTOS_COUNT) View.VISIBLE else View.GONE

        // The listener is reassigned on every call; it calls presenter.hideContent.
        binding.addPhotoButton.setOnClickListener {
            presenter.hideContent()
        }
    }

    private fun initRateButton() {
        binding.btnRating.text = resources.getString(R.string.rate_goods)
        // The rate button calls presenter.showEmpty; showEditRatingScreen replaces this listener
        // with its own.
        binding.btnRating.setOnClickListener { presenter.showEmpty() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated by hand here; the binding delegate then binds to this view.
        return inflater.inflate(R.layout.fragment_rate_goods, container, false)
    }

    override fun showLoadFailed(error: Throwable) {
        // The error is processed first, then the parent sheet is dismissed.
        processError(error)
        getParentCallbacks()?.dismiss()
    }

    override fun sendRating() {
        // Same truncation as updateRating: 4.9 stars are sent as 4.
        presenter.addRating(binding.comment.text.toString(), binding.rbRatingStars.rating.toInt())
    }

    override fun showDeleteRatingDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.delete_rating)
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            // Only the positive button calls presenter.deleteRating. Cancel just dismisses, and
            // setCancelable(false) blocks the other ways of closing.
            setPositiveButton(R.string.delete) { _, _ ->
                presenter.deleteRating()
            }
            setCancelable(false)
        }

        dialogBuilder.create().also {
            val colorInt = ContextCompat.getColor(requireContext(), R.color.purple)

            // Only the negative button is recolored.
            it.setOnShowListener { _ ->
                it.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorInt)
            }

            it.show()
        }
    }

    private fun initRatingListener() {
        binding.rbRatingStars.setOnRatingChangeListener { _, currentState ->
            binding.run {
                // The value is truncated, so 4.5 shows the 4 label; 0 matches no branch and leaves
                // tvRating unchanged.
                when (currentState.toInt()) {
                    1 -> tvRating.text = resources.getString(R.string.review_text_awful)
                    2 -> tvRating.text = resources.getString(R.string.review_text_bad)
                    3 -> tvRating.text = resources.getString(R.string.review_text_normal)
                    4 -> tvRating.text = resources.getString(R.string.review_text_good)
                    5 -> tvRating.text = resources.getString(R.string.review_text_nice)
                }

                // The send button appears from one star upward; for example, 0.5 hides it.
                btnRating.visibility = if (currentState >= 1F) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val modalActivity = requireActivity()
        mediaContentLoader = MediaContentLoader(modalActivity)

        // Registered as a lifecycle observer, so the loader follows the fragment's lifecycle.
        lifecycle.addObserver(mediaContentLoader)
    }

    override fun setupComponent() {
        // This is the only assignment of clientComponent, which createPresenter reads.
        clientComponent = getAppComponent().getClientComponent()
    }

    override fun openGallery() {
        mediaContentLoader.pickImage { file ->
            presenter.photoPaths.add(file.path)
            addPhotoView(file.path)
        }
    }

    override fun openCamera() {
        mediaContentLoader.takePhoto {
            // A null path is ignored: no list entry and no view are added.
            it.path?.let { path ->
                presenter.photoPaths.add(path)
                addPhotoView(path)
            }

        }
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_GOODS_NAME = "goods_name"
        private const val ARG_VENDOR_CODE = "vendor_code"
        private const val MAX_PHOTOS_COUNT = 3
        private const val POST_PHOTOS_OFFSET = 1

        @JvmStatic
        fun newInstance(vendorCode: String, image: String, name: String): RateGoodsFragment {
            return RateGoodsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VENDOR_CODE, vendorCode)
                    putString(ARG_IMAGE_URL, image)
                    putString(ARG_GOODS_NAME, name)
                }
            }
        }
    }
}
