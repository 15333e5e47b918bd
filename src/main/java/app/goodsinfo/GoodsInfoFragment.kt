/*
 * Shows a product's details inside a parent sheet container: price, tags, nutrients, parameter
 * lists, a photo gallery, a cart quantity control and a ratings block. newInstance stores a
 * GoodsInfoPayload in the arguments; the payload is read lazily and passed to the injected
 * assisted factory, which builds the view model. The view model sends each GoodsInfoState to
 * renderState, which rebinds every section, and sends one-shot GoodsEffect values to renderEntity.
 * User actions go back to it as GoodsEvent values through dispatchUiAction. Because renderState
 * runs many times, the flags quantumSwitchInit and firstTouch and the cached tagsAdapter stop
 * one-time setup from repeating, and the gallery timer follows onResume and onPause.
 */
package app.goodsinfo

import app.adapter.NameValueAdapter
import app.adapter.PhotoAdapter
import app.adapter.TagsAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.date.DateFormatter
import app.cydatra.utils.Analytics as AppEventBus
import events.CatalogAnalyticsEvent
import app.extensions.CountConverter
import app.extensions.roundToHalf
import app.extensions.capitalizeFirst
import app.extensions.formatToDotDecimal
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.showStyledToast
import formatting.bindOldPrice
import formatting.bindPrice
import formatting.bindPriceDescription
import formatting.formatCount
import gb.cydatra.R
import gb.cydatra.databinding.FragmentGoodsInfoBinding
import gb.cydatra.domain.model.goods.GoodsInfo
import gb.cydatra.domain.model.goods.GoodsInfoNutrients
import gb.cydatra.domain.model.goods.LastRating
import gb.cydatra.domain.model.goods.NameValue
import gb.cydatra.ui.screen.goodsinfo.GoodsInfoPayload
import gb.cydatra.ui.view.CircleIndicator
import gb.cydatra.ui.view.CountControlView
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import app.cydatra.utils.ProductParamValue
import java.text.DecimalFormat
import javax.inject.Inject
import navigation.HomeNavigator

