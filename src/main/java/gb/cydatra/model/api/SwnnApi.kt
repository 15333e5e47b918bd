/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method's annotation gives the
 * verb and a path relative to the base URL, where @Path values fill the braced segments, @Query
 * values are appended after any fixed query already in the template, and @Body objects go through
 * the converter installed when the interface is built. Methods come in two styles: suspend
 * functions that return the parsed body and throw on failure, and RxJava 2 Single or Completable
 * methods that send nothing until subscribed. Most exchange routes take the device value, then the
 * phone, then often a shop reference, while login and logout put phone before IMEI.
 */
package gb.cydatra.model.api

import gb.cydatra.model.api.request.CartWidgetRequest
import gb.cydatra.model.api.request.ChangeUserAddress
import gb.cydatra.model.api.request.DeleteSearchStringRequest
import gb.cydatra.model.api.request.DeleteUserDelivery
import gb.cydatra.model.api.request.DeleteUserStore
import gb.cydatra.model.api.request.DeliveryTypeRequest
import gb.cydatra.model.api.request.DoScoreRecentVisitsRequest
import gb.cydatra.model.api.request.GetCartRequest
import gb.cydatra.model.api.request.GetCatalogGroupsRequest
import gb.cydatra.model.api.request.GetFiltersRequest
import gb.cydatra.model.api.request.GetItemsByBarcodeRequest
import gb.cydatra.model.api.request.GetItemsRequest
import gb.cydatra.model.api.request.GetPromotionGoodsRequest
import gb.cydatra.model.api.request.GetTimesOfDeliveryRequest
import gb.cydatra.model.api.request.GetUltraTerritoryBody
import gb.cydatra.model.api.request.MakeOrderExtendedRequest
import gb.cydatra.model.api.request.PaymentMethodsRequest
import gb.cydatra.model.api.request.PromoCodeRequest
import gb.cydatra.model.api.request.RatingsRequest
import gb.cydatra.model.api.request.ReadoutStoryRequest
import gb.cydatra.model.api.request.RegisterIndividualRequest
import gb.cydatra.model.api.request.SaleRequest
import gb.cydatra.model.api.request.SalesHistoryRequest
import gb.cydatra.model.api.request.SearchByLineRequest
import gb.cydatra.model.api.request.SetCartRequest
import gb.cydatra.model.api.request.SetStoreRequest
import gb.cydatra.model.api.request.TerritoryCodeBodyRequest
import gb.cydatra.model.api.request.deliverysettings.DeliverySettingsBody
import gb.cydatra.model.api.request.deliverysettings.StoreDeliverySettingsBody
import gb.cydatra.model.api.request.deliverysettings.UltraDeliverySettingsBody
import gb.cydatra.model.api.response.ApplyPromoCodeResponse
import gb.cydatra.model.api.response.BadgeResponse
import gb.cydatra.model.api.response.BaseResponse
import gb.cydatra.model.api.response.CartWidgetResponse
import gb.cydatra.model.api.response.CouponResponse
import gb.cydatra.model.api.response.CreateCouponResponse
import gb.cydatra.model.api.response.DeleteAccountResponse
import gb.cydatra.model.api.response.DeliverySettingsResponse
import gb.cydatra.model.api.response.DiscounterResponse
import gb.cydatra.model.api.response.DoScoreRecentVisitsResponse
import gb.cydatra.model.api.response.GetBonusPageResponse
import gb.cydatra.model.api.response.GetButtonsForMainResponse
import gb.cydatra.model.api.response.GetCartResponse
import gb.cydatra.model.api.response.GetCatalogGroupsResponse
import gb.cydatra.model.api.response.GetDeliveryListResponse
import gb.cydatra.model.api.response.GetFiltersResponse
import gb.cydatra.model.api.response.GetItemsResponse
import gb.cydatra.model.api.response.GetOrderListResponse
import gb.cydatra.model.api.response.GetPersonalDataResponse
import gb.cydatra.model.api.response.GetPersonalMessagesResponse
import gb.cydatra.model.api.response.GetPromotionGoodsResponse
import gb.cydatra.model.api.response.GetReportListResponse
import gb.cydatra.model.api.response.GetScoreRecentVisitsResponse
import gb.cydatra.model.api.response.GetSellerListResponse
import gb.cydatra.model.api.response.GetSettingsResponse
import gb.cydatra.model.api.response.GetShopCatalogResponse
import gb.cydatra.model.api.response.GetShopResponse
import gb.cydatra.model.api.response.GetShopsForRatingsOrderTypeResponse
import gb.cydatra.model.api.response.GetSortingResponse
import gb.cydatra.model.api.response.GetStoresByTerritoryResponse
import gb.cydatra.model.api.response.GetStoriesResponse
import gb.cydatra.model.api.response.GetTerritoriesResponse
import gb.cydatra.model.api.response.InformationBlockResponse
import gb.cydatra.model.api.response.LoginResponse
import gb.cydatra.model.api.response.ObtaDorResponse
import gb.cydatra.model.api.response.MarkMessageAsReadResponse
import gb.cydatra.model.api.response.OrderActionResponse
import gb.cydatra.model.api.response.PaymentMethodsResponse
import gb.cydatra.model.api.response.PersonalData
import gb.cydatra.model.api.response.PromoCodeResponse
import gb.cydatra.model.api.response.RatingResponse
import gb.cydatra.model.api.response.RefreshResponse
import gb.cydatra.model.api.response.RegisterShopResponse
import gb.cydatra.model.api.response.ReportProblemResponse
import gb.cydatra.model.api.response.SaleResponse
import gb.cydatra.model.api.response.SalesHistoryResponse
import gb.cydatra.model.api.response.SearchByLineResponse
import gb.cydatra.model.api.response.SearchHistoryResponse
import gb.cydatra.model.api.response.SendRegisterCodeResponse
import gb.cydatra.model.api.response.SendReviewResponse
import gb.cydatra.model.api.response.SetCartResponse
import gb.cydatra.model.api.response.SetRatingProductRequest
import gb.cydatra.model.api.response.SetRatingProductResponse
import gb.cydatra.model.api.response.SetTokenResponse
import gb.cydatra.model.api.response.ShareAppResponse
import gb.cydatra.model.api.response.TerritoryResponse
import gb.cydatra.model.api.response.UrlsForBrowserResponse
import gb.cydatra.model.api.response.UserDeliveryResponse
import gb.cydatra.model.api.response.UserRatingResponse
import gb.cydatra.model.api.response.VersionMessageResponse
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.model.pojo.TimesOfDelivery

