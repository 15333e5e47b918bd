/*
 * Runs a nine-card pick game in which each click on a face-down card flips it to show the next
 * bitmap from the list set by setBitmaps, in click order rather than card position. Front and back
 * image views are parallel lists, so index i of one pairs with index i of the other. Cards showing
 * the bitmap at position count minus 1 are recorded. When the flip of the count-th reveal
 * finishes, those cards are highlighted, the rest are dimmed and disabled, and the win listener
 * runs. setBitmaps must be called before clicks, or the empty list makes every click a no-op.
 */
package gb.cydatra.ui.view.coupons

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.extensions.setInvisible
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.ViewSmartsBinding
import logging.Logger

class SmartsGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Binds to child views already present in this layout, which is why init inflates before
     * touching the binding.
     */
    private val binding: ViewSmartsBinding by viewBinding(CreateMethod.BIND)

    private var bitmaps: List<Bitmap> = ArrayList()

    private val frontViews = ArrayList<ImageView>()
    private val backViews = ArrayList<ImageView>()

    /**
     * Card indexes whose revealed bitmap equals the required one; checkWin reads them to mark
     * those backs selected.
     */
    private val selectedIndexes = ArrayList<Int>()

    /**
     * Number of cards flipped so far, which is also the list position of the next bitmap shown.
     */
    private var revealCount = 0
    private var requiredCount = 3

    private var winAction: (() -> Unit)? = null

    init {
        // Inflation attaches the card views to this layout and must come before the first binding
        // access below.
        inflate(context, R.layout.view_smarts, this)

        frontViews.addAll(
            arrayOf(
                binding.ivOne,
                binding.ivTwo,
                binding.ivThree,
                binding.ivFour,
                binding.ivFive,
                binding.ivSix,
                binding.ivSeven,
                binding.ivEight,
                binding.ivNine,
            )
        )

        backViews.addAll(
            arrayOf(
                binding.ivOneGood,
                binding.ivTwoGood,
                binding.ivThreeGood,
                binding.ivFourGood,
                binding.ivFiveGood,
                binding.ivSixGood,
                binding.ivSevenGood,
                binding.ivEightGood,
                binding.ivNineGood,
            )
        )

        setupClickListeners()
    }

    /**
     * count must be at least 1 and at most bitmaps.size: a count of 0 makes a click read index -1
     * and throw, and a larger count makes every click return early.
     */
    fun setBitmaps(bitmaps: List<Bitmap>, count: Int) {
        this.bitmaps = bitmaps
        this.requiredCount = count
    }

    fun setWinListener(action: () -> Unit) {
        winAction = action
    }

    private fun setupClickListeners() {

        frontViews.forEachIndexed { index, front ->

            front.setOnClickListener {

                // For example, with count 3 and three bitmaps, clicks show bitmaps 0, 1 and 2; a
                // fourth click passes this guard with revealCount 3, but getOrNull(3) is null, so
                // it does nothing.
                if (revealCount > requiredCount || requiredCount > bitmaps.size) {
                    return@setOnClickListener
                }

                // The target is the last of the first count entries, compared below with Kotlin ==
                // (equals).
                val requiredBitmap = bitmaps[requiredCount - 1]
                val bitmap = bitmaps.getOrNull(revealCount) ?: return@setOnClickListener
                val back = backViews[index]

                if (bitmap == requiredBitmap) {
                    selectedIndexes.add(index)
                }

                back.setImageBitmap(bitmap)
                // Pre-increment passes the count including this card, so the flip ending on the
                // count-th reveal is the one that triggers checkWin.
                flipCard(back, front, ++revealCount)
            }
        }
    }

    private fun checkWin(revealedCount: Int) {

        // Earlier flips end here without effect; only the flip carrying the count-th reveal
        // finishes the game.
        if (revealedCount != requiredCount) return

        selectedIndexes.forEach {
            backViews[it].isSelected = true
        }

        // Selected backs stay bright, while every other back and each front still face-down is
        // dimmed to half opacity and made unclickable.
        backViews.disableIf { !it.isSelected }
        frontViews.disableIf { it.visibility == View.VISIBLE }

        winAction?.invoke()
    }

    /**
     * Helper for both card lists that disables and half-fades every view matching predicate,
     * leaving the others unchanged.
     */
    private fun List<ImageView>.disableIf(predicate: (ImageView) -> Boolean) {
        forEach {
            if (predicate(it)) {
                it.isEnabled = false
                it.alpha = .5f
            }
        }
    }

    // Shows the back card, flips both cards and checks for a win once the flip ends
    private fun flipCard(backCard: View, frontCard: View, revealedCount: Int) {
        // If loading or casting the animators fails, the error is logged, the back card stays
        // visible and no win check runs.
        try {
            backCard.setVisible()

            // flip_out turns the front card away while flip_in brings the back card in, and both
            // start together.
            val out = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
            val `in` = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet

            out.setTarget(frontCard)
            `in`.setTarget(backCard)
            out.start()
            `in`.start()

            `in`.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(p0: Animator) {
                    // The front is hidden only after flip_in ends, so the dimming in checkWin
                    // treats it as revealed.
                    frontCard.setInvisible()
                    checkWin(revealedCount)
                }
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })

        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

}
