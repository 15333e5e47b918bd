/*
 * Renders the header row of the ratings list: the average score, the breakdown by star count, the
 * rating prompt, the filter title and the photo filter checkbox. Taps go to the three callbacks
 * the adapter passes in. bind takes a RatingsAdapter.PrefetchInfo and hands it on to bindRatings,
 * bindRatingPrompt, bindTitle and setNoPhotoVisible. The public setters let callers change single
 * parts later without a full rebind.
 */
package app.evrazo

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.formatToDotDecimal
import app.extensions.setGone
import app.extensions.setVisible
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemRatingHeaderBinding
import gb.cydatra.domain.model.RatingsData
import java.text.DecimalFormat

class HeaderViewHolder(
    parent: ViewGroup,
    private val onRateClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    // Обработчик нажатий на CheckBox
    private val onPhotoClick: (Boolean) -> Unit,
) : ClickableViewHolder<Any?>(R.layout.item_rating_header, parent) {

    private val binding by viewBinding(ItemRatingHeaderBinding::class.java)

    /**
     * Read from the root view on each access and used to resolve string resources.
     */
    private val context
        get() = binding.root.context

    fun setNoRatingsVisible(visible: Boolean) {
        binding.clNoRatings.isVisible = visible
    }

    fun bind(item: RatingsAdapter.PrefetchInfo) = binding.run {

        // The star summary and the prompt both need ratingsData, so while it is null they keep
        // whatever the view showed before. The title and photo state are bound either way.
        item.ratingsData
            ?.also {
                bindRatings(it)
                bindRatingPrompt(it.canRateGoods, item.isUserRating)
            }

        bindTitle(item.orderTypeName)

        // Runs after bindRatings, so photoState decides clNoPhoto even when bindRatings has just
        // hidden it for an empty list.
        setNoPhotoVisible(item.photoState)

        // A CheckBox toggles its state before its click listener runs, so the callback receives
        // the new value. The listeners are set again on each bind and replace the previous ones.
        onlyWithPhotoCheckBox.setOnClickListener { onPhotoClick(onlyWithPhotoCheckBox.isChecked) }

        filterName.setOnClickListener { onFilterClick() }

        rateGoodsButton.setOnClickListener { onRateClick() }
    }

    fun bindRatings(info: RatingsData) = binding.run {

        // With no ratings the empty-state block is shown and the root is stretched to MATCH_PARENT
        // to fill the list. The else branch restores WRAP_CONTENT because a recycled holder may
        // still have the full height.
        if (info.ratings.isEmpty()) {

            ratingsContentLayout.setGone()
            clNoPhoto.setGone()
            clNoRatings.setVisible()
            // Assigning layoutParams back, instead of only changing the object, makes the view
            // request a new layout.
            root.layoutParams = root.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }

        } else {

            ratingsContentLayout.setVisible()
            clNoRatings.setGone()
            root.layoutParams = root.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // The pattern keeps exactly one fractional digit before formatToDotDecimal renders the
            // average.
            val df = DecimalFormat("0.0")
            rbRatingStars.rating = info.generalInfo.starsRound()
            tvRatingAverage.text = df.formatToDotDecimal(info.generalInfo.average)
            tvRatingCount.text = context.getString(R.string.rating_count, info.generalInfo.count)

            tvFive.text = context.getString(R.string.review_digit_nice, info.generalInfo.five)
            tvFour.text = context.getString(R.string.review_digit_good, info.generalInfo.four)
            tvThree.text = context.getString(R.string.review_digit_normal, info.generalInfo.three)
            tvTwo.text = context.getString(R.string.review_digit_bad, info.generalInfo.two)
            tvOne.text = context.getString(R.string.review_digit_awful, info.generalInfo.one)

            // Each bar uses the total count as its max, so its fill is that star's share. For
            // example, count 10 with five 4 fills pbFive to 40%.
            pbFive.max = info.generalInfo.count
            pbFive.progress = info.generalInfo.five

            pbFour.max = info.generalInfo.count
            pbFour.progress = info.generalInfo.four

            pbThree.max = info.generalInfo.count
            pbThree.progress = info.generalInfo.three

            pbTwo.max = info.generalInfo.count
            pbTwo.progress = info.generalInfo.two

            pbOne.max = info.generalInfo.count
            pbOne.progress = info.generalInfo.one
        }
    }

    fun bindTitle(title: String) {
        binding.filterName.text = title
    }

    fun bindRatingPrompt(canRateProduct: Boolean, isUserRating: Boolean) {
        // The order matters: a user who has already rated sees the view-my-rating prompt even when
        // canRateProduct is also true.
        when {
            isUserRating -> {
                binding.text.text = context.getString(R.string.you_have_already_rated)
                binding.rateGoodsButton.text = context.getString(R.string.view_my_rating)
            }

            canRateProduct -> {
                binding.text.text = context.getString(R.string.you_can_rate)
                binding.rateGoodsButton.text = context.getString(R.string.rate_goods)
            }

            else -> {
                binding.text.text = context.getString(R.string.rate_only_purchased_goods)
                // Only this branch changes visibility; the other two branches change only the
                // texts.
                binding.rateGoodsButton.visibility = View.GONE
            }
        }
    }

    /**
     * Setting isChecked from code does not fire the click listener, so onPhotoClick is not called.
     */
    fun setPhotoChecked(isChecked: Boolean) {
        binding.onlyWithPhotoCheckBox.isChecked = isChecked
    }

    fun isPhotoChecked(): Boolean {
        return binding.onlyWithPhotoCheckBox.isChecked
    }

    fun setNoPhotoVisible(isVisible: Boolean) {
        binding.clNoPhoto.isVisible = isVisible
    }
}
