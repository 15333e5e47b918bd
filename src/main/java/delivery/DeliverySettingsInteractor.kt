/*
 * Keeps the user's chosen delivery type and the cached delivery settings, and turns them into
 * SwnnApi calls that carry the imei, phone and shop from UserInfo. The init block restores the
 * type from preferences, and setDeliveryType writes each change back there. fetchDeliverySettings
 * fills the settings cache. fetchDeliveryTimes then reads territory codes and delivery ids from
 * it, and saveSettings patches it with the server's reply. settingsParams is the draft being
 * edited: resetSettingsParams or applyAddress builds it for the current type, and saveFromAddress
 * copies its start and end times into the body it saves.
 */
package delivery

import address.AddressItem
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.ChangeUserAddress
import gb.cydatra.model.api.request.DeleteUserDelivery
import gb.cydatra.model.api.request.DeleteUserStore
import gb.cydatra.model.api.request.GetTimesOfDeliveryRequest
import gb.cydatra.model.api.request.deliverysettings.DeliverySettingsBody
import gb.cydatra.model.api.request.deliverysettings.DeliverySettingsParams
import gb.cydatra.model.api.request.deliverysettings.StoreDeliverySettingsBody
import gb.cydatra.model.api.request.deliverysettings.UltraDeliverySettingsBody
import gb.cydatra.model.api.response.BaseResponse
import gb.cydatra.model.api.response.DeliverySettings
import gb.cydatra.model.database.dbo.PrevAddress
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import gb.cydatra.model.pojo.toDeliveryTime
import app.user.UserInfoDelegate
import io.reactivex.Single

