/*
 * Hosts three coupon mini-games (a scratch card, a lucky wheel and a smarts game) and shows
 * whichever one the GamePresenter asks for through its BonusView callbacks. Each show method hides
 * the other two game containers, loads gift images with Glide, then reveals its own game.
 * Finishing any game calls presenter.reload. showCongratulations plays a sound and a celebration
 * animation whose end marks the view ready and asks the presenter to show the game. The media
 * player, wheel spin, celebration listener and shake animation are all torn down in onDestroyView.
 */
package gb.cydatra.ui.feature.coupon.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CheckResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.bottomsheet.BaseMvpFragment
import app.extensions.dpToPx
import app.extensions.isVibrateMode
import app.extensions.setGone
import app.extensions.setVisible
import app.mvp.BonusView
import app.cydatra.utils.GlideUtils
import app.lucky.LuckyItem
import app.component.PresenterComponent
import gb.cydatra.R
import gb.cydatra.databinding.FragmentGameBinding
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.database.dbo.CouponGoods
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

class GameFragment : BaseMvpFragment(), BonusView {
    companion object {
        private const val ARG_REFERENCE = "arg_reference"

        @JvmStatic
        fun create(reference: String) = GameFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REFERENCE, reference)
            }
        }
    }

    @InjectPresenter
    internal lateinit var presenter: GamePresenter

    private val binding by viewBinding<FragmentGameBinding>()

    private lateinit var clientComponent: PresenterComponent
    private var mediaPlayer: MediaPlayer? = null
    private var shakeAnimation: Animation? = null

    @ProvidePresenter
    fun createPresenter(): GamePresenter {
        // clientComponent is lateinit, so setupComponent must have run before Moxy asks for the
        // presenter, or this access throws. A missing argument yields an empty reference because
        // of the "" default and orEmpty.
        return clientComponent.gamePresenter.apply {
            reference = arguments?.getString(ARG_REFERENCE, "").orEmpty()
        }
    }

    override fun getBaseUrl(): String = getString(R.string.coupon)

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    /**
     * Releases the MediaPlayer and stops every running animation before the binding goes away, so
     * no callback touches views that no longer exist.
     */
    override fun onDestroyView() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
        binding.luckyWheel.stopSpin()
        binding.lottieCelebration.apply {
            // Lottie's cancel reports an end, which would navigate again with no view: the prize card twice.
            removeAnimatorListener(celebrationListener)
            cancelAnimation()
        }
        shakeAnimation?.cancel()
        super.onDestroyView()
    }

    /**
     * Registered only from showCongratulations and removed in onDestroyView; only a real end of
     * the celebration hands control back to the presenter.
     */
    private val celebrationListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) {
            binding.lottieCelebration.setGone()
            presenter.setViewReady(true)
            presenter.showGameIfReady()
        }

        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            initSmartsGame(this)
            initScratchGame(this)
            initLuckyWheelGame(this)
            // MediaPlayer.create returns null on failure, which is why the player is nullable and
            // used only through safe calls.
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.win)
        }
    }

    private fun initLuckyWheelGame(binding: FragmentGameBinding) = with(binding) {
        luckyWheel.apply {
            setTouchEnabled(false)
            setRound(8)
            // When the spin lands, the presenter reloads, as the scratch and smarts games also do
            // when they finish.
            setLuckyRoundItemSelectedListener {
                presenter.reload()
            }
        }
        btnStart.setOnClickListener { btnSpin ->
            btnSpin.isEnabled = false
            btnStart.setImageResource(R.drawable.ic_wheel_smart)
            // The wheel stops on the presenter's bonusIndex, so the result comes from the
            // presenter, not from chance on the device.
            luckyWheel.spinTo(presenter.bonusIndex)
        }
    }

    private fun initScratchGame(binding: FragmentGameBinding) = with(binding) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_shake)
        ivHand.animation = shakeAnimation

        // Fade out the hint views once the user starts scratching
        viewScratch.setTouchListener {
            arrayOf(
                ivHand,
                ivUnion,
                tvAction
            ).forEach { view ->
                view.animate()
                    .alpha(0f)
                    .setDuration(350L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            view.visibility = View.GONE
                            shakeAnimation?.cancel()
                        }
                    })
            }
        }

        viewScratch.setScratchPercentListener {
            // Fires as scratching progresses; once more than 90% is cleared, the card is marked
            // finished and the presenter reloads.
            if (it > 0.9) {
                viewScratch.finished = true
                presenter.reload()
            }
        }
    }

    private fun initSmartsGame(binding: FragmentGameBinding) = with(binding) {
        gameSmarts.setWinListener {
            presenter.reload()
        }
    }

    override fun showLoading() {
        binding.pbLoading.setVisible()
    }

    fun hideLoading() {
        binding.pbLoading.setGone()
    }

    override fun showError(throwable: Throwable) {
        processError(throwable)
    }

    override fun setTitle(title: String) {
        binding.titleText.text = title
    }

    override fun setDesc(desc: String) {
        binding.descText.text = desc
    }

    override fun showScratchView(url: String): Unit = with(binding) {
        gameWheel.setGone()
        gameSmarts.setGone()

        // The scratch gift is drawn at 120dp, larger than the 52dp icons used by the wheel and
        // smarts games.
        val iconSize = resources.dpToPx(120)
        imageLoader.load(url)
            .error(R.drawable.ic_gift)
            .apply(createGiftRequestOptions(iconSize))
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.d("onResourceReady")
                    pbLoading.setGone()
                    gameScratch.setVisible()
                    // The scratch area is sized from ivGift only after the drawable is ready;
                    // returning false lets Glide still set the image into ivGift.
                    viewScratch.setBottomImageRect(ivGift)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger.d("onLoadFailed")
                    pbLoading.setGone()
                    // On failure the whole scratch game stays hidden, even though Glide puts the
                    // ic_gift error drawable into ivGift.
                    gameScratch.setGone()
                    return false
                }

            }).into(ivGift)
    }

    override fun showSmarts(list: List<CouponGoods>, i: Int): Unit = with(binding) {
        gameScratch.setGone()
        gameWheel.setGone()

        lifecycleScope.launch {
            runWithErrorHandling {
                // Glide's blocking submit().get() may not run on the main thread, so all bitmaps
                // are fetched on Dispatchers.Default; lifecycleScope resumes on the main thread
                // for the view calls.
                val megs = withContext(Dispatchers.Default) {
                    val options = createGiftRequestOptions(iconSizePx)
                    list.map {
                        loadBitmapOrDefault(it.url, options)
                    }
                }
                // The i parameter is passed through unchanged to the smarts view.
                gameSmarts.setBitmaps(megs, i)
                // The game stays hidden for 600 ms after its data is set; a cancellation during
                // this wait ends in runWithErrorHandling's first catch.
                delay(600)
                gameSmarts.setVisible()
            }
        }
    }

    override fun showLuckyWheel(list: List<CouponGoods>): Unit = with(binding) {
        gameScratch.setGone()
        gameSmarts.setGone()

        val luckyWheel = luckyWheel
        lifecycleScope.launch {
            runWithErrorHandling {
                val luckyItems = withContext(Dispatchers.Default) {
                    val options = createGiftRequestOptions(iconSizePx)
                    list.map {
                        LuckyItem(loadBitmapOrDefault(it.url, options))
                    }
                }
                luckyWheel.setData(luckyItems)
                delay(600)
                gameWheel.setVisible()
            }
        }
    }

    override fun showCongratulations() {
        // The win sound plays only when a context is attached and isVibrateMode() returns true;
        // the animation runs either way.
        if (context?.isVibrateMode() == true) {
            mediaPlayer?.start()
        }
        binding.lottieCelebration.apply {
            setVisible()
            playAnimation()
            addAnimatorListener(celebrationListener)
        }
    }

    override fun navigateToBonusScreen(reference: String) {
        host?.openBonus(reference, false)
    }

    private val iconSizePx by lazy { resources.dpToPx(52) }

    private val imageLoader by lazy {
        GlideUtils.getRequestManagerForFragment(this)
    }

    /**
     * Loaded once, with a blocking get, on whichever thread first needs it, normally the Default
     * dispatcher inside loadBitmapOrDefault. If this load fails too, its exception escapes to
     * runWithErrorHandling.
     */
    private val fallbackGift: Bitmap by lazy {
        val giftOptions = createGiftRequestOptions(iconSizePx)
        imageLoader
            .asBitmap()
            .load(R.drawable.ic_gift)
            .apply(giftOptions)
            .submit().get() as Bitmap
    }

    // Runs the block, reports failures and hides the loader once the view is at least started
    private suspend fun runWithErrorHandling(block: suspend () -> Unit) {
        try {
            block()
        } catch (exception: CancellationException) {
            // On the JVM, kotlinx coroutine cancellation uses this same exception type, so a
            // cancelled launch is logged silently instead of shown as an error.
            ErrorHandler.processErrorSilent(exception)
        } catch (exception: Exception) {
            processError(exception)
        } finally {
            // finally runs on success, failure and cancellation alike, but the loader is hidden
            // only while the fragment is at least STARTED.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                hideLoading()
            }
        }
    }

    private fun loadBitmapOrDefault(url: String, glideOption: RequestOptions): Bitmap {
        return try {
            // A normal load failure is replaced by ic_gift through error(); the catch covers the
            // case where get() itself throws.
            imageLoader.asBitmap().load(url).apply(glideOption).error(R.drawable.ic_gift).submit()
                .get() as Bitmap
        } catch (exception: ExecutionException) {
            fallbackGift
        }
    }

    // Height is 4/3 of the width
    @CheckResult
    private fun createGiftRequestOptions(size: Int): RequestOptions = RequestOptions()
        .override(size, size / 3 * 4)
        .centerCrop()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
}
