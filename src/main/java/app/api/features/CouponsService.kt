/*
 * Fetches the current user's coupons from SwnnApi, stores them through DatabaseRepository, and
 * reads single coupons back from that store. getCoupons runs the response through a chain of
 * steps. The unwrapper rejects an empty-list reply, the database is refreshed, the coupons are
 * sorted so that those without a game come first, titles are loaded for that leading group, and
 * the list is then cut in two. The title loader only works because of that sort order, since it
 * stops at the first coupon that has a game. The API calls read imei, phone and shop from userInfo
 * once per call, while getCoupon and getCouponWithGoods read only from the database.
 */
package app.api.features

import app.user.UserInfoDelegate
import gb.cydatra.domain.model.UserInfo
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.EmptyCouponsException
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.CouponResponse
import gb.cydatra.model.api.response.dataContainer.CouponsDataContainer
import gb.cydatra.model.database.DatabaseRepository
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.database.dbo.CouponGoods
import io.reactivex.rxkotlin.Singles
import io.reactivex.Single

class CouponsService(
	private val swnnApi : SwnnApi,
	private val databaseRepository : DatabaseRepository,
	private val userInfoDelegate: UserInfoDelegate
) {
	/**
	 * The first list holds the coupons before the first unissued coupon with a game, and the
	 * second list holds that coupon and everything after it.
	 */
	fun getCoupons() : Single<Pair<List<Coupon>, List<Coupon>>> {
		val info = userInfo
		return swnnApi.getCoupons(info.imei, info.phone, info.shop)
			.map(CouponResponseUnwrapper)
			.map {
				it.refreshDatabase()
				// Coupons without a game come first, then ordered by status
				it.coupons.sortedWith(StatusThenComparator(compareByDescending<Coupon> { it.type?.isWithoutGame() ?: false }))
			}
			.map(CouponTitlesLoader(info, this))
			.map(UnissuedCouponsSplitter)
	}

	/**
	 * Ties under the wrapped comparator are broken by status, and compareValues places a null
	 * status before any non-null one.
	 */
	class StatusThenComparator(private val comparator: Comparator<Coupon>) : Comparator<Coupon> {
		override fun compare(o1: Coupon?, o2: Coupon?): Int {
			var res = comparator.compare(o1, o2)
			if (res == 0) res = compareValues(o1?.status, o2?.status)
			return res
		}
	}

	/**
	 * Changes the coupons in place, with one database lookup per leading coupon, and returns the
	 * same list.
	 */
	private class CouponTitlesLoader(private val userInfo: UserInfo, private val couponsService : CouponsService) : (List<Coupon>) -> List<Coupon> {
		override fun invoke(coupons : List<Coupon>) : List<Coupon> {
			// Only the leading coupons without a game get their titles loaded
			for (coupon in coupons) {
				// A null type counts as having a game, so it also ends the loop.
				if (!(coupon.type?.isWithoutGame() ?: false)) {
					break
				}
				coupon.couponTitles = couponsService.databaseRepository.getCouponTitles(coupon.reference)
			}

			return coupons
		}
	}
	
	private object UnissuedCouponsSplitter : (List<Coupon>) -> Pair<List<Coupon>, List<Coupon>> {
		override fun invoke(coupons : List<Coupon>) : Pair<List<Coupon>, List<Coupon>> {
			// Splits at the first coupon with a game that has not been issued yet
			val firstUnissuedIndex = coupons.indexOfFirst {
				it.type?.isWithoutGame() == false && it.status == "\u041d\u0435\u0412\u044b\u0434\u0430\u043d"
			}
			
			// Example with 5 coupons: an index of 2 gives the first 2 and the last 3, an index of
			// -1 puts all 5 first with an empty second list, and an index of 0 gives an empty
			// first list. The first part in the middle case is a subList view of the sorted list.
			return when {
				firstUnissuedIndex < 0 -> coupons to mutableListOf<Coupon>()
				
				firstUnissuedIndex > 0 -> coupons.subList(0, firstUnissuedIndex) to coupons.drop(firstUnissuedIndex)
				
				else -> mutableListOf<Coupon>() to coupons
			}
		}
	}


	private object CouponResponseUnwrapper : (CouponResponse) -> CouponsDataContainer {
		override fun invoke(response : CouponResponse) : CouponsDataContainer {
			// The exception is thrown only when both the title and the message are non-empty; if
			// only one is set, the data container is still returned.
			if (!response.emptyTitle.isNullOrEmpty() && !response.emptyMessage.isNullOrEmpty()) {
				throw EmptyCouponsException(response.emptyTitle, response.emptyMessage)
			}
			else {
					return response.dataContainer
			}
		}
	}
	
	fun createCoupon(reference : String) : Single<Coupon> {
		val info = userInfo
		return swnnApi.createCoupon(info.imei, info.phone, info.shop, reference)
			.map {
				// Throwing here makes the Single fail before the database is updated.
				if (!it.isSuccess) {
					throw SwnnApiException(it.message)
				}
				
				databaseRepository.updateCoupon(it.coupon)
				it.coupon
			}
	}
	
	/**
	 * Both sources run and are paired; a null goods list becomes an empty one.
	 */
	fun getCouponWithGoods(reference : String) : Single<Pair<Coupon, List<CouponGoods>>> {
		return Singles.zip(
			getCoupon(reference),
			Single.fromCallable { databaseRepository.getCouponGoods(reference) ?: listOf() }
		)
	}
	
	/**
	 * A missing coupon yields an empty Coupon() instead of an error. Titles are loaded only for
	 * coupons without a game, matching getCoupons.
	 */
	fun getCoupon(reference : String) : Single<Coupon> {
		return Single.fromCallable {
			val couponPromo = databaseRepository.getCoupon(reference)

			if (couponPromo != null){
				if (couponPromo.type?.isWithoutGame() ?: false){
					couponPromo.couponTitles = databaseRepository.getCouponTitles(couponPromo.reference)
				}
				couponPromo
			}
			else
				Coupon()
		}
	}
	
	private fun CouponsDataContainer.refreshDatabase() {
		databaseRepository.refreshCoupons(this)
	}
	
	/**
	 * Each read goes through the delegate, so the methods copy it into a local variable and read
	 * it once.
	 */
	private val userInfo : UserInfo by userInfoDelegate
}
