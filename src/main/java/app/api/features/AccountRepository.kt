/*
 * Wraps the SwnnApi account calls and sends the current user's imei, phone and shop with each one.
 * Account deletion and personal-data reads pass responses through private mappers that throw
 * SwnnApiException when a response is unsuccessful, and the map operator delivers that as a stream
 * error. Logout and saving personal data return the API result unchanged.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.DeleteAccountResponse
import gb.cydatra.model.api.response.GetPersonalDataResponse
import gb.cydatra.model.api.response.PersonalData

class AccountRepository(
    private val api: SwnnApi,
    userInfoDelegate: UserInfoDelegate
) {

    /**
     * This property is delegated, so each read goes back to the delegate: deleteAccount reads it
     * three times, while the let-based methods read it once per call.
     */
    private val userInfo by userInfoDelegate


    fun deleteAccount() =
        api.deleteAccount(
            userInfo.imei,
            userInfo.phone,
            userInfo.shop
        )
            .map(DeleteAccountMapper::validateDeleteAccount)
            .ignoreElement()

    fun getPersonalData() =
        userInfo.let {
            api.getPersonalDataRx(
                it.imei,
                it.phone,
                it.shop
            )
        }
            .map(PersonalDataMapper::extractPersonalData)

    fun logout() =
        userInfo.let {
            api.logout(it.phone, it.imei)
        }

    fun setPersonalData(personalData: PersonalData) =
        userInfo.let {
            api.setPersonalData(
                it.imei,
                it.phone,
                it.shop,
                personalData = personalData
            )
        }

    private object DeleteAccountMapper {

        fun validateDeleteAccount(response: DeleteAccountResponse): DeleteAccountResponse =
            response.apply {
                // On success the same response is returned. On failure the exception carries the
                // error code and the caption, and a null caption is sent as an empty string.
                if (!isSuccess) throw SwnnApiException(message)
                    .setCode(errorCode)
                    .setCaption(caption ?: "")
            }

    }

    private object PersonalDataMapper {

        fun extractPersonalData(response: GetPersonalDataResponse) =
            response.apply {
                if (!isSuccess) throw SwnnApiException(message)
                    .setCode(errorCode)
            }
                .data

    }
}
