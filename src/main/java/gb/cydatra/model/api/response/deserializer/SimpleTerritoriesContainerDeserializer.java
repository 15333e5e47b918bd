/*
 * Fills a TerritoryDataContainer from the single table registered in the constructor. When
 * onDetectTableName is given that table's name, it reads the "Data" member as a list of
 * SimpleTerritory and stores it in the container.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.SimpleTerritory;
import gb.cydatra.model.api.response.dataContainer.TerritoryDataContainer;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.util.ArrayList;

public class SimpleTerritoriesContainerDeserializer extends TableNameDeserializer<TerritoryDataContainer> {

    private static final String TABLE_NAME = "ТерриторииФизическихЛиц";

    public SimpleTerritoriesContainerDeserializer() {

        super();
        addTableName(TABLE_NAME);
    }

    private void createList(JsonObject t, TerritoryDataContainer item, JsonDeserializationContext context) {

        item.setTerritories(context.deserialize(t.get("Data"), new TypeToken<ArrayList<SimpleTerritory>>() {}.getType()));
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject t, TerritoryDataContainer item, JsonDeserializationContext context) {

        // Calling equals on tableName means a null name throws, and any other name is ignored.
        if (tableName.equals(TABLE_NAME)) {

            createList(t, item, context);
        }
    }

    @Override
    public TerritoryDataContainer getInstance() {

        // The container starts with an empty list, so if the table never arrives, callers get an
        // empty list instead of null.
        return new TerritoryDataContainer(new ArrayList<>());
    }
}
