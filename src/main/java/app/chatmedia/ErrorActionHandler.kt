/*
 * Turns a tag into a store action: only "retry tag" sends PageAction.Retry, and any other tag does
 * nothing.
 */
package app.chatmedia

class ErrorActionHandler(
    private val viewModel: ChatMediaViewModel
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        when (tag) {
            "retry tag" -> viewModel.store.apply {
                accept(PageAction.Retry)
            }
        }
    }

}
