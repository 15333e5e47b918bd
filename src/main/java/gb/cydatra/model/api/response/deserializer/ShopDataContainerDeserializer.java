/*
 * Turns a response made of named tables into a single GetShopListDataContainer, filling one typed
 * list per recognised table. The constructor registers five table names with the
 * TableNameDeserializer base class, and getInstance supplies the empty container to fill.
 * onDetectTableName receives each table name with its JSON object and sends it to the matching
 * create method. Each create method reads the table's "Data" member as an ArrayList of one entity
 * type and passes it to a setter.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetShopListDataContainer;
import gb.cydatra.model.database.dbo.Discounter;
import gb.cydatra.model.database.dbo.Partner;
import gb.cydatra.model.database.dbo.PartnerReference;
import gb.cydatra.model.database.dbo.Shop;
import gb.cydatra.model.database.dbo.ShopSettings;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.util.ArrayList;

public class ShopDataContainerDeserializer extends TableNameDeserializer<GetShopListDataContainer> {

    public ShopDataContainerDeserializer() {

        super();
        // These five strings match the case labels in onDetectTableName character for character,
        // so a new table normally needs a name here and a case there.
        addTableName(
                "Магазины",
                "Партнеры",
                "СсылкиПартнеров",
                "Настройки",
                "Дискаунтер");
    }

    private void createDiscounters(JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        // The anonymous TypeToken subclass keeps the Discounter element type at runtime; with
        // plain ArrayList.class, Gson would build generic maps instead of Discounter objects.
        item.setDiscounters(context.deserialize(t.get("Data"), new TypeToken<ArrayList<Discounter>>() {}.getType()));
    }

    private void createPartnerReferences(JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        item.setPartnerReferences(context.deserialize(t.get("Data"), new TypeToken<ArrayList<PartnerReference>>() {}.getType()));
    }

    private void createPartners(JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        item.setPartners(context.deserialize(t.get("Data"), new TypeToken<ArrayList<Partner>>() {}.getType()));
    }

    private void createShopList(JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        item.setShopList(context.deserialize(t.get("Data"),new TypeToken<ArrayList<Shop>>() {}.getType()));
    }

    private void createShopSettings(JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        item.setShopSettings(context.deserialize(t.get("Data"),new TypeToken<ArrayList<ShopSettings>>() {}.getType()));
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject t, GetShopListDataContainer item, JsonDeserializationContext context) {

        // With no default branch, any other table name leaves item untouched. A table that arrives
        // twice calls its setter twice. A null name would throw, because a switch on a String
        // dereferences it.
        switch (tableName) {
            case "Магазины":
                createShopList(t, item, context);
                break;
            case "Партнеры":
                createPartners(t, item, context);
                break;
            case "СсылкиПартнеров":
                createPartnerReferences(t, item, context);
                break;
            case "Настройки":
                createShopSettings(t, item, context);
                break;
            case "Дискаунтер":
                createDiscounters(t, item, context);
                break;
        }

    }

    @Override
    public GetShopListDataContainer getInstance() {

        // A new container is made for every deserialization, so any list whose table never arrives
        // stays as the no-argument constructor left it.
        return new GetShopListDataContainer();
    }
}
