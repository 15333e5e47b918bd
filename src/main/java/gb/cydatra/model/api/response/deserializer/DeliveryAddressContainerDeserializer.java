/*
 * Builds a GetDeliveryAddressesContainer from the single table "ПредыдущиеАдреса". The constructor
 * registers that name. When onDetectTableName receives the same name, the table object's "Data"
 * array is deserialized into PrevAddress items and stored through setData on the container created
 * by getInstance.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetDeliveryAddressesContainer;
import gb.cydatra.model.database.dbo.PrevAddress;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressContainerDeserializer extends TableNameDeserializer<GetDeliveryAddressesContainer>
{
    public DeliveryAddressContainerDeserializer()
    {
        // The same literal is repeated in onDetectTableName, so renaming the table means changing
        // both places.
        this.addTableName("ПредыдущиеАдреса");
    }

    private void createDeliveryList(JsonObject jsonObject, GetDeliveryAddressesContainer dataContainer,
        JsonDeserializationContext context)
    {
        // The TypeToken keeps the PrevAddress element type, which Gson needs to build typed items
        // from the array.
        Type deliveryListType = new TypeToken<ArrayList<PrevAddress>>(){}.getType();
        List<PrevAddress> deliveryList = context.deserialize(jsonObject.get("Data"), deliveryListType);

        dataContainer.setData(deliveryList);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        GetDeliveryAddressesContainer dataContainer, JsonDeserializationContext context)
    {
        // Only this exact name triggers parsing; any other table name passed in leaves the
        // container unchanged.
        if(tableName.equals("ПредыдущиеАдреса"))
        {
            this.createDeliveryList(jsonObject, dataContainer, context);
        }
    }

    @Override
    public GetDeliveryAddressesContainer getInstance()
    {
        // The container starts with an empty PrevAddress list before any table is applied.
        return new GetDeliveryAddressesContainer(new ArrayList<PrevAddress>());
    }
}
