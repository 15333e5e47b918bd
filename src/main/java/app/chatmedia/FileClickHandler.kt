/*
 * Forwards a clicked file to the view model's store as a PageAction.FileClick action.
 */
package app.chatmedia

import gb.smartchat.library.entity.File

class FileClickHandler(
    private val viewModel: ChatMediaViewModel
) : Function1<File, Unit> {
    override fun invoke(file: File) {
        viewModel.store.apply {
            accept(PageAction.FileClick(file))
        }
    }
}
