package app.api.features

import delegate.UserInfoDelegate
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.ShareAppResponse
import promo.invite.DynamicLinkHelper
import za.v_2

class ShareAppService(
	private val api : SwnnApi,
	private val smartDynamicLinks : DynamicLinkHelper,
	private val userInfoDelegate: UserInfoDelegate
) {
	
	/**
	 * A failed response throws before any promo link is created.
	 */
	fun shareApp(source : String) : v_2<String> {
		val info = userInfo
		return api.shareApp(info.imei, info.phone, info.shop, source)
			.t(ShareAppSuccessChecker)
			.p(ShareTextChooser())
	}
	
	private fun createPromoLink(shareText : String, promo : String) : v_2<String> {
		return smartDynamicLinks.createInviteLink(shareText, promo)
	}
	
	private object ShareAppSuccessChecker : (ShareAppResponse) -> ShareAppResponse {
		override fun invoke(response : ShareAppResponse) : ShareAppResponse {
			// The server error code travels with the exception so callers can tell failures apart.
			if (!response.isSuccess) {
				throw SwnnApiException(response.message)
					.setCode(response.errorCode)
			}
			
			return response
		}
	}
	
	private inner class ShareTextChooser : (ShareAppResponse) -> v_2<String> {
		override fun invoke(response : ShareAppResponse) : v_2<String> {
			// A promo link is built only when the flag is set and promo is non-null. Otherwise the
			// plain share text is returned.
			return if (response.isWithPromo && response.promo != null) {
				createPromoLink(response.shareText, response.promo)
			}
			else {
				v_2.s(response.shareText)
			}
		}
	}
	
	private val userInfo : UserInfo by userInfoDelegate
}
