/*
 * Gives Moxy a fresh StoryPageViewState on each getViewState call, to hold commands for the story
 * page view.
 */
package gb.cydatra.ui.feature.story.page

import app.stories.StoryPageViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `StoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return StoryPageViewState()
    }
}
