/*
 * Builds UserInfo from stored preferences, namely the imei, the phone and the current shop
 * reference. The imei is created on first read when none is saved.
 */
package app.cart2

import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import java.util.UUID
import repository.UserInfoRepository

internal class UserInfoRepositoryImpl(
    private val preferencesRepository: IPreferencesRepository
) : UserInfoRepository {

    override fun getUserInfo() = UserInfo(
        imei = getImei(),
        phone = getPhone(),
        shop = preferencesRepository.getCurrentShopReference()
    )

    // Generates and stores a random identifier when none is saved yet
    fun getImei(): String =
        preferencesRepository.getIMEI().ifEmpty {
            // Runs only when getIMEI returns an empty string, and the new value is saved before it
            // is returned so that later calls get the same identifier.
            generateImei().also {
                setImei(it)
            }
        }

    fun setImei(imei: String) =
        preferencesRepository.setIMEI(imei)

    private fun generateImei() = UUID.randomUUID().toString()

    fun getPhone() =
        preferencesRepository.getPhone()
}
