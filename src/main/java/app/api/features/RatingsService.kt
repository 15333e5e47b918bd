/*
 * Sends a user's product ratings to SwnnApi and reads rating sort settings, using imei, phone and
 * shop from userInfo. setRating and updateRating each build a FORM multipart body with the rating
 * and the comment, plus one file part per local photo, all sharing one array-style field name.
 * setRating also adds the vendor code. updateRating instead passes the rating reference and
 * appends the URLs of photos that are already stored. The remaining methods pass their arguments
 * straight to the API, and loadRatingsOrderTypes also maps the settings response into
 * RatingsOrderType values.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.domain.model.RatingsOrderType
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.request.RatingsRequest
import gb.cydatra.model.api.response.GetShopsForRatingsOrderTypeResponse
import gb.cydatra.model.api.response.SetRatingProductResponse
import gb.cydatra.model.api.response.UserRatingResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import io.reactivex.Single

class RatingsService(
	private val swnnApi : SwnnApi,
	private val userInfoDelegate: UserInfoDelegate
) {
	
	/**
	 * Each entry of fileUrls is treated as a local file path, and the photo part takes its file
	 * name from it.
	 */
	fun setRating(vendorCode : String, comment : String, rating : Int, fileUrls : List<String>) : Single<SetRatingProductResponse> {
		val partsBuilder = MultipartBody.Builder().apply {
			setType(MultipartBody.FORM)
			addFormDataPart("\u041e\u0446\u0435\u043d\u043a\u0430", rating.toString())
			addFormDataPart("\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439", comment)
			addFormDataPart("\u0410\u0440\u0442\u0438\u043a\u0443\u043b", vendorCode)
			// The same field name is repeated for every photo so the server receives an array; an
			// empty list adds no photo parts.
			for (fileUrl in fileUrls) {
				val file = File(fileUrl)
				addFormDataPart(
					"\u0424\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0438[]",
					file.name,
					file.asRequestBody(
						"image/ *".toMediaTypeOrNull()
					)
				)
			}
		}
		
		val info = userInfo
		return swnnApi.setRatingProduct(info.imei, info.phone, info.shop, partsBuilder.build())
	}
	
	/**
	 * There is no vendor-code part here; the rating is identified by ratingRef, which is passed to
	 * the API call.
	 */
	fun updateRating(ratingRef : String, comment : String, rating : Int, fileUrls : List<String>, existPhoto: List<String>) : Single<SetRatingProductResponse> {
		val partsBuilder = MultipartBody.Builder().apply {
			setType(MultipartBody.FORM)
			addFormDataPart("\u041e\u0446\u0435\u043d\u043a\u0430", rating.toString())
			addFormDataPart("\u041a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439", comment)
			for (fileUrl in fileUrls) {
				val file = File(fileUrl)
				addFormDataPart(
					"\u0424\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0438[]",
					file.name,
					file.asRequestBody(
						"image/ *".toMediaTypeOrNull()
					)
				)
			}

			// Photos that are already uploaded are sent back by their URLs
			for(existFileUrl in existPhoto){
				// These are plain text parts carrying only the URL, with no file body.
				addFormDataPart(
						"\u0423\u0420\u041b\u044b\u0424\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0439[]",
						existFileUrl)
			}
		}
		
		val info = userInfo
		return swnnApi.updateRatingProduct(info.imei, info.phone, info.shop, ratingRef, partsBuilder.build())
	}
	
	/**
	 * Needs only the rating reference and the user identity.
	 */
	fun deleteRating(ratingRef : String) : Single<SetRatingProductResponse> {
		val info = userInfo
		return swnnApi.deleteRatingProduct(info.imei, info.phone, info.shop, ratingRef)
	}
	
	fun loadRatingsOrderTypes() : Single<List<RatingsOrderType>> {
		val info = userInfo
		return swnnApi.getShopsForRatingsOrderType(info.imei, info.phone)
			.map(RatingsOrderTypeMapper::toRatingsOrderTypes)
	}

	fun getCurrentUserRating(vendorCode : String): Single<UserRatingResponse> {
		val info = userInfo
		// The vendor code is wrapped in a RatingsRequest body.
		return swnnApi.getCurrentUserRatingRx(info.imei, info.phone, info.shop, RatingsRequest(vendorCode))
	}

	private object RatingsOrderTypeMapper {
		/**
		 * Takes the first list entry whose name equals the fixed settings key and maps each of its
		 * data items, in order, to a RatingsOrderType of name, field and direction. If no entry
		 * matches or its data is null, the result is an empty list.
		 */
		fun toRatingsOrderTypes(response : GetShopsForRatingsOrderTypeResponse) : List<RatingsOrderType> {
			return response
				.list
				.firstOrNull {
					it.name == "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u043a\u0438\u041e\u0446\u0435\u043d\u043e\u043a"
				}
				?.let { settingSheet ->
					settingSheet.data
						?.map {
							RatingsOrderType(
								it.name,
								it.field,
								it.direction
							)
						}
				}
				?: listOf()
		}
	}
	
	private val userInfo : UserInfo by userInfoDelegate
}
