/*
 * Response for the report list: the base status fields plus a container of reports read from the
 * "Data" key.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

import gb.cydatra.model.api.response.dataContainer.ReportListDataContainer;

/**
 * Класс для ответа со списком отчётов
 * Этот класс использует GSON
 */
public class GetReportListResponse extends BaseResponse
{
	@SerializedName("Data")
	private ReportListDataContainer dataContainer;

	/**
	 * Returns null when the server sent no "Data" key.
	 */
	public ReportListDataContainer getDataContainer()
	{
		return dataContainer;
	}

	/**
	 * Returns this so a caller can set the container and keep chaining in one expression.
	 */
	public GetReportListResponse setDataContainer(ReportListDataContainer dataContainer)
	{
		this.dataContainer = dataContainer;
		return this;
	}
}
