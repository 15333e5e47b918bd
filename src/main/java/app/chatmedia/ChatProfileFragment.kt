/*
 * Builds a two-tab pager for one chat, with TabLayoutMediator tying the tabs to the pages. Both
 * pages are FileListFragment instances that differ only in the is-media flag; the chat id comes
 * from this fragment's ARG_CHAT argument.
 */
package app.chatmedia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gb.smartchat.R
import gb.smartchat.library.entity.Chat

/**
 * The chat's profile (argument ARG_CHAT), opened from the conversation's toolbar: its media and
 * its other files, each a FileListFragment page.
 */
class ChatProfileFragment : Fragment() {

    /**
     * The cast throws if ARG_CHAT is missing; it is first read in onViewCreated.
     */
    @Suppress("DEPRECATION")
    private val chat by lazy { requireArguments().getSerializable(ARG_CHAT) as Chat }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).title = chat.name
        val pager = view.findViewById<ViewPager2>(R.id.view_pager)
        // Passing the fragment makes the pages its child fragments, created again from their
        // arguments whenever the pager needs them.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment = FileListFragment().apply {
                arguments = Bundle().apply {
                    putLong(FileListFragment.ARG_CHAT_ID, chat.id)
                    // Position 0 is the media page and position 1 the files page; the tab labels
                    // follow the same rule.
                    putBoolean(FileListFragment.ARG_IS_MEDIA, position == 0)
                }
            }
        }
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tab_layout), pager) { tab, position ->
            tab.setText(if (position == 0) R.string.media else R.string.files)
        }.attach()
    }

    companion object {
        const val ARG_CHAT = "arg chat"
    }
}
