/*
 * Drives a seller list screen and the partner links shown beside it. On first view attach it
 * subscribes to shop-change and review-change events from the interactor, and every subscription
 * goes through addDisposable. A review change, or a shop change with a shop set, reloads the
 * seller list and refreshes the partner logo and link visibility. A shop change with a null shop
 * only tells the view the shop is empty. Each open method looks up a partner reference URL by its
 * type key and passes it to the view only when it is not empty.
 */
package gb.cydatra.ui.feature.seller.list

import events.ReviewChangeEvent
import events.ShopChangeEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.dto.SellerDTO
import gb.cydatra.ui.feature.base.RxPresenter
import moxy.InjectViewState
import rx.RxSubscribeHelper
import app.di2.Schedulers2
import seller.view.ShopView

@InjectViewState
class SellerListPresenter(
    private val clientInteractor: ClientInteractor,
    schedulerProvider: Schedulers2,
) : RxPresenter<ShopView>(schedulerProvider) {

    override fun onFirstViewAttach() {
        // Moxy calls onFirstViewAttach once per presenter, so these subscriptions are not
        // duplicated when the view reattaches.
        addDisposable(clientInteractor.createChangeShopEventSubscription { event -> onShopChanged(event) })
        addDisposable(clientInteractor.createChangeReviewSubscription { event -> onReviewChanged(event) })
    }

    private fun onReviewChanged(event: ReviewChangeEvent) {
        loadSellers()
        updatePartnerInfo()
    }

    private fun onShopChanged(event: ShopChangeEvent) {
        // With no shop there is nothing to load, so neither the list fetch nor the partner refresh
        // runs.
        if (event.shop == null) {
            viewState.onEmptyShop()
        } else {
            loadSellers()
            updatePartnerInfo()
        }
    }

    fun loadSellers() {
        // The progress state stays until the request reaches either the success or the error
        // callback.
        viewState.onLoadSellerListProgress()
        val sellerListSingle = clientInteractor.getSellerDTOList()
            .compose(singleTransformer())
        addDisposable(
            RxSubscribeHelper.subscribe(
                sellerListSingle,
                { error -> showError(error) },
                { sellerList -> showSellers(sellerList) },
            )
        )
    }

    private fun showSellers(sellerDTOList: List<SellerDTO>) {
        // currentShop is read when the list arrives, not when the request started.
        viewState.onLoadSellerListSuccess(clientInteractor.currentShop, sellerDTOList)
    }

    private fun showError(error: Throwable) {
        // Both failure callbacks get the same error, in this order.
        viewState.onLoadSellerListFailed(error)
        viewState.onLoadSellerListError(error)
    }

    fun openWebsite() {
        val url = clientInteractor.getCurrentPartnerReferenceUrl("Сайт")
        // An empty URL means no reference of this type exists, so nothing is opened.
        if (url.isEmpty()) return
        viewState.openUrl(url)
    }

    fun openVk() {
        val vkUrl = clientInteractor.getCurrentPartnerReferenceUrl("ВКонтакте")
        if (vkUrl.isEmpty()) return
        viewState.openVk(vkUrl)
    }

    fun openInstagram() {
        val instagramUrl =
            clientInteractor.getCurrentPartnerReferenceUrl("Инстаграм")
        if (instagramUrl.isEmpty()) return
        viewState.openInstagram(instagramUrl)
    }

    fun openReference(type: String) {
        val referenceUrl = clientInteractor.getCurrentPartnerReferenceUrl(type)
        if (referenceUrl.isEmpty()) return
        viewState.openUrl(referenceUrl)
    }

    private fun updatePartnerInfo() {
        viewState.setLogo(clientInteractor.currentPartnerLogo)

        // The site link is shown only when both its caption and its URL are set
        val siteRefPrest = clientInteractor.getCurrentPartnerReferencePresentation("Сайт")
        val siteRefUrl = clientInteractor.getCurrentPartnerReferenceUrl("Сайт")
        if (siteRefPrest.isNotEmpty() && siteRefUrl.isNotEmpty()) {
            viewState.setSiteVisibility(true)
            // The caption, not the URL, is what the view receives here.
            viewState.setSiteUrl(siteRefPrest)
        } else {
            viewState.setSiteVisibility(false)
        }

        val instaRefPrest = clientInteractor.getCurrentPartnerReferenceUrl("Инстаграм")
        // Unlike the site link, the links from here down depend only on a non-empty URL.
        viewState.setInstagramVisibility(instaRefPrest.isNotEmpty())

        val vkRefUrl = clientInteractor.getCurrentPartnerReferenceUrl("ВКонтакте")
        viewState.setVkVisibility(vkRefUrl.isNotEmpty())

        val mailRefUrl =
            clientInteractor.getCurrentPartnerReferenceUrl("Малинка")
        viewState.setMalinkaVisibility(mailRefUrl.isNotEmpty())

        val sportDirectRefUrl =
            clientInteractor.getCurrentPartnerReferenceUrl("Спар")
        viewState.setSparVisibility(sportDirectRefUrl.isNotEmpty())
    }
}
