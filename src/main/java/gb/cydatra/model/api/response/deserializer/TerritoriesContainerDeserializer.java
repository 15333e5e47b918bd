/*
 * Builds a GetTerritoriesDataContainer from a named-table response. The constructor registers two
 * table names, and onDetectTableName routes each one to a method that reads the table's "Data"
 * member as a typed ArrayList and stores it through the matching setter. getInstance supplies the
 * empty container that these calls fill.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetTerritoriesDataContainer;
import gb.cydatra.model.database.dbo.DeliveryCost;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.model.database.dbo.Territory;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.util.ArrayList;

public class TerritoriesContainerDeserializer extends TableNameDeserializer<GetTerritoriesDataContainer> {

    public TerritoriesContainerDeserializer() {

        super();
        // Only these two names are registered, and they match the two case labels in
        // onDetectTableName.
        addTableName("Территории", "ПредыдущиеАдреса");
    }

    private void createDeliveryCostsList(JsonObject t, GetTerritoriesDataContainer item, JsonDeserializationContext context) {

        item.setDeliveryCosts(context.deserialize(t.get("Data"), new TypeToken<ArrayList<DeliveryCost>>() {}.getType()));
    }

    private void createPrevAddressesList(JsonObject t, GetTerritoriesDataContainer item, JsonDeserializationContext context) {

        item.setPrevAddresses(context.deserialize(t.get("Data"), new TypeToken<ArrayList<PrevAddress>>() {}.getType()));
    }

    private void createTerritoriesList(JsonObject t, GetTerritoriesDataContainer item, JsonDeserializationContext context) {

        item.setTerritories(context.deserialize(t.get("Data"), new TypeToken<ArrayList<Territory>>() {}.getType()));
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject t, GetTerritoriesDataContainer item, JsonDeserializationContext context) {

        // Names outside the two cases fall through without changing item, so those lists keep
        // whatever the new container started with.
        switch (tableName) {
            case "Территории":
                createTerritoriesList(t, item, context);
                break;
            case "ПредыдущиеАдреса":
                createPrevAddressesList(t, item, context);
                break;
        }
    }

    @Override
    public GetTerritoriesDataContainer getInstance() {

        // A fresh container is returned for every deserialization, so results from earlier
        // responses never carry over.
        return new GetTerritoriesDataContainer();
    }
}
