package app.user

import gb.cydatra.domain.model.UserInfo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import repository.UserInfoRepository

/**
 * Gives the current user's imei, phone and shop to the repositories: `val userInfo by userInfoDelegate`
 * reads them from the [UserInfoRepository] on every access, so a changed shop or phone is seen at once.
 */
class UserInfoDelegate(
    private val userInfoRepository: UserInfoRepository
) : ReadOnlyProperty<Any?, UserInfo> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): UserInfo =
        userInfoRepository.getUserInfo()

    val imei: String
        get() = userInfoRepository.getUserInfo().imei

    val phone: String
        get() = userInfoRepository.getUserInfo().phone

    /**
     * The phone number is the user's authorization token in every request.
     */
    val token: String
        get() = phone

    val shopReference: String
        get() = userInfoRepository.getUserInfo().shop
}
