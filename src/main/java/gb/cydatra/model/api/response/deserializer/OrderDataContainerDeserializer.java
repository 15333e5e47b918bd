/*
 * Builds a GetOrderListDataContainer from two tables: order product lines ("ТоварыЗаказов") and
 * orders ("Заказы"). The constructor registers both names. onDetectTableName switches on each name
 * it receives, deserializes that table object's "Data" array into OrderProduct or Order items, and
 * passes the list to the matching setter. Because each table goes to a different setter, the two
 * tables can arrive in either order.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetOrderListDataContainer;
import gb.cydatra.model.database.dbo.Order;
import gb.cydatra.model.database.dbo.OrderProduct;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderDataContainerDeserializer extends TableNameDeserializer<GetOrderListDataContainer>
{
    public OrderDataContainerDeserializer()
    {
        // Registration order does not have to match the case order below, but each name here needs
        // a case there.
        this.addTableName("ТоварыЗаказов", "Заказы");
    }

    private void createOrderProductList(JsonObject jsonObject, GetOrderListDataContainer dataContainer, 
        JsonDeserializationContext context)
    {
        Type type = new TypeToken<ArrayList<OrderProduct>>(){}.getType();
        // The TypeToken keeps ArrayList<OrderProduct> at run time so Gson produces OrderProduct
        // objects.
        List<OrderProduct> orderProducts = context.deserialize(jsonObject.get("Data"), type);

        dataContainer.setOrderProductList(orderProducts);
    }

    private void createOrders(JsonObject jsonObject, GetOrderListDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type orderListType = new TypeToken<ArrayList<Order>>(){}.getType();
        // Same pattern for the "Заказы" table, producing Order objects.
        List<Order> orderList = context.deserialize(jsonObject.get("Data"), orderListType);

        dataContainer.setOrderList(orderList);
    }
    

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
                                     GetOrderListDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Exact, case-sensitive String matching; a name with no case is ignored because there is
        // no default branch.
        switch (tableName)
        {
            case "ТоварыЗаказов":
                this.createOrderProductList(jsonObject, dataContainer, context);
                break;

            case "Заказы":
                this.createOrders(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public GetOrderListDataContainer getInstance()
    {
        // The container comes from the no-argument constructor, so its initial lists are whatever
        // GetOrderListDataContainer sets up.
        return new GetOrderListDataContainer();
    }
}
