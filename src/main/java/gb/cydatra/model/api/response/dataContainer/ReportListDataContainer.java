/*
 * Container for the report-list payload: one list of reports, null if absent.
 */
package gb.cydatra.model.api.response.dataContainer;

import gb.cydatra.model.database.dbo.Report;

import java.util.List;

/**
 * Контейнер метода GetReportList
 */
public class ReportListDataContainer
{
	private List<Report> reportList;

	public List<Report> getReportList()
	{
		return reportList;
	}

	/**
	 * Returns this so the call can be chained.
	 */
	public ReportListDataContainer setReportList(List<Report> reportList)
	{
		this.reportList = reportList;
		return this;
	}
}
