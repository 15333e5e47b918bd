package storycontainer

import gb.cydatra.domain.model.stories.Story
import gb.cydatra.ui.feature.story.container.StoryContainerView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of [StoryContainerView]: each call is recorded as a command under the strategy
 * the view names and forwarded to every attached view. Skipped commands reach only the views
 * attached at the moment; the position waits for a view once.
 */
class StoryContainerViewState : MvpViewState<StoryContainerView>(), StoryContainerView {

    override fun showLoading() =
        execute(Command("showLoading", SkipStrategy::class.java) { it.showLoading() })

    override fun showEmpty() =
        execute(Command("showEmpty", SkipStrategy::class.java) { it.showEmpty() })

    override fun showStories(story: List<Story>) =
        execute(Command("showStories", SkipStrategy::class.java) { it.showStories(story) })

    override fun setCurrentPosition(position: Int, forward: Boolean) =
        execute(Command("setCurrentPosition", OneExecutionStateStrategy::class.java) {
            it.setCurrentPosition(position, forward)
        })

    private fun execute(command: Command) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val action: (StoryContainerView) -> Unit
    ) : ViewCommand<StoryContainerView>(tag, strategy) {
        override fun apply(view: StoryContainerView) = action(view)
    }
}