import okhttp3.ResponseBody
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Retrofit creates the implementation at runtime. No method has a body, so each request is defined
 * only by its annotations, parameter types and return type.
 */
interface SwnnApi {

  /**
   * The three path values are filled by placeholder name and percent-encoded, so a '/' inside a
   * value becomes %2F instead of adding a segment. The PromoCodeRequest is sent as the body, and a
   * non-2xx status reaches the subscriber as an error.
   */
  @POST("exchange/applyPromocode/{IMEI}/{phone}/{reference}")
  fun applyPromoCodes(@Path("IMEI") imei: String,
                      @Path("phone") phone: String,
                      @Path("reference") reference: String,
                      @Body promoCodeRequest: PromoCodeRequest): Single<ApplyPromoCodeResponse>

  /**
   * The Kotlin parameter named reference fills {shopRef}, because binding goes by the annotation's
   * name and not the parameter's. Completable drops the response body, so callers only learn
   * whether the call succeeded or failed.
   */
  @POST("exchange/changeAddressData/{IMEI}/{phone}/{shopRef}")
  fun changeAddressData(@Path("IMEI") imei: String,
                        @Path("phone") phone: String,
                        @Path("shopRef") reference: String,
                        @Body changeUserAddress: ChangeUserAddress): Completable

  /**
   * Phone comes before IMEI here, unlike the exchange routes. Retrofit keeps the fixed
   * isIndividual=true and appends the others in declaration order, for example
   * ...?isIndividual=true&version=12&OS=...&model=...&typeOS=..., with version written through
   * toString.
   */
  @GET("new_point/login/{phone}/{IMEI}?isIndividual=true")
  fun checkRegisteredEntity(@Path("phone") phone: String,
                            @Path("IMEI") imei: String,
                            @Query("version") version: Int,
                            @Query("OS") OS: String,
                            @Query("model") model: String,
                            @Query("typeOS") typeOS: String): Single<LoginResponse>

  /**
   * As a suspend function it must run inside a coroutine. It returns the parsed body directly and
   * throws an HTTP exception on a non-2xx status instead of returning a value.
   */
  @POST("exchange/readoutStoriesV2/{IMEI}/{phone}/{shopRef}")
  suspend fun checkStory(@Path("IMEI") imei: String,
                         @Path("phone") phone: String,
                         @Path("shopRef") shopRef: String,
                         @Body readoutStoryRequest: ReadoutStoryRequest): BaseResponse

  /**
   * DELETE without a body, so the shop is identified only by the shopId path segment.
   */
  @DELETE("exchange/removeCart/{IMEI}/{phone}/{shopId}")
  suspend fun clearCart(@Path("IMEI") imei: String,
                        @Path("phone") phone: String,
                        @Path("shopId") shopId: String): BaseResponse

  @POST("exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}")
  suspend fun clearSearchHistory(@Path("IMEI") imei: String,
                                 @Path("phone") phone: String,
                                 @Path("shopId") shopId: String): BaseResponse

  /**
   * The coupon number travels as a path segment, so it is percent-encoded and must be non-empty
   * for the URL to keep all four segments.
   */
  @POST("exchange/CreateCoupon/{IMEI}/{phone}/{shopRef}/{coupon}")
  fun createCoupon(
    @Path("IMEI") imei: String,
    @Path("phone") phone: String,
    @Path("shopRef") shopRef: String,
    @Path("coupon") couponNumber: String
  ): Single<CreateCouponResponse>

  @POST("exchange/deleteProfile/{IMEI}/{phone}/{reference}")
  fun deleteAccount(@Path("IMEI") IMEI: String,
                    @Path("phone") phone: String,
                    @Path("reference") reference: String): Single<DeleteAccountResponse>

  /**
   * Returns SetRatingProductResponse, as do setRatingProduct, updateRatingProduct and
   * setRatingHelpfulness, so callers can read the outcome of all four rating calls alike.
   */
  @POST("exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}")
  fun deleteRatingProduct(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopCode") shopCode: String,
                          @Path("ratingRef") ratingRef: String): Single<SetRatingProductResponse>

