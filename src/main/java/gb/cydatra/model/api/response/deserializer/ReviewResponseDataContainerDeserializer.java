/*
 * Builds a SendReviewResponseDataContainer from up to three tables: "ТП" as SellerRepresentative,
 * "Маршруты" as Route and "Доставки" as Delivery. The constructor registers the three names. For
 * each name, onDetectTableName picks a helper that deserializes the table object's "Data" array
 * into the typed list and passes it to its own setter on the container from getInstance. Because
 * each table has a separate setter, the order in which tables arrive does not matter.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.SendReviewResponseDataContainer;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.model.database.dbo.Route;
import gb.cydatra.model.database.dbo.SellerRepresentative;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReviewResponseDataContainerDeserializer extends TableNameDeserializer<SendReviewResponseDataContainer>
{
    public ReviewResponseDataContainerDeserializer()
    {
        // Names are registered one per call. Each must reappear verbatim as a case label in
        // onDetectTableName to be read.
        this.addTableName("Маршруты");
        this.addTableName("ТП");
        // The same table name is also handled by DeliveryDataContainerDeserializer, but each
        // deserializer fills its own container type.
        this.addTableName("Доставки");
    }
    

    private void createSellerRepresentativeList(JsonObject jsonObject, SendReviewResponseDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type sellerListType = new TypeToken<ArrayList<SellerRepresentative>>(){}.getType();
        // The TypeToken keeps SellerRepresentative as the element type so Gson builds typed
        // objects from "Data".
        List<SellerRepresentative> sellerList = context.deserialize(jsonObject.get("Data"), sellerListType);

        dataContainer.setSellerRepresentativeList(sellerList);
    }

    private void createRouteList(JsonObject jsonObject, SendReviewResponseDataContainer dataContainer, 
        JsonDeserializationContext context)
    {
        Type routeListType = new TypeToken<ArrayList<Route>>(){}.getType(); 
        // Same pattern for the route table, producing Route objects.
        List<Route> routeList = context.deserialize(jsonObject.get("Data"), routeListType);

        dataContainer.setRouteList(routeList);
    }

    
    private void createDeliveryList(JsonObject jsonObject, SendReviewResponseDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type deliveryListType = new TypeToken<ArrayList<Delivery>>(){}.getType();
        // Same pattern for the delivery table, producing Delivery objects.
        List<Delivery> deliveryList = context.deserialize(jsonObject.get("Data"), deliveryListType);

        dataContainer.setDeliveryList(deliveryList);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        SendReviewResponseDataContainer dataContainer, JsonDeserializationContext context)
    {
        // String switch with exact, case-sensitive matching and no default, so unknown table names
        // are skipped.
        switch (tableName)
        {
            case "ТП":
                this.createSellerRepresentativeList(jsonObject, dataContainer, context);
                break;

            case "Маршруты":
                this.createRouteList(jsonObject, dataContainer, context);
                break;

            case "Доставки":
                this.createDeliveryList(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public SendReviewResponseDataContainer getInstance()
    {
        // The no-argument constructor sets the starting state of all three lists.
        return new SendReviewResponseDataContainer();
    }
}
