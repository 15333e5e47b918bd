package app.cydatra.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Слушатель, определяющий необходимость вызова метода для подгрузки данных
 * из списка которые отображаются в [RecyclerView].
 *
 * @property action Действие, которое должно вызваться при достижении
 * определённой позиции в списке.
 */
class InfiniteScrollListener(private val action: () -> Unit) : RecyclerView.OnScrollListener() {
    /**
     * Метод, который вызывается при скроле списка, опирается на API
     * [RecyclerView] с определеним позиций.
     *
     * @param recyclerView [RecyclerView] Список, на который навешено
     * действие данного слушателя.
     * @param dX [Int] Перемещение по-горизонтали.
     * @param dY [Int] Перемещение по-вертикали.
     */
    override fun onScrolled(recyclerView: RecyclerView, dX: Int, dY: Int) {
        super.onScrolled(recyclerView, dX, dY)

        recyclerView.layoutManager?.also {
            // Only LinearLayoutManager and its subclasses are handled; other managers never
            // trigger the action.
            if (it !is LinearLayoutManager) {
                return
            }

            val visibleItemCount = it.childCount
            val totalItemCount = it.itemCount
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

            // Example: 10 visible, first at 90, total 100 gives 100 >= 100, so the action fires.
            // It fires again on every scroll event while the end stays visible. An empty list
            // gives position -1, which the second check excludes.
            if (((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) &&
                firstVisibleItemPosition >= 0) {
                action.invoke()
            }
        }
    }
}
