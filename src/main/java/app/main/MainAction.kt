/*
 * Defines the closed set of actions the main screen can emit. Parameterless data objects stand for
 * fixed destinations, while data classes carry the value each destination needs, such as a URL,
 * article, ID or error. Because the class is sealed, a when over MainAction can be exhaustive
 * without an else branch.
 */
package app.main

import app.ui.base.IdentifiedObject
import gb.cydatra.domain.model.button.ProfilePage
import gb.smartchat.library.entity.StoreInfo

sealed class MainAction : IdentifiedObject() {
    //common
    data object Retry : MainAction()
    data object Refresh : MainAction()
    data object OpenSettings : MainAction()
    data object OpenQrCode : MainAction()
    data object OpenSearch : MainAction()
    data object OpenNotifications : MainAction()
    data object OpenSupport : MainAction()
    data object OpenCatalog : MainAction()
    data object OpenCart : MainAction()
    data object OpenShopsOnMap : MainAction()
    data object OpenCoupons : MainAction()
    data object OpenSellers : MainAction()
    /**
     * The page is nullable, so this action can be created without choosing any ProfilePage.
     */
    data class OpenProfile(val page: ProfilePage?) : MainAction()
    data class OpenImage(val url: String) : MainAction()
    data class OpenShareApp(val text: String) : MainAction()
    data class OpenBrowser(val url: String) : MainAction()
    data class OpenGroup(val groupId: String) : MainAction()
    data class OpenProductInfoInCatalog(val article: String) : MainAction()
    data class OpenProductsInfo(val article: String) : MainAction()
    data class OpenAction(val actionCode: String) : MainAction()
    data class OpenStory(val storyId: String) : MainAction()
    /**
     * Carries a list of article strings, unlike the product actions above, which each take a
     * single article.
     */
    data class OpenArticles(val articles: List<String>) : MainAction()
    data class OpenWebview(
        val url: String
    ) : MainAction()
    //chat
    data class OpenChat(val userId: String, val storeInfoList: List<StoreInfo>): MainAction()
    data object OpenFavorites : MainAction()
    //error
    data class ProcessError(val error: Throwable) : MainAction()
}
