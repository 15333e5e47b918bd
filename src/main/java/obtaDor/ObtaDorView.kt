package obtaDor

import gb.cydatra.model.api.response.dataContainer.ObtaDorContainer
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The launch popup page ("ObtaDor"): its content, the loader while the share link is requested,
 * and one-off messages.
 */
interface ObtaDorView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showContent(data: ObtaDorContainer)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showShareMessage()
}
