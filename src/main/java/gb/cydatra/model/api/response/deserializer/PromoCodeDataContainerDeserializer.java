/*
 * Builds a PromoCodeDataContainer from the table named by TABLE_NAME. The constructor registers
 * that constant. onDetectTableName compares each incoming name with it and, on a match,
 * deserializes the "Data" array into UserPromoCode items for setPromoCodes. getInstance provides a
 * container that starts with an empty list.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.UserPromoCode;
import gb.cydatra.model.api.response.dataContainer.PromoCodeDataContainer;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PromoCodeDataContainerDeserializer extends TableNameDeserializer<PromoCodeDataContainer>
{
    public PromoCodeDataContainerDeserializer()
    {
        // TABLE_NAME is a static compile-time constant, so it already holds its value here even
        // though it is declared further down.
        this.addTableName(TABLE_NAME);
    }

    private final static String TABLE_NAME = "Промокоды";

    private void createList(JsonObject jsonObject, PromoCodeDataContainer dataContainer, JsonDeserializationContext context) 
    {
        // The TypeToken keeps the UserPromoCode element type for Gson at run time.
        Type couponsListType = new TypeToken<ArrayList<UserPromoCode>>(){}.getType();
        List<UserPromoCode> list = context.deserialize(jsonObject.get("Data"), couponsListType);

        dataContainer.setPromoCodes(list);
    }
    

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject, PromoCodeDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Comparing against the same constant used for registration keeps the two names from
        // drifting apart.
        if (tableName.equals(TABLE_NAME))
        {
            this.createList(jsonObject, dataContainer, context);
        }
    }

    @Override
    public PromoCodeDataContainer getInstance()
    {
        // The container starts with an empty UserPromoCode list, which stays in place if the table
        // is absent.
        return new PromoCodeDataContainer(new ArrayList<UserPromoCode>());
    }
}
