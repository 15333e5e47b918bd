package app.chatmedia

class LoadMoreHandler(
    private val viewModel: ChatMediaViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.store.apply {
            // Stops requesting once paging reaches FULL_DATA; the store replays its current state.
            if (blockingFirst().pagingState != PagingState.FULL_DATA)
                accept(PageAction.LoadMore)
        }
    }
}
