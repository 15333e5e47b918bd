package gb.cydatra.model.api.request;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.pojo.DoScoreRecentVisitsRequestItem;

import java.util.List;

/**
 * DTO для взаимодействия с сервисом оценок продавцам и магазинам
 */

public class DoScoreRecentVisitsRequest {
	/**
	 * Уведомить сервис о недавнем визите в магазин
	 * @param scoreRecentVisitsRequestItems список магазинов и продавцов, которых нужно оценить
	 */
	public DoScoreRecentVisitsRequest(final boolean success,
	                                  final List<DoScoreRecentVisitsRequestItem> scoreRecentVisitsRequestItems) {
		this.success = success;
		// The list is stored by reference, so later changes by the caller appear in the serialized
		// body.
		this.scoreRecentVisitsRequestItems = scoreRecentVisitsRequestItems;
	}

	/**
	 * The wire keys are Success and Data, not the field names.
	 */
	@SerializedName("Success")
	private final boolean success;

	@SerializedName("Data")
	private final List<DoScoreRecentVisitsRequestItem> scoreRecentVisitsRequestItems;
}
