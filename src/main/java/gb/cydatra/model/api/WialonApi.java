package gb.cydatra.model.api;

import gb.cydatra.model.pojo.WialonAuthResponse;
import gb.cydatra.model.pojo.WialonCarGps;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Observable;

/**
 * Интерфейс для работы с GPS системой Wialon
 */

public interface WialonApi {

	String WIALON_REQUEST = "/wialon/ajax.html";
	/**
	 * Авторизация в ВИАЛОН по токену
	 * @param url ссылка для входа в ВИАЛОН
	 * @param service сервис, который нужно использовать
	 * @param token токен
	 */
	@POST()
	Observable<WialonAuthResponse> loginWithToken(@Url String url, @Query("svc") String service, @Query("params") String token);

	/**
	 * Получить координаты автомобиля курьера
	 * @param url ссылка для подключения к ВИАЛОН REST-API
	 * @param service сервис, который используется для подключения к ВИАЛОН REST-API
	 * @param searchParams параметр с идентификатором авто
	 * @param sid код сессии
	 */
	@POST()
	@Headers("Content-type: application/x-www-form-urlencoded")
	Observable<WialonCarGps> searchById(@Url String url, @Query("svc") String service, @Query("params") String searchParams, @Query("sid") String sid);

	/**
	 * Авторизация в Виалон
	 */
	class LoginParams {

		public LoginParams(String token) {
			this.token = token;
		}

		/**
		 * If Gson serializes these params, the field names are the JSON keys, so renaming one
		 * changes the request.
		 */
		String token;
	}

	/**
	 * Поиск автомобиля в системе Виалон
	 */
	class SearchParams {

		/**
		 * includeCoords goes into flags as a raw integer, not a boolean.
		 */
		public SearchParams(int deviceId, int includeCoords) {
			this.id = deviceId;
			this.flags = includeCoords;
		}

		int id, flags;
	}
}
