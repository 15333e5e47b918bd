package gb.cydatra.model.api;

import gb.cydatra.model.api.response.YandexGeocoderResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Api для Яндекс локации
 */

public interface YandexGeocoderApi {

	/**
	 * По текстовой подсказке адреса получить расположение нахождения на карте
	 * @param json формат ответа
	 * @return DTO ответ по местоположению
	 */
	@GET("1.x")
	Observable<YandexGeocoderResponse> getCoords(@Query("format") String json, @Query("geocode") String geocode, @Query("apikey") String apiKey,
	                                           @Query("ll") String coords, @Query("spn") String spn, @Query("rspn") int noFilterSearch);

	/**
	 * По текстовой подсказке адреса получить расположение нахождения на карте
	 * @param json ответ в json формате
	 * @param geocode текст по которому ищем адрес
	 * @param yandexGeocoderKey ключ для получения доступа к запросам
	 * @return DTO ответ по местоположению
	 */
	@GET("1.x")
	Observable<YandexGeocoderResponse> getCoords(@Query("format") String json, @Query("geocode") String geocode, @Query("apikey") String yandexGeocoderKey,
	                                           @Query("bbox") String bound, @Query("rspn") final int rspn);

	/**
	 * По расположению найти адреса в формате БД
	 * @param format json
	 * @param geocode широта и долгота в формате lat,lon
	 * @param apikey наш ключ авторизации в Яндекс Геокодер
	 * @return адрес из Яндекс Геокодера
	 */
	@GET("1.x")
	Observable<YandexGeocoderResponse> getReversedGeocode(@Query("format") String format, @Query("geocode") String geocode, @Query("apikey") String apikey);
}