  /**
   * Same route family as clearSearchHistory, but it sends a DeleteSearchStringRequest body,
   * whereas clearSearchHistory sends none.
   */
  @POST("exchange/deleteSearchString/{IMEI}/{phone}/{shopId}")
  suspend fun deleteSearchString(@Path("IMEI") imei: String,
                                 @Path("phone") phone: String,
                                 @Path("shopId") shopId: String,
                                 @Body body: DeleteSearchStringRequest): BaseResponse

  /**
   * Shares its path and body type with deleteUserUltraDeliveryAddress. Only the absence of the
   * DeliveryFromStore query separates the two requests.
   */
  @POST("exchange/deleteMyAddress/{IMEI}/{phone}/{shopRef}")
  fun deleteUserDeliveryAddress(@Path("IMEI") IMEI: String,
                                @Path("phone") phone: String,
                                @Path("shopRef") shopRef: String,
                                @Body deleteUserDelivery: DeleteUserDelivery): Single<BaseResponse>

  /**
   * Sends a DeleteUserStore body and parses the reply as BaseResponse.
   */
  @POST("exchange/deleteMyStore/{IMEI}/{phone}/{shopRef}")
  fun deleteUserStore(@Path("IMEI") IMEI: String,
                      @Path("phone") phone: String,
                      @Path("shopRef") shopRef: String,
                      @Body body: DeleteUserStore): Single<BaseResponse>

  /**
   * Same route and DeleteUserDelivery body as deleteUserDeliveryAddress. The fixed
   * DeliveryFromStore=true query is the only difference, so swapping the two methods changes which
   * list the server acts on.
   */
  @POST("exchange/deleteMyAddress/{IMEI}/{phone}/{shopRef}?DeliveryFromStore=true")
  fun deleteUserUltraDeliveryAddress(@Path("IMEI") IMEI: String,
                                     @Path("phone") phone: String,
                                     @Path("shopRef") shopRef: String,
                                     @Body deleteUserDelivery: DeleteUserDelivery): Single<BaseResponse>

  /**
   * There is no shop segment. The request takes just the device and phone values plus the body.
   */
  @POST("exchange/sendRates/{IMEI}/{phone}")
  fun doScoreRecentVisits(@Path("IMEI") imei: String,
                          @Path("phone") phone: String,
                          @Body doScoreRecentVisitsRequest: DoScoreRecentVisitsRequest): Single<DoScoreRecentVisitsResponse>

  /**
   * GET with only the device and phone segments. The Single emits UrlsForBrowserResponse.
   */
  @GET("exchange/arrayURLOpenBrowser/{IMEI}/{phone}")
  fun getArrayOfUrlsForBrowser(@Path("IMEI") IMEI: String,
                               @Path("phone") phone: String): Single<UrlsForBrowserResponse>

  /**
   * The shop reference is the third segment. The reply is parsed as BadgeResponse.
   */
  @GET("exchange/getBadges/{IMEI}/{phone}/{shopRef}")
  fun getBadges(@Path("IMEI") IMEI: String,
                @Path("phone") phone: String,
                @Path("shopRef") shopRef: String): Single<BadgeResponse>

  /**
   * Suspend read of the bonus page for one shop. A failed call throws instead of returning.
   */
  @GET("exchange/getBonusPage/{IMEI}/{phone}/{shopId}")
  suspend fun getBonusPage(@Path("IMEI") imei: String,
                           @Path("phone") phone: String,
                           @Path("shopId") shopId: String): GetBonusPageResponse

  /**
   * Suspend GET with the usual three segments. It returns GetButtonsForMainResponse.
   */
  @GET("exchange/getButtonsForMain/{IMEI}/{phone}/{shopId}")
  suspend fun getButtonsForMain(@Path("IMEI") imei: String,
                                @Path("phone") phone: String,
                                @Path("shopId") shopId: String): GetButtonsForMainResponse

  /**
   * Reads the cart with a POST so that a GetCartRequest body can go along. The matching write is
   * setCart on the v2 setCartIndividual route.
   */
  @POST("exchange/getCartIndividual/{IMEI}/{phone}/{shopId}")
  suspend fun getCart(@Path("IMEI") imei: String,
                      @Path("phone") phone: String,
                      @Path("shopId") shopId: String,
                      @Body body: GetCartRequest): GetCartResponse

  /**
   * POST with a CartWidgetRequest body. It returns CartWidgetResponse.
   */
  @POST("exchange/getCartWidget/{IMEI}/{phone}/{shopId}")
  suspend fun getCartWidget(@Path("IMEI") imei: String,
                            @Path("phone") phone: String,
                            @Path("shopId") shopId: String,
                            @Body body: CartWidgetRequest): CartWidgetResponse

  /**
   * The v2 segment is literal text between the route name and the path values.
   */
  @POST("exchange/getCatalogGroups/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getCatalogGroups(@Path("IMEI") imei: String,
                               @Path("phone") phone: String,
                               @Path("shopId") shopId: String,
                               @Body data: GetCatalogGroupsRequest): GetCatalogGroupsResponse

  /**
   * GET for the coupon list. createCoupon posts to the CreateCoupon route with the coupon number
   * in the path.
   */
  @GET("exchange/Coupons/{IMEI}/{phone}/{shopRef}")
  fun getCoupons(
    @Path("IMEI") imei: String,
    @Path("phone") phone: String,
    @Path("shopRef") shopRef: String
  ): Single<CouponResponse>

