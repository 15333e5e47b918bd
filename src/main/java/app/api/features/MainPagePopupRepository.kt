/*
 * Asks the API whether the main page popup should show for the current user and caches the popup
 * payload as JSON in preferences. getCachedObtaDor only has data after a fetch that returned
 * showMainPopup true, and clearObtaDorData empties that cache.
 */
package app.api.features

import app.user.UserInfoDelegate
import com.google.gson.Gson
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.dataContainer.ObtaDorContainer
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import io.reactivex.Single

class MainPagePopupRepository(
    private val api: SwnnApi,
    private val preferences: IPreferencesRepository,
    private val gson: Gson,
    userInfoDelegate: UserInfoDelegate
) {
    private val userInfo: UserInfo by userInfoDelegate

    fun fetchMainPagePopup(): Single<Pair<Boolean, String>> {
        // userInfo is read once so that imei, phone and shop all come from the same snapshot.
        val info = userInfo
        return api.getPopUpForMainPage(
            info.imei,
            info.phone,
            info.shop
        ).map { response ->
            if (!response.isSuccess) {
                // An unsuccessful response becomes an error on the Single, carrying both the
                // server message and its error code.
                throw SwnnApiException(response.message).setCode(response.errorCode)
            }
            response.dataContainer
        }
            .map { container ->
                if (container.showMainPopup) {
                    // The whole container is cached for getCachedObtaDor; without a popup the
                    // previous cache stays.
                    setObtaDorData(gson.toJson(container))
                    // A null pageType is returned as an empty string next to true.
                    Pair(true, container.pageType.orEmpty())
                } else {
                    Pair(false, "")
                }
            }
    }

    fun clearObtaDorData() {
        setObtaDorData("")
    }

    fun getCachedObtaDor(): ObtaDorContainer {
        return gson.fromJson(preferences.getObtaDorData(), ObtaDorContainer::class.java)
    }

    private fun setObtaDorData(json: String) {
        preferences.setObtaDorData(json)
    }
}
