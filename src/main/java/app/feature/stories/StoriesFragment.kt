/*
 * Shows a full-screen pager of stories, one child page fragment per story, turning between pages
 * with a cube-like rotation. A Moxy presenter is set up from the fragment arguments and drives the
 * view by pushing the story list, the current position and the close or empty states. The pager
 * reports each selected page back to the presenter. Closing goes through the host activity, which
 * is used only when it implements HomeNavigator and only while the fragment is attached.
 */
package app.feature.stories

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.extensions.isTablet
import app.extensions.setVisible
import app.stories.StoryPageFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentStoriesBinding
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.stories.Story
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.ui.feature.story.container.StoryContainerPresenter
import gb.cydatra.ui.feature.story.container.StoryContainerView
import gb.cydatra.ui.view.stories.PullDismissLayout
import navigation.HomeNavigator
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

class StoriesFragment : MvpAppCompatFragment(R.layout.fragment_stories), StoryContainerView {

    /**
     * Set only between onAttach and onDetach, and only when the host implements HomeNavigator;
     * every use goes through a safe call, so close requests are dropped while it is null.
     */
    private var listener: HomeNavigator? = null
    private var pagerAdapter: StoryPagerAdapter? = null
    private val binding: FragmentStoriesBinding by viewBinding(CreateMethod.BIND)

    /**
     * The presenter is configured from the arguments before first use: a missing source falls back
     * to DELIVERY, and a missing id becomes an empty string.
     */
    private val presenter: StoryContainerPresenter by moxyPresenter {
        App.getInstance().appComponent.clientComponent.storyContainerPresenter.apply {
            deliveryType = arguments?.getParcelable<DeliveryType>(ARG_SOURCE)
                    ?: DeliveryType.DELIVERY
            storyId = arguments?.getString(ARG_STORY_ID).orEmpty()
        }
    }

    companion object {
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_STORY_ID = "arg_story_id"

        @JvmStatic
        fun newInstance(storyId: String, deliveryType: DeliveryType): StoriesFragment {
            return StoriesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STORY_ID, storyId)
                    putParcelable(ARG_SOURCE, deliveryType)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeNavigator) {
            listener = context
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.vpStories) {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the presenter's index in step with both swipes and setCurrentPosition
                    // calls.
                    presenter.currentIndex = position
                }
            })
            // Cube-like rotation around the page edge
            setPageTransformer { page, position ->
                page.pivotX = if (position <= 0f) page.width.toFloat() else 0f
                page.pivotY = page.height * 0.5f
                // Position runs from -1 to 1 across one page width, so a page half a page away
                // (0.5) is turned 45 degrees and a full page away reaches 90.
                page.rotationY = position * 90f
            }
        }

        if (isTablet()) {
            // On tablets a tap on the container goes through showLoading, which closes the
            // stories.
            binding.container.setOnClickListener { showLoading() }
        }
        binding.content.setListener(object : PullDismissLayout.DismissListener {
            override fun canPull(): Boolean = false

            override fun onPullReleased() {
                presenter.sendAppEvent(AppEvent.BottomSheetClose)
            }

            override fun onDismissed() {
                listener?.closeStories()
            }
        })
    }

    override fun showStories(stories: List<Story>) {
        // Each new list gets a fresh adapter, which replaces the previous adapter and its pages.
        pagerAdapter = StoryPagerAdapter(stories)
        binding.vpStories.adapter = pagerAdapter
    }

    override fun setCurrentPosition(position: Int, smooth: Boolean) {
        binding.vpStories.setCurrentItem(position, smooth)
    }

    override fun showLoading() {
        // Asks the host to close the stories, passing true; this does nothing while the fragment
        // is detached.
        listener?.closeStories(true)
    }

    override fun showEmpty() {
        with(binding) {
            tvErrorMessage.setVisible()
        }
    }

    /**
     * Owned by this fragment, so the page fragments follow its lifecycle, and each page is built
     * only when the pager needs its position.
     */
    private inner class StoryPagerAdapter(
        private val stories: List<Story>
    ) : FragmentStateAdapter(this@StoriesFragment) {
        override fun getItemCount() = stories.size

        /**
         * Each page gets the id of the story at its position and the same source the presenter
         * got, with the same DELIVERY fallback.
         */
        override fun createFragment(position: Int): Fragment {
            return StoryPageFragment.newInstance(
                stories[position].storyId,
                arguments?.getParcelable<DeliveryType>(ARG_SOURCE) ?: DeliveryType.DELIVERY
            )
        }
    }
}
