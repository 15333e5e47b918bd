package gb.cydatra.model.api;

import gb.cydatra.model.api.request.CalculationTotalRequest;
import gb.cydatra.model.api.request.GoodsInfoRequest;
import gb.cydatra.model.api.request.MakeOrderExtendedRequest;
import gb.cydatra.model.api.request.OrderInfoRequest;
import gb.cydatra.model.api.request.SetFavoriteRequest;
import gb.cydatra.model.api.response.CalculationTotalResponse;
import gb.cydatra.model.api.response.GetCarLastInfoResponse;
import gb.cydatra.model.api.response.GoodInfoResponse;
import gb.cydatra.model.api.response.MakeOrderResponse;
import gb.cydatra.model.api.response.SetFavoritesResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Интерфейс API каталога
 */

public interface CatalogApi {
	/**
	 * Получить расчет заказа
	 * @return CalculationTotalResponce - DTO ответ по расчету стоимости заказа
	 */
	@POST("exchange/CalculateTotal/{IMEI}/{phone}/{shopRef}")
	Single<CalculationTotalResponse> getCalculationTotal(@Path("IMEI") final String deviceId, @Path("phone") final String phone,
	                                                    @Path("shopRef") final String shopRef, @Body final CalculationTotalRequest calculationTotalRequest);

	/**
	 * Получить местоположение курьера
	 * @param carReference - ссылка на автомобиль
	 */
	@GET("gps/getCoordinates/{carReference}")
	Observable<GetCarLastInfoResponse> getCoordinates(@Path("carReference") final String carReference);

	/**
	 * Unlike the calls above, this one returns Object and takes the continuation as its last,
	 * unannotated parameter. The response type is carried only by the continuation's type
	 * argument, so change the two together.
	 */
	@POST("exchange/getItem/v2/{IMEI}/{phone}/{shopCode}")
	Object getGoodInfo(@Path("IMEI") final String deviceId, @Path("phone") final String phone,
                       @Path("shopCode") final String shopCode, @Body final GoodsInfoRequest request, final Continuation<? super GoodInfoResponse> continuation);

	/**
	 * Получить информацию по адресу и датам доставки, а также самовывоза
	 * @return DTO ответ по адресу доставки
	 */
	@POST("exchange/getOrderInfo/{IMEI}/{phone}/{shopCode}")
	Single<MakeOrderResponse> getOrderInfo(@Path("IMEI") final String deviceId, @Path("phone") final String phone,
                                    @Path("shopCode") final String shopCode, @Body final OrderInfoRequest orderInfoRequest);

	/**
	 * Оформить заказ магазин
	 * @param deviceId IMEI
	 * @param phone номер телефона
	 * @param shopCode код магазина
	 * @param orderRequest тело запроса
	 * @return информация об оформлении заказа
	 */
	@POST("exchange/createOrder/v2/{IMEI}/{phone}/{shopCode}")
	Single<MakeOrderResponse> makeOrderIndividual(@Path("IMEI") final String deviceId, @Path("phone") final String phone,
	                                             @Path("shopCode") final String shopCode, @Query("withAuto") final boolean withAuto,
	                                             @Body final MakeOrderExtendedRequest orderRequest);

	@POST("exchange/favorites/v2/{IMEI}/{phone}/{shopRef}")
	Object setFavoriteGoods(@Path("IMEI") final String deviceId, @Path("phone") final String phone,
                            @Path("shopRef") final String shopRef, @Body final SetFavoriteRequest setFavoriteRequest, final Continuation<? super SetFavoritesResponse> continuation);

	/**
	 * Interface fields are implicitly public static final. Companion holds the same value, so keep
	 * the two equal.
	 */
	String STORE_ID_REQUEST_PARAM = "storeId";

	/**
	 * Nested classes in an interface are implicitly public and static; this one only holds
	 * constants.
	 */
	final class Companion {
		/**
		 * Наименование параметра запроса выбранного магазина
		 */
		public static final String STORE_ID_REQUEST_PARAM = "storeId";
		/**
		 * Private so the holder is never instantiated.
		 */
		private Companion(){}
	}
}
