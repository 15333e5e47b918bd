package gb.cydatra.ui.feature.deliverytime

import gb.cydatra.model.pojo.DeliveryTime

// View type 0 marks a day header, 1 a delivery time slot.
sealed class ListItem(val viewType: Int) {
    /**
     * The fragment checks for 0 to give headers a full row and sync dates.
     */
    data class Header(val title: String) : ListItem(0)
    data class Item(val item: DeliveryTime) : ListItem(1)
}
