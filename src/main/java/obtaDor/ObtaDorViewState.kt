package obtaDor

import gb.cydatra.model.api.response.dataContainer.ObtaDorContainer
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state of [ObtaDorView]: each call is recorded as a command under its strategy and
 * forwarded to every attached view, so a view that attaches later gets the queued commands replayed.
 */
class ObtaDorViewState : MvpViewState<ObtaDorView>(), ObtaDorView {

    override fun showContent(data: ObtaDorContainer) =
        execute(Command("showContent", AddToEndSingleStrategy::class.java) { it.showContent(data) })

    override fun showProgress() =
        execute(Command("progress", AddToEndSingleStrategy::class.java) { it.showProgress() })

    override fun hideProgress() =
        execute(Command("progress", AddToEndSingleStrategy::class.java) { it.hideProgress() })

    override fun showMessage(text: String) =
        execute(Command("showMessage", OneExecutionStateStrategy::class.java) { it.showMessage(text) })

    override fun showShareMessage() =
        execute(Command("showShareMessage", OneExecutionStateStrategy::class.java) { it.showShareMessage() })

    private fun execute(command: Command) {
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { command.apply(it) }
        viewCommands.afterApply(command)
    }

    class Command(
        tag: String,
        strategy: Class<out StateStrategy>,
        private val action: (ObtaDorView) -> Unit
    ) : ViewCommand<ObtaDorView>(tag, strategy) {
        override fun apply(view: ObtaDorView) = action(view)
    }
}
