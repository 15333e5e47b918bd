package navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import gb.cydatra.databinding.ToolbarBinding
import gb.cydatra.model.enums.DeliveryType

/**
 * The host toolbar as the catalog and cart screens drive it: search and menu, the delivery
 * picker (type, address, time, description), the store title and the retry action. Implemented
 * by HomeActivity.
 */
interface CartToolbarHost {
    val toolbarBinding: ToolbarBinding

    fun attachSearch()
    fun detachSearch()
    fun attachMenu()
    fun detachMenu()
    fun attachDeliveryPicker()
    fun attachAddressPicker()
    fun setRetryListener(listener: (() -> Unit)?)
    fun showLoadingState()
    fun hideLoadingState()
    fun showSettingsLoading()
    fun showDeliveryMenu()
    fun hideDeliveryMenu()
    fun setDeliveries(deliveries: List<*>)
    fun showDeliveryInfo()
    fun hideDeliveryInfo()
    fun setDeliveryTitleRes(@StringRes titleRes: Int)
    fun setDeliveryType(deliveryType: DeliveryType)
    fun setDeliveryIcon(@DrawableRes iconRes: Int)
    fun setDeliveryAddress(address: String)
    fun setDeliveryTime(time: String, isToday: Boolean)
    fun setDeliveryTime(times: List<*>, selected: Int)
    fun hideDeliveryTime()
    fun setDeliveryDescription(description: String)
    fun hideDeliveryDescription()
    fun showErrorDialog(message: String?)
    fun finishDeliveryUpdate()
    fun resetStoreTitle()
    fun showStoreIcon()
    fun hideStoreSelector()
    fun setOnRefreshListener(listener: (() -> Unit)?)
    fun setOnDeliveryTypeListener(listener: ((DeliveryType) -> Unit)?)
    fun setToolbarHeight(heightDp: Int)
}
