/*
 * Builds a GetDeliveryDataContainer from the table "Доставки". The constructor registers that
 * name. onDetectTableName reacts only to it, deserializing the table object's "Data" array into
 * Delivery items that go to the container through setDeliveryList. getInstance supplies that
 * container.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetDeliveryDataContainer;
import gb.cydatra.model.database.dbo.Delivery;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeliveryDataContainerDeserializer extends TableNameDeserializer<GetDeliveryDataContainer>
{
    public DeliveryDataContainerDeserializer()
    {
        // This literal must match the one compared in onDetectTableName character for character.
        this.addTableName("Доставки");
    }

    private void createDeliveryList(JsonObject jsonObject, GetDeliveryDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type deliveryListType = new TypeToken<ArrayList<Delivery>>(){}.getType();
        // The TypeToken's ArrayList<Delivery> tells Gson which class to build for each array
        // element.
        List<Delivery> deliveryList = context.deserialize(jsonObject.get("Data"), deliveryListType);

        dataContainer.setDeliveryList(deliveryList);
    }
    

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        GetDeliveryDataContainer dataContainer, JsonDeserializationContext context)
    {
        if(tableName.equals("Доставки"))
        {
            this.createDeliveryList(jsonObject, dataContainer, context);
        }
    }

    @Override
    public GetDeliveryDataContainer getInstance()
    {
        // Uses the no-argument constructor, so what the delivery list holds before a matching
        // table arrives is decided by GetDeliveryDataContainer itself.
        return new GetDeliveryDataContainer();
    }
}