class DeliverySettingsInteractor(
    private val api: SwnnApi,
    private val preferences: IPreferencesRepository,
    userInfoDelegate: UserInfoDelegate,
) {
    /**
     * Read through the delegate on every access, so each request uses whatever UserInfo the
     * delegate returns at that moment.
     */
    private val userInfo: UserInfo by userInfoDelegate

    /**
     * Only ever holds a type whose isStore or isUltra is true, or ULTRA; both init and
     * setDeliveryType keep this rule.
     */
    var defaultDeliveryType: DeliveryType = DeliveryType.ULTRA
        private set

    var deliveryType: DeliveryType = DeliveryType.ULTRA
        private set

    /**
     * Filled by fetchDeliverySettings and patched in place by saveSettings; stays null until the
     * first fetch succeeds.
     */
    var settings: DeliverySettings? = null

    /**
     * Draft request body for the current type, replaced by resetSettingsParams and applyAddress;
     * null until one of them runs.
     */
    var settingsParams: DeliverySettingsParams? = null
        private set

    init {
        // A stored DELIVERY type, for example, fails both checks, so the default becomes ULTRA,
        // while deliveryType below can still be DELIVERY if it is available.
        preferences.lastDeliveryType
            .takeIf { it.isStore || it.isUltra }
            .let { defaultDeliveryType = it ?: DeliveryType.ULTRA }

        // An unavailable last type falls back to the default one, which is then stored
        deliveryType = preferences.lastDeliveryType
            .takeIf { it.isAvailable }
            ?: run {
                defaultDeliveryType.also {
                    preferences.lastDeliveryType = it
                }
            }
    }

    /**
     * Choosing DELIVERY leaves the default as it was. The draft in settingsParams is not rebuilt
     * here, so callers reset it for the new type themselves.
     */
    fun setDeliveryType(value: DeliveryType) {
        if (value.isStore || value.isUltra) {
            defaultDeliveryType = value
        }

        deliveryType = value

        preferences.lastDeliveryType = value
    }

    fun fetchDeliverySettings() =
        api.getDeliverySettings(userInfo.imei, userInfo.phone, userInfo.shop)
            .map {
                // Throwing inside map turns a reply the server marks as failed into an error for
                // the subscriber instead of a value.
                if (!it.isSuccess)
                    throw SwnnApiException(it.message).setCode(it.errorCode)

                it.data.also { settings = it }
            }

    fun fetchDeliveryTimes() =
        api.getTimesOfDelivery(
            userInfo.imei, userInfo.phone, userInfo.shop,
            GetTimesOfDeliveryRequest(
                deliveryType.queryValue(),
                when {
                    // Only ultra and courier delivery send a territory code; any other type sends
                    // null.
                    deliveryType.isUltra -> settings?.ultra?.codeTerritory
                    deliveryType.isDelivery -> settings?.delivery?.codeTerritory
                    else -> null
                },
                settingsParams?.deliveryId(deliveryType)
                    ?: settings?.deliveryId(deliveryType)
            )
        )
            .map {
                // A missing body becomes a SwnnApiException carrying a user-facing message, since
                // the next map needs a value.
                it ?: throw SwnnApiException("Доступное время не найдено. Попробуйте позже.")
            }
            .map { it.toDeliveryTime() }

    /**
     * The parameter shadows the property, so addresses can be listed for a type other than the
     * current one; UNAVAILABLE lists pickup stores like STORE.
     */
    fun fetchAddresses(deliveryType: DeliveryType) =
        when (deliveryType) {
            DeliveryType.ULTRA ->
                api.getUserUltraDeliveryAddresses(
                    userInfo.imei, userInfo.phone, userInfo.shop
                )
                    .map {
                        it.dataContainer.data.map { address ->
                            AddressItem(
                                address.guid,
                                address.shortAddress,
                                address.city,
                                address,
                                address.territoryCode
                            )
                        }
                    }
            DeliveryType.DELIVERY ->
                api.getUserDeliveryAddresses(
                    userInfo.imei, userInfo.phone, userInfo.shop
                )
                    .map {
                        it.dataContainer.data.map { address ->
                            AddressItem(
                                address.guid,
                                address.shortAddress,
                                address.city,
                                address,
                                address.territoryCode
                            )
                        }
                    }
            DeliveryType.STORE, DeliveryType.UNAVAILABLE ->
                api.getStoresWithPickup(
                    userInfo.imei, userInfo.phone, userInfo.shop
                )
                    .map {
                        // Store entries get only id, address and city, so no previous-address data
                        // travels with them.
                        it.container.discounts.map { store ->
                            AddressItem(
                                store.reference,
                                store.address,
                                store.city
                            )
                        }
                    }
        }

    /**
     * DELIVERY and UNAVAILABLE both fall into the last branch and get a DeliverySettingsBody.
     */
    fun resetSettingsParams() {
        settingsParams = when (deliveryType) {
            DeliveryType.STORE -> StoreDeliverySettingsBody()
            DeliveryType.ULTRA -> UltraDeliverySettingsBody()
            else -> DeliverySettingsBody()
        }
    }

    /**
     * Uses the current deliveryType, not the type given to fetchAddresses, so the two must agree
     * for the id to match.
     */
    fun deleteAddress(id: String) =
        when (deliveryType) {
            DeliveryType.ULTRA ->
                api.deleteUserUltraDeliveryAddress(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    DeleteUserDelivery(id)
                )
            DeliveryType.DELIVERY ->
                api.deleteUserDeliveryAddress(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    DeleteUserDelivery(id)
                )
            DeliveryType.STORE ->
                api.deleteUserStore(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    DeleteUserStore(id)
                )
            // No request is made; a response with isSuccess false is returned directly.
            DeliveryType.UNAVAILABLE -> Single.just(BaseResponse().apply {
                isSuccess = false
            })
        }

    fun applyAddress(address: AddressItem) {
        // Kept so the chosen time window survives the new body built below.
        val prevParams = settingsParams

        // For ULTRA or DELIVERY an item without prevAddress gives null, which clears the draft and
        // drops the saved times along with it.
        settingsParams = when (deliveryType) {
            DeliveryType.ULTRA ->
                address.prevAddress?.let(UltraDeliverySettingsBody::fromPrevAddress)
            DeliveryType.DELIVERY ->
                address.prevAddress?.let(DeliverySettingsBody::fromPrevAddress)
            DeliveryType.STORE, DeliveryType.UNAVAILABLE ->
                StoreDeliverySettingsBody(
                    discounterId = address.id
                )
        }?.apply {
            deliveryStartTime = prevParams?.deliveryStartTime
            deliveryEndTime = prevParams?.deliveryEndTime
        }
    }

    /**
     * Only the guid and the access details (flat, entrance, floor, intercom, house type, barrier)
     * are sent.
     */
    fun changeAddress(prevAddress: PrevAddress) =
        api.changeAddressData(
            userInfo.imei, userInfo.phone, userInfo.shop,
            with(prevAddress) {
                ChangeUserAddress(
                    guid,
                    flat,
                    entrance,
                    floor,
                    intercom,
                    isPrivateHouse,
                    isHaveBarrier
                )
            })

    /**
     * The body's runtime class picks the endpoint. The else branch throws when the method is
     * called, before any stream exists, so it reaches the caller directly rather than the
     * subscriber.
     */
    fun saveSettings(params: DeliverySettingsParams) =
        when (params) {
            is UltraDeliverySettingsBody ->
                api.setDeliverySettingsUltra(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    params
                )
            is DeliverySettingsBody ->
                api.setDeliverySettings(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    params
                )
            is StoreDeliverySettingsBody ->
                api.setDeliverySettingsStore(
                    userInfo.imei, userInfo.phone, userInfo.shop,
                    params
                )
            else -> throw SwnnApiException("Wrong settings type")
        }
            .map {
                // A failure reported by the server leaves the cached settings untouched.
                if (!it.isSuccess)
                    throw SwnnApiException(it.message).setCode(it.errorCode)

                // Only the parts the server returned replace the cached ones. If settings was
                // never fetched it stays null and the result fails, as Rx allows no null value.
                with(it.data) {
                    delivery?.let { value ->
                        settings = settings?.copy(delivery = value)
                    }

                    ultra?.let { value ->
                        settings = settings?.copy(ultra = value)
                    }

                    store?.let { value ->
                        settings = settings?.copy(store = value)
                    }

                    defaultObject?.let { value ->
                        settings = settings?.copy(defaultObject = value)
                    }
                }

                checkNotNull(settings)
            }

    /**
     * Any type that is not ultra, STORE included, builds a DeliverySettingsBody. The draft's times
     * are copied into the new body, but settingsParams itself is left unchanged.
     */
    fun saveFromAddress(prevAddress: PrevAddress) =
        (if (deliveryType.isUltra) with(prevAddress, UltraDeliverySettingsBody::fromPrevAddress)
        else with(prevAddress, DeliverySettingsBody::fromPrevAddress))
            .also { params ->
                settingsParams?.let { settingsParams ->
                    params.deliveryStartTime = settingsParams.deliveryStartTime
                    params.deliveryEndTime = settingsParams.deliveryEndTime
                }
            }
            .let(::saveSettings)
}
