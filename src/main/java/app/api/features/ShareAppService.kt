/*
 * Asks SwnnApi for the sharing details of the current user and turns them into the text to share.
 * shareApp first fails with a SwnnApiException carrying the error code when the response is not a
 * success. It then either builds an invite link through DynamicLinkHelper when a promo is present,
 * or emits the share text unchanged.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.ShareAppResponse
import promo.invite.DynamicLinkHelper
import io.reactivex.Single

class ShareAppService(
	private val api : SwnnApi,
	private val smartDynamicLinks : DynamicLinkHelper,
	private val userInfoDelegate: UserInfoDelegate
) {
	
	fun shareApp(source : String) : Single<String> {
		val info = userInfo
		return api.shareApp(info.imei, info.phone, info.shop, source)
			.map(ShareAppSuccessChecker)
			.flatMap(ShareTextChooser())
	}
	
	private fun createPromoLink(shareText : String, promo : String) : Single<String> {
		return smartDynamicLinks.createInviteLink(shareText, promo)
	}
	
	private object ShareAppSuccessChecker : (ShareAppResponse) -> ShareAppResponse {
		override fun invoke(response : ShareAppResponse) : ShareAppResponse {
			if (!response.isSuccess) {
				throw SwnnApiException(response.message)
					.setCode(response.errorCode)
			}
			
			return response
		}
	}
	
	/**
	 * It is an inner class so it can call createPromoLink on the enclosing service.
	 */
	private inner class ShareTextChooser : (ShareAppResponse) -> Single<String> {
		override fun invoke(response : ShareAppResponse) : Single<String> {
			// Both the flag and a non-null promo are needed. A response with the flag set but no
			// promo still returns the plain share text.
			return if (response.isWithPromo && response.promo != null) {
				createPromoLink(response.shareText, response.promo)
			}
			else {
				Single.just(response.shareText)
			}
		}
	}
	
	private val userInfo : UserInfo by userInfoDelegate
}