class GoodsInfoFragment :
    BaseFragment<FragmentGoodsInfoBinding, GoodsInfoState, GoodsEffect, GoodsEvent, GoodsInfoViewModel>() {

    /**
     * Read once, on first access, from the key that newInstance writes. The !! throws if the
     * fragment was created without that argument, so build it through newInstance.
     */
    private val payload: GoodsInfoPayload by lazy {
        requireArguments().getParcelable<GoodsInfoPayload>("goods_info_fragment_arguments")!!
    }

    /**
     * Lateinit and filled by injectDependencies. The view model factory reads it only when the
     * view model is first requested, so injection must happen before that first access or it
     * throws.
     */
    @Inject
    lateinit var assistedFactory: GoodsInfoProvider

    /**
     * The factory ignores modelClass and builds the view model from the payload. The unchecked
     * cast holds only because this delegate asks only for GoodsInfoViewModel.
     */
    private val goodsInfoViewModel: GoodsInfoViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(payload) as T
            }
        }
    }

    override fun getViewModel(): GoodsInfoViewModel = goodsInfoViewModel

    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentGoodsInfoBinding = FragmentGoodsInfoBinding::inflate

    /**
     * Evaluated again on every access. When it is null, each navigator?. call in this class does
     * nothing.
     */
    private val navigator: HomeNavigator? get() = getHomeNavigator()

    private var adapter: GoodsGalleryAdapter? = null

    private var tagsAdapter: TagsAdapter? = null

    /**
     * Set to true after the first initQuantumSwitcher call, so the switch and its first analytics
     * report happen once per fragment instance even though bindGoodsInfo runs on every state.
     */
    private var quantumSwitchInit = false

    /**
     * Becomes true on the first user change of the quantum radio group. After that,
     * trackQuantumSwitch reports the switched parameter pair instead of the availability value.
     */
    private var quantumSwitch = false

    /**
     * True until the gallery has been built. It goes back to true when a render brings an empty
     * photo list, so a later non-empty list builds the gallery again. onResume restarts the timer
     * only when it is false.
     */
    private var firstTouch = true

    /**
     * First photo of the gallery, passed to the ratings screen. It stays empty when the product
     * has no photos.
     */
    private var instancePhoto = ""

    /**
     * Last bound product name, passed to the ratings screen together with instancePhoto.
     */
    private var name = ""

    // Scrolls the gallery every 5 seconds, skipping the tick that fires right at start
    private val slideTimer: CountDownTimer = object : CountDownTimer(Int.MAX_VALUE.toLong(), 5000L) {
        override fun onTick(millisUntilFinished: Long) {
            // The total runs for Int.MAX_VALUE milliseconds, about 24.8 days. Ticks after the
            // first one come every 5000 ms and each advances the pager by one page. The isResumed
            // check skips a tick that lands while the fragment is not resumed.
            if (millisUntilFinished <= Int.MAX_VALUE - 5000L && isResumed) {
                binding.galleryViewPager.currentItem++
            }
        }

        // Nothing happens when the countdown ends, so after about 24.8 days of one run the paging
        // simply stops.
        override fun onFinish() {}
    }

    override fun getCustomBaseUrl(): String = getString(R.string.ratings)

    override fun renderEntity(uiEvent: GoodsEffect) {
        // ShowAlert opens the error dialog with an optional retry and can close the screen on the
        // negative button. ShowToast dismisses the parent sheet before it shows the toast.
        when (uiEvent) {
            is GoodsEffect.ShowAlert -> showErrorDialog(
                e = uiEvent.error,
                retryAction = uiEvent.retry,
                finishOnNegativeButton = uiEvent.shouldGoBack,
            )

            is GoodsEffect.ProcessError -> processError(uiEvent.error)

            is GoodsEffect.ShowToast -> dismissAndNavigate(textId = uiEvent.textId)
        }
    }

    override fun renderState(uiState: GoodsInfoState) {
        with(binding) {
            // Only the first product in the list is shown. When the list is empty this is null:
            // bindGoodsInfo then leaves the views alone and the count control is not rebound.
            val currentGoods = uiState.goodsFullInfo.goodsList.firstOrNull()

            bindTags(uiState.tags)

            progress.visibility = if (uiState.isNeedProgress) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The scroll content fills the viewport only after loading has finished.
            content.isFillViewport = !uiState.isLoadGoodsInfoInProgress
            bindGoodsInfo(info = currentGoods, showCountControl = uiState.cartBtnIsVisible)
            bindNutrients(uiState.goodsFullInfo.nutrients)
            bindLargeParams(uiState.goodsFullInfo.multilineParams)
            bindParams(uiState.goodsFullInfo.params)
            // This runs before the rating init methods. On tablets those methods call hideRatings,
            // so their hiding wins over the visibility set here.
            setRatingsVisible(uiState.isRatingsVisible)
            setFavoriteCheckbox(uiState.currentIsFavoriteState)

            val lastRating = uiState.goodsFullInfo.lastRating

            // A non-null last rating selects the summary and latest-review path, which uses the
            // state's canRateGoods. Otherwise the no-ratings path uses the product's own
            // canRateGoods, and false is used when there is no product.
            if (lastRating != null) {
                initRatingSummary(
                    lastRating,
                    uiState.canRateGoods,
                    CountConverter.toCount(currentGoods?.numberOfReview),
                    rating = CountConverter.toRating(currentGoods?.rating),
                )

                initLastRating(lastRating)
            } else {
                initNoRatings(
                    canRateGoods = currentGoods != null && currentGoods.canRateGoods,
                )
            }

            // The count control is rebound only when the state asks for it, because setCount
            // overwrites whatever the count view currently shows.
            if (uiState.isNeedUpdateCountControl && currentGoods != null) {
                bindCountControl(currentGoods)
            }
        }
    }

    @Suppress("LongMethod")
    override fun setupViews(savedInstanceState: Bundle?) {
        // The pan mode is set on the whole activity window, not only on this fragment's views.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
        with(binding) {
            // A click listener is used here, so only user taps dispatch a favorite change.
            favoriteCheckbox.setOnClickListener {
                onCheckboxToggled(it)
            }

            btnShowQrCode.setOnClickListener {
                navigator?.openQrCode()
            }

            ratingsBinding.btnRating.setOnClickListener {
                openRatingsListFragment()
            }

            // These three views share openFragment, which chooses between opening inside the story
            // container and dismissing the sheet first.
            ratingsBinding.btnRatingShape.setOnClickListener {
                openFragment()
            }
            llRatingsCount.setOnClickListener {
                openFragment()
            }
            ratingsBinding.tvViewAllRating.setOnClickListener {
                openFragment()
            }
        }
    }

    override fun onStart() {
        // EmptyEvent and SetScreenStopped(false) are both dispatched before super.onStart runs.
        dispatchUiAction(GoodsEvent.EmptyEvent)
        // Paired with SetScreenStopped(true) in onStop, so the view model knows whether the
        // screen is stopped.
        dispatchUiAction(GoodsEvent.SetScreenStopped(false))
        super.onStart()
    }

    override fun onStop() {
        dispatchUiAction(GoodsEvent.SetScreenStopped(true))
        super.onStop()
    }

    /**
     * Unlike openFragment, this always opens the ratings list directly without checking the story
     * container, and it also reports an analytics event.
     */
    private fun openRatingsListFragment() {
        navigator?.openEvraZoInFragment(payload.vendorCode, instancePhoto, name)
        AnalyticsReporter.reportEvent(AnalyticsEvent.OPEN_RATE_GOODS_SCREEN)
    }

    private fun bindGoodsInfo(info: GoodsInfo?, showCountControl: Boolean) {
        with(binding) {
            info?.let { goodsInfo ->
                content.setVisible()
                // The accent color marks a discounted price. The same comparison, priceWithSale <
                // price, decides whether the old price is shown at 258.
                val colorRes = if (goodsInfo.priceWithSale < goodsInfo.price) {
                    R.color.razzmatazz
                } else {
                    R.color.textColorPrimary2
                }

                // On tablets the price group is shown only when the screen was opened from a
                // coupon. On phones its visibility is not changed here.
                if (isTablet()) {
                    priceGroup.visibility = if (payload.info.isFromCoupon) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                vendorCode.text =
                    getString(R.string.vendor_code_pattern, goodsInfo.article)
                tvName.text = goodsInfo.name
                rbLeft.text = formatCount(this@GoodsInfoFragment, goodsInfo.quantum, goodsInfo.unit)
                rbRight.text = formatCount(this@GoodsInfoFragment, goodsInfo.countInPlace, goodsInfo.unit)
                countUnitTextView.text = goodsInfo.unit
                minValueTextView.text = goodsInfo.quantum.toString()
                amountInPackageTextView.text = goodsInfo.countInPlace.toString()
                expireInTextView.text = getString(R.string.days, goodsInfo.expireIn.toString())
                manufacturerTextView.text = goodsInfo.manufacturerName
                brandTextView.text = goodsInfo.brand
                countryTextView.text = goodsInfo.countryName
                bindOldPrice(oldPrice, goodsInfo)
                price.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                bindPrice(price, goodsInfo)
                bindPriceDescription(priceDesc, goodsInfo.actionEndDate)
                // The promotion click listener is attached only when a code exists. When there is
                // no code, the view is hidden at 257 instead.
                goodsInfo.promotionCode?.let { promotionCode ->
                    giftMore.setOnClickListener { openPromotionCatalog(promotionCode) }
                }
                giftMore.visibility = if (goodsInfo.promotionCode != null) View.VISIBLE else View.GONE
                oldPrice.visibility = if (goodsInfo.priceWithSale < goodsInfo.price) View.VISIBLE else View.GONE
                priceDesc.visibility = if (goodsInfo.actionEndDate.isNotEmpty()) View.VISIBLE else View.GONE
                countView.visibility = if (showCountControl) View.VISIBLE else View.GONE
                // An expiry of exactly 0.0 hides both the label and the value.
                expireInLabel.visibility = if (goodsInfo.expireIn != 0.0) View.VISIBLE else View.GONE
                expireInTextView.visibility = if (goodsInfo.expireIn != 0.0) View.VISIBLE else View.GONE
                btnShowQrCode.visibility = if (goodsInfo.isHaveQR) View.VISIBLE else View.GONE
                topTag.text = goodsInfo.topTag
                bottomTag.text = goodsInfo.bottomTag
                topTag.visibility = if (goodsInfo.topTag.isNotEmpty()) View.VISIBLE else View.GONE
                bottomTag.visibility = if (goodsInfo.bottomTag.isNotEmpty()) View.VISIBLE else View.GONE
                name = goodsInfo.name

                // The quantum switch is set up from the first non-null product only. Later renders
                // keep that setup and its listener.
                if (!quantumSwitchInit) {
                    initQuantumSwitcher(goodsInfo)
                }

                bindGallery(goodsInfo.photo)
            }
        }
    }

    /**
     * Sets the step (quantum), unit and upper limit (productCartLimit as a float) and then the
     * current cart count. The listener receives (old, current) and calls onCountChanged with the
     * order swapped to (current, old).
     */
    private fun bindCountControl(info: GoodsInfo) {
        with(binding.countView) {
            quantum = info.quantum
            unit = info.unit
            maxValue = info.productCartLimit.toFloat()
            setCount(info.cartItemCount)
            countChangeListener = CountControlView.CountChangeListener { oldCount, currentCount ->
                onCountChanged(currentCount, oldCount)
            }
        }
    }

    /**
     * Up to four nutrients are shown in fixed slots. For example, with two nutrients, slots one
     * and two are filled; entries after the fourth are not shown. The nutrients block and its
     * title are visible only when the list is non-empty.
     */
    private fun bindNutrients(nutrients: List<GoodsInfoNutrients>) {
        with(binding) {
            nutrientsBinding.root.visibility = if (nutrients.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvNutrientsTitle.visibility = if (nutrients.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (nutrients.isNotEmpty()) {
                with(binding.nutrientsBinding) {
                    bindNutrient(
                        nutrients.first(),
                        tvFirstTitle,
                        tvFirst,
                        groupOne,
                    )
                    if (nutrients.size > 1) {
                        bindNutrient(
                            nutrient = nutrients[1],
                            titleView = tvSecondTitle,
                            descriptionView = tvSecond,
                            groupView = groupTwo,
                        )
                    }
                    if (nutrients.size > 2) {
                        bindNutrient(
                            nutrient = nutrients[2],
                            titleView = tvThirdTitle,
                            descriptionView = tvThird,
                            groupView = groupThree,
                        )
                    }
                    if (nutrients.size > 3) {
                        bindNutrient(
                            nutrient = nutrients[3],
                            titleView = tvFourthTitle,
                            descriptionView = tvFourth,
                            groupView = groupFour,
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills one nutrient slot and makes its group visible. Groups are only ever made visible here,
     * never hidden.
     */
    private fun bindNutrient(
        nutrient: GoodsInfoNutrients,
        titleView: TextView,
        descriptionView: TextView,
        groupView: View,
    ) {
        titleView.text = nutrient.name
        descriptionView.text = nutrient.description
        groupView.setVisible()
    }

    /**
     * A new adapter is created on every render, even for an empty list. The true flag separates
     * these multiline rows from the single-line rows that bindParams binds with false.
     */
    private fun bindLargeParams(multilineParams: List<NameValue>) {
        binding.rvGoodInfoLarge.visibility = if (multilineParams.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.rvGoodInfoLarge.adapter = NameValueAdapter(multilineParams, true)
    }

    private fun bindParams(params: List<NameValue>) {
        binding.rvGoodInfo.visibility = if (params.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.rvGoodInfo.adapter = NameValueAdapter(params, false)
    }

    /**
     * Fills both rating areas, the top summary and the ratings block, from the product's average
     * and review count. On tablets it hides the rating views and binds nothing.
     */
    private fun initRatingSummary(
        lastRating: LastRating,
        canRateGoods: Boolean,
        numberOfReviews: Int,
        rating: Float,
    ) {
        if (isTablet()) {
            hideRatings()
            return
        }
        // One decimal place, for example 4.37 is shown as "4.4". The stars use
        // roundToHalf instead of this text value.
        val decFormat = DecimalFormat("0.0")
        // The plural form is chosen from numberOfReviews, which is also passed as the format
        // argument.
        val rateText = resources.getQuantityString(
            R.plurals.rate_count,
            numberOfReviews,
            numberOfReviews,
        )
        val averageRating = rating
        with(binding) {
            ratingsBinding.btnRating.setVisible()
            // Button rules: if the user can rate, the text is "view my rating" when they have
            // already rated and "rate" otherwise. If they cannot rate but have rated, it says
            // "view my rating". In every other case the button is hidden.
            if (canRateGoods) {
                ratingsBinding.btnRating.text = if (lastRating.isUserRating) {
                    getString(R.string.view_my_rating)
                } else {
                    getString(R.string.rate_goods)
                }
            } else if (lastRating.isUserRating) {
                ratingsBinding.btnRating.text = getString(R.string.view_my_rating)
            } else {
                ratingsBinding.btnRating.setGone()
            }

            // The stars show the half-rounded value, while both text fields show the raw rating
            // formatted to one decimal.
            val roundedValue = roundToHalf(rating)
            tvRatingAverage.setVisible()
            tvRatingAverage.text = decFormat.formatToDotDecimal(rating)
            rbRatingStars.rating = roundedValue
            tvRatingCount.text = rateText
            tvRatingCount.setTextColor(ContextCompat.getColor(requireContext(), R.color.razzmatazz))

            ratingsBinding.tvRatingAverage.setVisible()
            ratingsBinding.tvRatingAverage.text = decFormat.formatToDotDecimal(
                averageRating,
            )
            ratingsBinding.rbRatingStars.rating = roundedValue
            ratingsBinding.tvViewAllRating.text = getString(
                R.string.review_digit_all_ratings,
                numberOfReviews,
            )

            ratingsBinding.tvNoRatingAndPurchase.visibility = View.GONE
            // With exactly one review, the extra-ratings button and the third divider are hidden.
            // Any other count, zero included, shows them and replaces this block's count text with
            // the bare number, for example 12 becomes "12".
            if (numberOfReviews == 1) {
                ratingsBinding.btnRatingShape.setGone()
                ratingsBinding.dividerThird.setGone()
            } else {
                ratingsBinding.btnRatingShape.setVisible()
                ratingsBinding.dividerThird.setVisible()
                ratingsBinding.tvRatingCount.text = numberOfReviews.toString()
            }
        }
    }

    /**
     * Fills the card of the latest review. On tablets it hides the rating views instead.
     */
    private fun initLastRating(lastRating: LastRating) {
        if (isTablet()) {
            hideRatings()
            return
        }
        with(binding.ratingsBinding.userRating) {
            container.setVisible()
            name.text = lastRating.name
            ratingStars.rating = lastRating.rating.toFloat()
            date.text = DateFormatter.getInstance().format(lastRating.date)
            // An empty comment is replaced by a placeholder text, and only in that case is the
            // text colored gray.
            if (lastRating.comment.isNotEmpty()) {
                text.text = lastRating.comment
            } else {
                text.text = getString(R.string.rating_without_comment)
                text.setTextColor(ContextCompat.getColor(requireContext(), R.color.silver_light3))
            }

            if (lastRating.photos.isNotEmpty()) {
                // Tapping a photo opens the full gallery of this review's photos at the tapped
                // position.
                photos.adapter = PhotoAdapter(items = lastRating.photos) { list, position ->
                    navigator?.openPhotoGallery(list, position)
                }
                photos.setVisible()
            } else {
                photos.setGone()
            }

            // The tag is shown only when the latest review is the current user's own.
            tvTag.visibility = if (lastRating.isUserRating) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Resets both rating areas to a zero state: no average, empty stars, a zero count, and a
     * hidden latest-review card and dividers. The gray color is resolved before the tablet check,
     * which hides everything and returns.
     */
    private fun initNoRatings(canRateGoods: Boolean) {
        val gray = ContextCompat.getColor(requireContext(), R.color.no_rate_color)
        if (isTablet()) {
            hideRatings()
            return
        }
        with(binding) {
            ratingsBinding.btnRating.setVisible()
            if (canRateGoods) {
                ratingsBinding.btnRating.text = getString(R.string.rate_goods)
            } else {
                ratingsBinding.btnRating.setGone()
            }
            tvRatingAverage.setGone()
            rbRatingStars.rating = 0f
            tvRatingCount.text = resources.getQuantityString(R.plurals.rate_count, 0, 0)
            // The "no rating and no purchase" message is shown only when the user cannot rate.
            ratingsBinding.tvNoRatingAndPurchase.visibility = if (canRateGoods) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvRatingCount.setTextColor(gray)
            ratingsBinding.rbRatingStars.rating = 0f
            ratingsBinding.tvRatingAverage.setGone()
            ratingsBinding.tvViewAllRating.text = getString(R.string.review_digit_all_ratings, 0)

            ratingsBinding.run {
                dividerSecond.setGone()
                userRating.container.setGone()
                dividerThird.setGone()
                btnRatingShape.setGone()
            }
        }
    }

    private fun hideRatings() {
        binding.llRatingsInfo.setGone()
        binding.ratingsBinding.container.setGone()
    }

    private fun setRatingsVisible(isVisible: Boolean) {
        binding.llRatingsInfo.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ratingsBinding.container.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The event receives the previous count as currentCount and the new count as newCount. For
     * example, a change from 2 to 3 dispatches ChangeCartGoods(currentCount = 2, newCount = 3).
     */
    private fun onCountChanged(currentCount: Float, previousCount: Float) {
        dispatchUiAction(GoodsEvent.ChangeCartGoods(currentCount = previousCount, newCount = currentCount))
    }

    /**
     * Setting isChecked in code does not invoke the click listener, so rendering the state does
     * not dispatch OnFavoriteChanged back.
     */
    private fun setFavoriteCheckbox(isFavorite: Boolean) {
        binding.favoriteCheckbox.isChecked = isFavorite
    }

    private fun onCheckboxToggled(checkboxView: View) {
        // By the time the click listener runs the box has already toggled, so isChecked is the new
        // favorite state.
        val isFavorite = (checkboxView as CheckBox).isChecked
        dispatchUiAction(GoodsEvent.OnFavoriteChanged(isFavorite = isFavorite))
    }

    private fun openFragment() {
        // When a fragment sits in story_container, ratings open inside it. Otherwise the sheet is
        // dismissed and the ratings list is opened.
        if (activity?.supportFragmentManager?.findFragmentById(R.id.story_container) != null) {
            openEvraZoList()
        } else {
            openEvraZoScreen()
        }
    }

    /**
     * The switch appears only when the quantum differs from the count in the package and the
     * screen was opened neither from history nor from a coupon. For example, with quantum 1 and
     * countInPlace 6, rb_left sets the count step to 1 and rb_right sets it to 6.
     */
    private fun initQuantumSwitcher(info: GoodsInfo) {
        with(binding) {
            if (info.quantum != info.countInPlace && !payload.info.isFromHistory &&
                !payload.info.isFromCoupon
            ) {
                rgQuantum.setVisible()
                rgQuantum.setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.rb_left -> countView.quantum = info.quantum
                        R.id.rb_right -> countView.quantum = info.countInPlace
                    }

                    // Only the first user change is reported. Later changes update the step
                    // silently.
                    if (!quantumSwitch) {
                        quantumSwitch = true
                        trackQuantumSwitch(true)
                    }
                }
                trackQuantumSwitch(true)
            } else {
                rgQuantum.setGone()
                trackQuantumSwitch(false)
            }
        }

        quantumSwitchInit = true
    }

    /**
     * Before any switch, it reports HAS_BUTTON or DOES_NOT_HAVE_BUTTON from the argument. Once
     * quantumSwitch is true, it reports the fixed pair HAS_BUTTON and QUANTUM_SWITCHED and ignores
     * the argument.
     */
    private fun trackQuantumSwitch(isSingle: Boolean) {
        val value = if (isSingle) {
            ProductParamValue.HAS_BUTTON
        } else {
            ProductParamValue.DOES_NOT_HAVE_BUTTON
        }

        if (quantumSwitch) {
            AnalyticsReporter.reportEventWithParams(
                AnalyticsEvent.QUANTUM_SWITCH_AVAILABILITY,
                ProductParamValue.HAS_BUTTON.paramValue,
                ProductParamValue.QUANTUM_SWITCHED.paramValue,
            )
        } else {
            AnalyticsReporter.reportEventWithValue(AnalyticsEvent.QUANTUM_SWITCH_AVAILABILITY, value)
        }
    }

    /**
     * Dismisses the parent container first. When there is no container, only the toast is shown.
     */
    private fun dismissAndNavigate(@StringRes textId: Int) {
        getParentContainer()?.dismiss()
        showStyledToast(textId)
    }

    /**
     * All three calls go to the parent container, so nothing happens when there is none.
     */
    private fun openPromotionCatalog(promotionId: String) {
        getParentContainer()?.apply {
            showPromotion(promotionId, true)
            expandSheet()
            showCloseIcons()
        }
    }

    private fun openEvraZoList() {
        navigator?.openEvraZoInFragment(payload.vendorCode, instancePhoto, name)
    }

    /**
     * Closes the sheet before opening the ratings screen. openEvraZoList opens the same screen
     * without closing the sheet.
     */
    private fun openEvraZoScreen() {
        getParentContainer()?.dismiss()
        navigator?.openEvraZoInFragment(payload.vendorCode, instancePhoto, name)
    }

    /**
     * The gallery is built once, on the first non-empty photo list. Later non-empty lists leave
     * the adapter and indicator as they are, and an empty list hides the gallery and allows a
     * rebuild.
     */
    private fun bindGallery(photo: List<String>) {
        with(binding) {
            if (photo.isNotEmpty()) {
                if (firstTouch) {
                    firstTouch = false
                    // Inside the constructor call, indicator still refers to the binding's layout
                    // view, because the local val is not yet in scope.
                    val indicator = CircleIndicator(
                        context = requireContext(),
                        indicatorLayout = indicator,
                        viewPager = galleryViewPager,
                        indicatorDrawable = R.drawable.goods_gallery_circle_indicator,
                    )
                    indicator.setCircleSize(R.dimen.goods_gallery_circle)
                    indicator.setDotsCount(photo.size)
                    indicator.setSelectedPosition(0)
                    indicator.show()

                    gallery.setVisible()

                    adapter = GoodsGalleryAdapter(
                        photo,
                        false,
                    ).apply {
                        // A tap opens the full photo gallery at the page the pager is currently
                        // showing.
                        setOnClickListener { _ ->
                            navigator?.openPhotoGallery(photo, galleryViewPager.currentItem)
                        }
                    }
                    galleryViewPager.adapter = adapter

                    adapter?.notifyDataSetChanged()

                    // Cancelling before starting restarts the five-second cycle from zero instead
                    // of running two timers.
                    slideTimer.cancel()
                    slideTimer.start()
                    instancePhoto = photo[0]
                }
            } else {
                firstTouch = true
                gallery.setGone()
            }
        }
    }

    private fun bindTags(tags: List<NameValue>) {
        // The adapter is created only on the first non-empty tag list. Later lists reach it only
        // through submitList, and while no adapter exists the RecyclerView gets null.
        if (tagsAdapter == null && tags.isNotEmpty()) {
            // Tapping a tag asks for confirmation. Close records CLOSE. Move records GO, posts a
            // catalog analytics event, dismisses the parent sheet and opens the category list
            // using the tag's value.
            tagsAdapter = TagsAdapter(tags) { item ->
                AlertDialog.Builder(requireContext())
                    .setNegativeButton(
                        gb.smartchat.R.string.close,
                        DialogInterface.OnClickListener { dialog, _ ->
                            trackCategoryOpen(isGo = false)
                            dialog?.dismiss()
                        },
                    )
                    .setPositiveButton(
                        R.string.move_to,
                        DialogInterface.OnClickListener { _, _ ->
                            trackCategoryOpen(isGo = true)
                            dialog?.dismiss()
                            AppEventBus.post(CatalogAnalyticsEvent())
                            getParentContainer()?.dismiss()
                            navigator?.openCategoryList(item.value)
                        },
                    )
                    .setMessage(getString(R.string.sure_opening_group, item.name.capitalizeFirst()))
                    .show()
            }
        }

        with(binding) {
            rvTags.adapter = tagsAdapter

            // A new flexbox layout manager is set on every render. It lays tags out in centered
            // rows that wrap.
            val flexboxLayoutManager = FlexboxLayoutManager(rvTags.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }

            rvTags.layoutManager = flexboxLayoutManager

            // The divider decoration is added only once. Adding it on each render would stack the
            // dividers.
            if (rvTags.itemDecorationCount == 0) {
                val decoration = FlexboxItemDecoration(rvTags.context)
                decoration.apply {
                    setOrientation(FlexboxItemDecoration.BOTH)
                    setDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.shape_flex_divider,
                        ),
                    )
                }
                rvTags.addItemDecoration(decoration)
            }

            tagsAdapter?.submitList(tags)
        }
    }

    /**
     * Reports whether the user confirmed (GO) or closed (CLOSE) the category dialog.
     */
    private fun trackCategoryOpen(isGo: Boolean) {
        val value = if (isGo) {
            ProductParamValue.GO
        } else {
            ProductParamValue.CLOSE
        }

        AnalyticsReporter.reportEventWithValue(AnalyticsEvent.OPEN_CATEGORY_FROM_GOODS_INFO_SCREEN, value)
    }

    override fun onPause() {
        // Stops auto-paging while the screen is not in the foreground.
        slideTimer.cancel()
        super.onPause()
    }

    override fun onResume() {
        // The timer is restarted only after the gallery exists, that is, once firstTouch is false.
        if (!firstTouch) {
            slideTimer.cancel()
            slideTimer.start()
        }
        super.onResume()
    }

    override fun injectDependencies() {
        // Fills the @Inject fields of this fragment, including assistedFactory, through the client
        // component.
        getComponentManager2().clientComponent.injectSplashDependencies(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(payload: GoodsInfoPayload): GoodsInfoFragment = GoodsInfoFragment().apply {
            arguments = bundleOf("goods_info_fragment_arguments" to payload)
        }
    }
}
