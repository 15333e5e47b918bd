/*
 * Response carrying the recent visits to be scored, read from the JSON key "List", together with
 * the inherited status fields.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.pojo.ToScoreRecentVisit;

import java.util.List;

/**
 * Ответ на запрос API ВзятьПоставитьОценкиНедавнимПосещениям
 */
public class GetScoreRecentVisitsResponse extends BaseResponse
{
	@SerializedName("List")
	private final List<ToScoreRecentVisit> toScoreRecentVisits;

	/**
	 * Used when the object is built in code; when Gson parses it, the list comes from the "List"
	 * key instead.
	 */
	public GetScoreRecentVisitsResponse(final List<ToScoreRecentVisit> toScoreRecentVisits)
	{
		this.toScoreRecentVisits = toScoreRecentVisits;
	}

	/**
	 * May be null if the key was absent.
	 */
	public List<ToScoreRecentVisit> getToScoreRecentVisits()
	{
		return toScoreRecentVisits;
	}
}
