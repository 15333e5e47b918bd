/*
 * Builds a CoordinatesDataContainer from a tabular server response by pulling one named table out
 * of it. The constructor registers TABLE_NAME with the TableNameDeserializer base. For each table
 * name handed to onDetectTableName, a match deserializes that table object's "Data" array into a
 * list of ShopCoordinateResponse and passes it to the container that getInstance produced.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.ShopCoordinateResponse;
import gb.cydatra.model.api.response.dataContainer.CoordinatesDataContainer;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CoordinatesDataContainerDeserializer extends TableNameDeserializer<CoordinatesDataContainer> 
{
    public CoordinatesDataContainerDeserializer()
    {
        // TABLE_NAME is declared below, but as a static compile-time constant it already holds its
        // value when this constructor runs.
        this.addTableName(TABLE_NAME);
    }

    private final static String TABLE_NAME = "Координаты";

    private void createList(JsonObject jsonObject, CoordinatesDataContainer dataContainer, JsonDeserializationContext context) 
    {
        // The anonymous TypeToken subclass keeps the ArrayList<ShopCoordinateResponse> type
        // argument at run time, so Gson builds ShopCoordinateResponse elements instead of generic
        // maps.
        Type listType = new TypeToken<ArrayList<ShopCoordinateResponse>>(){}.getType();
        List<ShopCoordinateResponse> list = context.deserialize(jsonObject.get("Data"), listType);

        dataContainer.setCoordinates(list);
    }
    

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject, CoordinatesDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Exact, case-sensitive match against the same constant registered in the constructor; any
        // other table name is ignored here.
        if (tableName.equals(TABLE_NAME))
        {
            this.createList(jsonObject, dataContainer, context);
        }
    }

    @Override
    public CoordinatesDataContainer getInstance()
    {
        // The container starts with an empty list, which stays in place when the response carries
        // no matching table.
        return new CoordinatesDataContainer(new ArrayList<ShopCoordinateResponse>());
    }
}