  /**
   * Suspend twin of getCurrentUserRatingRx, with the same route, body and response type. Pick one
   * by whether the caller uses coroutines or RxJava.
   */
  @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
  suspend fun getCurrentUserRating(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopCode") shopCode: String,
    @Body body: RatingsRequest): UserRatingResponse

  /**
   * RxJava twin of getCurrentUserRating. Nothing is sent until the Single is subscribed.
   */
  @POST("exchange/getMyRate/{IMEI}/{phone}/{shopCode}")
  fun getCurrentUserRatingRx(@Path("IMEI") IMEI: String,
                             @Path("phone") phone: String,
                             @Path("shopCode") shopCode: String,
                             @Body body: RatingsRequest): Single<UserRatingResponse>

  /**
   * The second segment is declared as number rather than phone. No shop segment follows.
   */
  @GET("exchange/VehicleList/{IMEI}/{number}")
  fun getDeliveryList(@Path("IMEI") IMEI: String,
                      @Path("number") number: String): Single<GetDeliveryListResponse>

  @POST("exchange/GetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}")
  fun getDeliverySettings(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopRef") shopRef: String): Single<DeliverySettingsResponse>

  /**
   * Returns DiscounterResponse, the same type as getStoresWithPickup, so one parser serves both
   * lists.
   */
  @GET("exchange/getStores/{IMEI}/{phone}/{shopCode}")
  fun getDiscounters(@Path("IMEI") IMEI: String,
                     @Path("phone") phone: String,
                     @Path("shopCode") shopCode: String): Single<DiscounterResponse>

  /**
   * Suspend POST to the v2 filters route with a GetFiltersRequest body.
   */
  @POST("exchange/getFilters/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getFilters(@Path("IMEI") imei: String,
                         @Path("phone") phone: String,
                         @Path("shopId") shopId: String,
                         @Body body: GetFiltersRequest): GetFiltersResponse

  /**
   * Takes no parameters, so the URL is always the same. It returns the same TerritoryResponse type
   * as getTerritoriesIndividualsByStore.
   */
  @GET("exchange/getTerritoriesIndividuals")
  fun getIndividualsTerritories(): Single<TerritoryResponse>

  @POST("exchange/getInformationBlock/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getInformationBlock(@Path("IMEI") imei: String,
                                  @Path("phone") phone: String,
                                  @Path("shopId") shopId: String): InformationBlockResponse

  /**
   * Suspend POST to the v2 items route with a GetItemsRequest body.
   */
  @POST("exchange/getItems/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getItems(@Path("IMEI") imei: String,
                       @Path("phone") phone: String,
                       @Path("shopId") shopId: String,
                       @Body body: GetItemsRequest): GetItemsResponse

  /**
   * Returns GetItemsResponse like getItems, so barcode results can go through the same handling as
   * ordinary item lists.
   */
  @POST("exchange/searchItemsByBarcode/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getItemsByBarcode(@Path("IMEI") imei: String,
                                @Path("phone") phone: String,
                                @Path("shopId") shopId: String,
                                @Body body: GetItemsByBarcodeRequest): GetItemsResponse

  /**
   * Only the device value is sent. The reply is parsed into the ShopRegistrationData model instead
   * of an api.response type.
   */
  @GET("new_point/registered/{IMEI}")
  fun getLastRegistrationData(@Path("IMEI") IMEI: String): Single<ShopRegistrationData>

  /**
   * Query values are appended in declaration order, for example
   * ?version=5&OS=...&model=...&storeId=...&force=false, with the Boolean written as true or
   * false.
   */
  @GET("exchange/OrderListIndividuals/{IMEI}/{number}/{shopReference}")
  fun getOrderList(@Path("IMEI") IMEI: String,
                   @Path("number") number: String,
                   @Path("shopReference") shopReference: String,
                   @Query("version") version: Int,
                   @Query("OS") OS: String,
                   @Query("model") model: String,
                   @Query("storeId") storeId: String,
                   @Query("force") force: Boolean): Single<GetOrderListResponse>

  /**
   * POST with a PaymentMethodsRequest body. The shop goes in the {reference} segment.
   */
  @POST("exchange/getPaymentsTypes/{IMEI}/{phone}/{reference}")
  fun getPaymentMethods(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String,
    @Body paymentMethodsRequest: PaymentMethodsRequest
  ): Single<PaymentMethodsResponse>

  /**
   * Suspend twin of getPersonalDataRx, which fills the same third segment under the name
   * {shopRef}. The name differs only in the annotation, so both build the same URL.
   */
  @GET("exchange/getPersonalData/{IMEI}/{phone}/{shopId}")
  suspend fun getPersonalData(@Path("IMEI") imei: String,
                              @Path("phone") phone: String,
                              @Path("shopId") shopId: String): GetPersonalDataResponse

  /**
   * RxJava version of getPersonalData. It emits the same GetPersonalDataResponse type.
   */
  @GET("exchange/getPersonalData/{IMEI}/{phone}/{shopRef}")
  fun getPersonalDataRx(@Path("IMEI") IMEI: String,
                        @Path("phone") phone: String,
                        @Path("shopRef") shopRef: String): Single<GetPersonalDataResponse>

  /**
   * Only the device and phone values are sent, and the Single emits GetPersonalMessagesResponse.
   */
  @GET("exchange/getMessagesList/{IMEI}/{phone}?adNum")
  fun getPersonalMessages(@Path("IMEI") IMEI: String, @Path("phone") phone: String): Single<GetPersonalMessagesResponse>

  /**
   * GET with the usual three segments. The reply is parsed as ObtaDorResponse.
   */
  @GET("exchange/getPopUpForMainPage/{IMEI}/{phone}/{shopRef}")
  fun getPopUpForMainPage(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopRef") shopRef: String): Single<ObtaDorResponse>

  /**
   * GET for the promo code list. applyPromoCodes posts codes to a different route with a body.
   */
  @GET("exchange/getPromocodes/{IMEI}/{phone}/{reference}")
  fun getPromoCodes(@Path("IMEI") IMEI: String,
                    @Path("phone") phone: String,
                    @Path("reference") reference: String): Single<PromoCodeResponse>

  /**
   * The route segment is getPromotionPage. The reply is parsed as GetPromotionGoodsResponse.
   */
  @POST("exchange/getPromotionPage/{IMEI}/{phone}/{shopId}")
  suspend fun getPromotionGoods(@Path("IMEI") imei: String,
                                @Path("phone") phone: String,
                                @Path("shopId") shopId: String,
                                @Body body: GetPromotionGoodsRequest): GetPromotionGoodsResponse

  /**
   * Takes the same RatingsRequest body as getCurrentUserRating and preloadRatings but returns
   * RatingResponse.
   */
  @POST("exchange/getRates/{IMEI}/{phone}/{shopCode}")
  suspend fun getRatings(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopCode") shopCode: String,
    @Body body: RatingsRequest
  ): RatingResponse

  /**
   * GET with only the device and phone segments.
   */
  @GET("exchange/reports/{IMEI}/{phone}")
  fun getReportList(@Path("IMEI") IMEI: String, @Path("phone") phone: String): Single<GetReportListResponse>

  /**
   * Takes the SaleRequest body that setCartFromSalesHystory also sends.
   */
  @POST("exchange/getSale/{IMEI}/{phone}/{shopRef}")
  fun getSale(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopRef") shopRef: String,
    @Body saleRequest: SaleRequest
  ): Single<SaleResponse>

  /**
   * POST with a SalesHistoryRequest body, emitted through a Single.
   */
  @POST("exchange/getSalesHistory/{IMEI}/{phone}/{shopRef}")
  fun getSalesHistory(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopRef") shopRef: String,
    @Body salesHistoryRequest: SalesHistoryRequest
  ): Single<SalesHistoryResponse>

  /**
   * Reads from the getPersonsList route. The matching write, doScoreRecentVisits, posts to
   * sendRates.
   */
  @GET("exchange/getPersonsList/{IMEI}/{phone}")
  fun getScoreRecentVisits(@Path("IMEI") IMEI: String, @Path("phone") phone: String): Single<GetScoreRecentVisitsResponse>

  /**
   * Suspend read of the history that clearSearchHistory and deleteSearchString modify.
   */
  @GET("exchange/getSearchHistory/{IMEI}/{phone}/{shopRef}")
  suspend fun getSearchHistory(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopRef") shopRef: String
  ): SearchHistoryResponse

  /**
   * The query key is sent as "ten-point", hyphen included, with the Boolean written as true or
   * false.
   */
  @GET("exchange/salesmen/{IMEI}/{phone}")
  fun getSellerList(@Path("IMEI") IMEI: String,
                    @Path("phone") phone: String,
                    @Query("ten-point") tenPoint: Boolean): Single<GetSellerListResponse>

  /**
   * Suspend GET on the v2 settings route.
   */
  @GET("exchange/getSettings/v2/{IMEI}/{phone}/{shopId}")
  suspend fun getSettings(@Path("IMEI") imei: String,
                          @Path("phone") phone: String,
                          @Path("shopId") shopId: String): GetSettingsResponse

  /**
   * The fixed isIndividual=true query is always part of the URL. The shop goes in {shopReference}.
   */
  @GET("exchange/shop/{IMEI}/{phone}/{shopReference}?isIndividual=true")
  fun getShop(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopReference") reference: String
  ): Single<GetShopResponse>

  /**
   * The same GET route is also declared by getShopsRx and getShopsForRatingsOrderType. Each parses
   * the one response into its own declared type, so a change to this endpoint's payload affects
   * all three.
   */
  @GET("exchange/shops/v4/{IMEI}/{phone}")
  suspend fun getShops(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String
  ): GetShopCatalogResponse

  /**
   * RxJava twin of getShops, with the same URL and response type.
   */
  @GET("exchange/shops/v4/{IMEI}/{phone}")
  fun getShopsRx(@Path("IMEI") IMEI: String, @Path("phone") phone: String): Single<GetShopCatalogResponse>

  /**
   * Same URL as getShops, but the body is read into GetShopsForRatingsOrderTypeResponse, so only
   * the fields that class declares are filled.
   */
  @GET("exchange/shops/v4/{IMEI}/{phone}")
  fun getShopsForRatingsOrderType(@Path("IMEI") IMEI: String,
                                  @Path("phone") phone: String): Single<GetShopsForRatingsOrderTypeResponse>

  /**
   * Takes no parameters, so the URL never carries the search flag.
   */
  @GET("exchange/GetSorting/v2")
  suspend fun getSorting(): GetSortingResponse

  /**
   * The Kotlin default applies on the caller's side, so a call with no argument sends
   * ?search=true. Passing false sends search=false rather than matching getSorting.
   */
  @GET("exchange/GetSorting/v2")
  suspend fun getSortingForSearch(@Query("search") forSearch: Boolean = true): GetSortingResponse

  /**
   * Uses the TerritoryCodeBodyRequest body type that selectTerritory also sends.
   */
  @POST("exchange/getStoresByTerritory/{IMEI}/{phone}/{shopId}")
  suspend fun getStoresByTerritory(@Path("IMEI") IMEI: String,
                                   @Path("phone") phone: String,
                                   @Path("shopId") shopId: String,
                                   @Body body: TerritoryCodeBodyRequest): GetStoresByTerritoryResponse

  /**
   * Returns DiscounterResponse, the same type as getDiscounters.
   */
  @GET("exchange/getStoresWithPickUp/{IMEI}/{phone}/{shopRef}")
  fun getStoresWithPickup(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopRef") shopReference: String): Single<DiscounterResponse>

  /**
   * The parameter named shopRef fills the {reference} placeholder. The route is v3, and a
   * DeliveryTypeRequest body is sent.
   */
  @POST("exchange/getStories/v3/{IMEI}/{phone}/{reference}")
  suspend fun getStories(@Path("IMEI") IMEI: String,
                         @Path("phone") phone: String,
                         @Path("reference") shopRef: String,
                         @Body body: DeliveryTypeRequest): GetStoriesResponse

  /**
   * Kotlin overload without the force flag, so no query is added. Retrofit binds each overload as
   * its own method.
   */
  @GET("exchange/getTerritories/{IMEI}/{phone}/{shopId}")
  suspend fun getTerritories(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopId") shopId: String
  ): GetTerritoriesResponse

  /**
   * Same route as the overload above, with force=true or force=false appended.
   */
  @GET("exchange/getTerritories/{IMEI}/{phone}/{shopId}")
  suspend fun getTerritories(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopId") shopId: String,
    @Query("force") forceGetTerritories: Boolean
  ): GetTerritoriesResponse

  /**
   * The reply is the same TerritoryResponse type as getIndividualsTerritories.
   */
  @GET("exchange/getTerritoriesIndividualsByStore/{IMEI}/{phone}/{reference}")
  fun getTerritoriesIndividualsByStore(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String
  ): Single<TerritoryResponse>

  /**
   * RxJava version of the plain getTerritories, with the same path and no query.
   */
  @GET("exchange/getTerritories/{IMEI}/{phone}/{reference}")
  fun getTerritoriesRx(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String
  ): Single<GetTerritoriesResponse>

  /**
   * RxJava overload that appends force=true or force=false to the same path.
   */
  @GET("exchange/getTerritories/{IMEI}/{phone}/{reference}")
  fun getTerritoriesRx(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String,
    @Query("force") forceGetTerritories: Boolean
  ): Single<GetTerritoriesResponse>

  /**
   * The reply is parsed into the TimesOfDelivery model rather than an api.response type.
   */
  @POST("exchange/getTimesOfDelivery/v2/{IMEI}/{phone}/{reference}")
  fun getTimesOfDelivery(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("reference") shopRef: String,
    @Body timesOfDeliveryRequest: GetTimesOfDeliveryRequest
  ): Single<TimesOfDelivery>

  /**
   * POST to the same getTerritories path the GET methods use. Only the HTTP method and the
   * GetUltraTerritoryBody body set this request apart.
   */
  @POST("exchange/getTerritories/{IMEI}/{phone}/{shopId}")
  suspend fun getUltraTerritories(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopId") shopId: String,
    @Body getUltraTerritoryBody: GetUltraTerritoryBody
  ): GetTerritoriesResponse

  /**
   * Same path as getUserUltraDeliveryAddresses, but without the DeliveryFromStore query.
   */
  @GET("exchange/getDeliveryAddresses/{IMEI}/{phone}/{shopRef}")
  fun getUserDeliveryAddresses(@Path("IMEI") IMEI: String,
                               @Path("phone") phone: String,
                               @Path("shopRef") shopRef: String): Single<UserDeliveryResponse>

  /**
   * The fixed DeliveryFromStore=true query is all that separates this from
   * getUserDeliveryAddresses. Both return UserDeliveryResponse.
   */
  @GET("exchange/getDeliveryAddresses/{IMEI}/{phone}/{shopRef}?DeliveryFromStore=true")
  fun getUserUltraDeliveryAddresses(@Path("IMEI") IMEI: String,
                                    @Path("phone") phone: String,
                                    @Path("shopRef") shopRef: String): Single<UserDeliveryResponse>

  /**
   * The Boolean all is written as a path segment, so a call gives
   * .../3.1/true?OS=...&model=...&VersionWithoutGoogleServices=false.
   */
  @GET("exchange/getMessage/{IMEI}/{phone}/{version}/{all}")
  fun getVersionMessage(@Path("IMEI") IMEI: String,
                        @Path("phone") phone: String,
                        @Path("version") version: String,
                        @Path("all") all: Boolean,
                        @Query("OS") OS: String,
                        @Query("model") model: String,
                        @Query("VersionWithoutGoogleServices") versionWithoutGoogleServices: Boolean): Single<VersionMessageResponse>

  /**
   * Phone comes before IMEI here, as in checkRegisteredEntity, and both use the new_point root.
   */
  @GET("new_point/logout/{phone}/{IMEI}")
  fun logout(@Path("phone") phone: String,
             @Path("IMEI") IMEI: String): Single<BaseResponse>

  /**
   * GET on the readout route, which emits MarkMessageAsReadResponse.
   */
  @GET("exchange/readout/{IMEI}/{phone}/{reference}")
  fun markMessageAsRead(@Path("IMEI") IMEI: String,
                        @Path("phone") phone: String,
                        @Path("reference") reference: String): Single<MarkMessageAsReadResponse>

  /**
   * The reply must be a top-level JSON array, which is read as a list of OrderActionResponse.
   */
  @GET("exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{reference}")
  fun orderAction(@Path("IMEI") imei: String, @Path("phone") phone: String, @Path("reference") reference: String): Single<List<OrderActionResponse>>

  /**
   * Takes the same RatingsRequest body and returns the same UserRatingResponse type as
   * getCurrentUserRating, but calls the preloadRate route.
   */
  @POST("exchange/preloadRate/{IMEI}/{phone}/{shopCode}")
  suspend fun preloadRatings(
    @Path("IMEI") IMEI: String,
    @Path("phone") phone: String,
    @Path("shopCode") shopCode: String,
    @Body body: RatingsRequest
  ): UserRatingResponse

  /**
   * GET with only the device and phone segments.
   */
  @GET("exchange/refresh/{IMEI}/{phone}")
  fun refresh(@Path("IMEI") IMEI: String, @Path("phone") phone: String): Single<RefreshResponse>

  /**
   * The declared Content-Type replaces the converter's own when the body is sent. No path values
   * are used, so all data travels in the body.
   */
  @Headers("Content-Type: text/plain; charset=UTF-8")
  @POST("new_point/RegisterAnIndividual")
  fun registerShop(@Body body: RegisterIndividualRequest): Single<RegisterShopResponse>

  /**
   * A MultipartBody is already a request body, so it goes out unconverted with its own multipart
   * content type. Callers assemble the parts before calling.
   */
  @POST("exchange/sendIssue/{IMEI}/{phone}/{shop}")
  fun reportProblem(@Path("IMEI") IMEI: String,
                    @Path("phone") phone: String,
                    @Path("shop") shop: String,
                    @Body body: MultipartBody): Single<ReportProblemResponse>

  /**
   * No shop segment. The address travels inside a MakeOrderExtendedRequest body.
   */
  @POST("exchange/setDeliveryAddress/{IMEI}/{phone}")
  fun saveDeliveryAddress(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Body makeOrderExtendedRequest: MakeOrderExtendedRequest): Single<BaseResponse>

  /**
   * Suspend POST to the v2 searchByLine route.
   */
  @POST("exchange/searchByLine/v2/{IMEI}/{phone}/{shopId}")
  suspend fun searchByLine(@Path("IMEI") imei: String,
                           @Path("phone") phone: String,
                           @Path("shopId") shopId: String,
                           @Body body: SearchByLineRequest): SearchByLineResponse

  /**
   * Sends the TerritoryCodeBodyRequest body and returns only a BaseResponse.
   */
  @POST("exchange/selectTerritory/{IMEI}/{phone}/{shopId}")
  suspend fun selectTerritory(@Path("IMEI") imei: String,
                              @Path("phone") phone: String,
                              @Path("shopId") shopId: String,
                              @Body body: TerritoryCodeBodyRequest): BaseResponse

  @GET("develop/CreateMessage/{IMEI}/{phone}")
  fun sendMessage(
    @Path("IMEI") imei: String,
    @Path("phone") phone: String
  ): Single<ResponseBody>

  /**
   * alert is written through toString, and Retrofit percent-encodes title and text as query
   * values. The reply is returned as a raw, buffered ResponseBody.
   */
  @GET("exchange/push/{IMEI}/{phone}/{reference}")
  fun sendNotification(
    @Path("IMEI") imei: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String,
    @Query("alert") alert: Int,
    @Query("title") title: String,
    @Query("text") text: String
  ): Single<ResponseBody>

  /**
   * The confirmation code is a path segment before the fixed isIndividual=true query, so it is
   * percent-encoded like the other values.
   */
  @GET("new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isIndividual=true")
  fun sendRegisterCode(@Path("IMEI") IMEI: String,
                       @Path("phone") phone: String,
                       @Path("shopCode") shopCode: String,
                       @Path("confirmCode") confirmCode: String): Single<SendRegisterCodeResponse>

  /**
   * The Float estimate is written as a path segment through toString, so 4f gives "4.0" and 4.5f
   * gives "4.5". The response text and ten-point flag follow as query values.
   */
  @GET("exchange/feedback/{IMEI}/{phone}/{shopReference}/{personReference}/{estimate}")
  fun sendReview(@Path("IMEI") IMEI: String,
                 @Path("phone") phone: String,
                 @Path("shopReference") shopReference: String,
                 @Path("personReference") personReference: String,
                 @Path("estimate") estimate: Float,
                 @Query("response") response: String,
                 @Query("ten-point") tenPoint: Boolean): Single<SendReviewResponse>

  /**
   * Writes to the v2 setCartIndividual route, while getCart reads from the unversioned
   * getCartIndividual route.
   */
  @POST("exchange/setCartIndividual/v2/{IMEI}/{phone}/{shopId}")
  suspend fun setCart(@Path("IMEI") imei: String,
                      @Path("phone") phone: String,
                      @Path("shopId") shopId: String,
                      @Body body: SetCartRequest): SetCartResponse

  /**
   * Sends the SaleRequest body that getSale also uses.
   */
  @POST("exchange/setCartFromSalesHystory/{IMEI}/{phone}/{shopRef}")
  fun setCartFromSalesHystory(@Path("IMEI") IMEI: String,
                              @Path("phone") phone: String,
                              @Path("shopRef") shopRef: String,
                              @Body saleRequest: SaleRequest): Single<BaseResponse>

  @POST("exchange/SetDefaultStore/{IMEI}/{phone}/{shopCode}/{discounter}")
  fun setDefaultDiscounter(@Path("IMEI") IMEI: String,
                           @Path("phone") phone: String,
                           @Path("shopCode") shopCode: String,
                           @Path("discounter") discounter: String): Single<BaseResponse>

  /**
   * One of three methods posting to the same SetDeliverySettings route. Each body class is
   * serialized with only its own fields, while all three replies share DeliverySettingsResponse.
   */
  @POST("exchange/SetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}")
  fun setDeliverySettings(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopRef") shopRef: String,
                          @Body deliverySettingsBody: DeliverySettingsBody): Single<DeliverySettingsResponse>

  /**
   * Same route as setDeliverySettings, but it sends a StoreDeliverySettingsBody.
   */
  @POST("exchange/SetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}")
  fun setDeliverySettingsStore(@Path("IMEI") IMEI: String,
                               @Path("phone") phone: String,
                               @Path("shopRef") shopRef: String,
                               @Body deliverySettingsBody: StoreDeliverySettingsBody): Single<DeliverySettingsResponse>

  /**
   * Same route as setDeliverySettings, but it sends an UltraDeliverySettingsBody.
   */
  @POST("exchange/SetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}")
  fun setDeliverySettingsUltra(@Path("IMEI") IMEI: String,
                               @Path("phone") phone: String,
                               @Path("shopRef") shopRef: String,
                               @Body deliverySettingsBody: UltraDeliverySettingsBody): Single<DeliverySettingsResponse>

  /**
   * The body type PersonalData is imported from the response package.
   */
  @POST("exchange/setPersonalData/{IMEI}/{phone}/{shopRef}")
  fun setPersonalData(@Path("IMEI") IMEI: String,
                      @Path("phone") phone: String,
                      @Path("shopRef") shopRef: String,
                      @Body personalData: PersonalData): Single<BaseResponse>

  /**
   * The parameter named reviewReference fills {ratingRef}. The body is a SetRatingProductRequest.
   */
  @POST("exchange/setRateHelpfulness/{IMEI}/{phone}/{shopCode}/{ratingRef}")
  fun setRatingHelpfulness(@Path("IMEI") IMEI: String,
                           @Path("phone") phone: String,
                           @Path("shopCode") shopCode: String,
                           @Path("ratingRef") reviewReference: String,
                           @Body setRatingProductRequest: SetRatingProductRequest): Single<SetRatingProductResponse>

  /**
   * Creates a rating from a caller-built MultipartBody sent without conversion.
   * updateRatingProduct uses rerateProduct and also names the rating in the path.
   */
  @POST("exchange/rateProduct/{IMEI}/{phone}/{shopCode}")
  fun setRatingProduct(@Path("IMEI") IMEI: String,
                       @Path("phone") phone: String,
                       @Path("shopCode") shopCode: String,
                       @Body body: MultipartBody): Single<SetRatingProductResponse>

  /**
   * Suspend POST with a SetStoreRequest body. It returns only a BaseResponse.
   */
  @POST("exchange/SetStore/{IMEI}/{phone}/{shopId}")
  suspend fun setStore(@Path("IMEI") IMEI: String,
                       @Path("phone") phone: String,
                       @Path("shopId") shopId: String,
                       @Body body: SetStoreRequest): BaseResponse

  /**
   * The literal Android segment is part of the path, and the token is percent-encoded as a path
   * segment. model and OS are appended as queries.
   */
  @GET("exchange/setToken/Android/{IMEI}/{phone}/{token}")
  fun setToken(@Path("IMEI") IMEI: String,
               @Path("phone") phone: String,
               @Path("token") token: String,
               @Query("model") model: String,
               @Query("OS") OS: String): Single<SetTokenResponse>

  /**
   * The from value is appended as a query. The Single emits ShareAppResponse.
   */
  @GET("exchange/shareApp/{IMEI}/{phone}/{reference}")
  fun shareApp(
    @Path("IMEI") imei: String,
    @Path("phone") phone: String,
    @Path("reference") reference: String,
    @Query("from") from: String
  ): Single<ShareAppResponse>

  /**
   * Sends a multipart body like setRatingProduct, but on the rerateProduct route, where ratingRef
   * names the rating to replace.
   */
  @POST("exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}")
  fun updateRatingProduct(@Path("IMEI") IMEI: String,
                          @Path("phone") phone: String,
                          @Path("shopCode") shopCode: String,
                          @Path("ratingRef") ratingRef: String,
                          @Body body: MultipartBody): Single<SetRatingProductResponse>
}
