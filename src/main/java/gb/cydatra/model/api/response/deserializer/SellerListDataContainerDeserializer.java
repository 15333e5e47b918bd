/*
 * Builds a SellerListDataContainer from two tables: "ТП", read as SellerRepresentative items, and
 * "Маршруты", read as Route items. The constructor registers both names. onDetectTableName routes
 * each incoming name to its helper, which deserializes the table object's "Data" array and passes
 * the list to setSellerList or setRouteList. Since each table has its own setter, the two can
 * arrive in either order.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.SellerListDataContainer;
import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SellerListDataContainerDeserializer extends TableNameDeserializer<SellerListDataContainer>
{
    public SellerListDataContainerDeserializer()
    {
        // Both names must also appear as case labels below, spelled identically, or the matching
        // table is never read.
        this.addTableName("ТП", "Маршруты");
    }
    

    private void createSellerList(JsonObject jsonObject, SellerListDataContainer dataContainer, 
        JsonDeserializationContext context)
    {
        // The TypeToken's ArrayList<SellerRepresentative> gives Gson the element class; without it
        // the items would not be built as SellerRepresentative.
        Type type = new TypeToken<ArrayList<SellerRepresentative>>(){}.getType();
        List<SellerRepresentative> sellerList = context.deserialize(jsonObject.get("Data"), type);

        dataContainer.setSellerList(sellerList);
    }

    private void createRouteList(JsonObject jsonObject, SellerListDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type type = new TypeToken<ArrayList<Route>>(){}.getType();
        // Same approach for the route table, building Route objects from the "Data" array.
        List<Route> routeList = context.deserialize(jsonObject.get("Data"), type);

        dataContainer.setRouteList(routeList);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        SellerListDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Exact, case-sensitive String matching with no default, so a registered name without a
        // case would be ignored.
        switch (tableName)
        {
            case "ТП":
                this.createSellerList(jsonObject, dataContainer, context);
                break;

            case "Маршруты":
                this.createRouteList(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public SellerListDataContainer getInstance()
    {
        // The no-argument constructor determines what the seller and route lists hold before any
        // table is applied.
        return new SellerListDataContainer();
    }
}
