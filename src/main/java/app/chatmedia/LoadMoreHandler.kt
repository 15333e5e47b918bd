package app.chatmedia

class LoadMoreHandler(
    private val viewModel: ChatMediaViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.store.apply {
            // Stops requesting once paging reaches FULL_DATA; throws if the state is unset.
            if (stateRelay.value!!.pagingState != PagingState.FULL_DATA)
                actions.accept(PageAction.LoadMore)
        }
    }
}
