/*
 * Builds a ReportListDataContainer from the table "Отчеты". The constructor registers the name.
 * onDetectTableName switches on the incoming name and, for that one case, deserializes the table
 * object's "Data" array into Report items and stores them with setReportList. getInstance supplies
 * the container.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.ReportListDataContainer;
import gb.cydatra.model.database.dbo.Report;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReportListDataContainerDeserializer extends TableNameDeserializer<ReportListDataContainer>
{
    public ReportListDataContainerDeserializer()
    {
        // This string is repeated as the case label below; both must match exactly.
        this.addTableName("Отчеты");
    }

    private void createReportList(JsonObject jsonObject, ReportListDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type reportListType = new TypeToken<ArrayList<Report>>(){}.getType();
        // Gson builds Report objects from the array because the TypeToken keeps ArrayList<Report>
        // as the target type.
        List<Report> reportList = context.deserialize(jsonObject.get("Data"), reportListType);

        dataContainer.setReportList(reportList);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        ReportListDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Single case with no default: any other table name passes through with no effect.
        switch (tableName)
        {
            case "Отчеты":
                this.createReportList(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public ReportListDataContainer getInstance()
    {
        // The no-argument constructor decides the report list's starting state.
        return new ReportListDataContainer();
    }
}
