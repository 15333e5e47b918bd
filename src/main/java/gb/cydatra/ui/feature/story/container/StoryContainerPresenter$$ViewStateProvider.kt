package gb.cydatra.ui.feature.story.container

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import storycontainer.StoryContainerViewState

/**
 * Moxy uses this to create StoryContainerViewState for view commands.
 */
class `StoryContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> =
    StoryContainerViewState()
}
