/*
 * Builds a CouponsDataContainer from a response that can hold up to three tables. The constructor
 * registers all three table names. Each name passed to onDetectTableName is routed by the switch
 * to one helper. That helper deserializes the table object's "Data" array into a typed list and
 * hands it to its own setter on the container from getInstance. Because each table goes to a
 * different setter, the tables can arrive in any order.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.CouponsDataContainer;
import gb.cydatra.model.database.dbo.Coupon;
import gb.cydatra.model.database.dbo.CouponGoods;
import gb.cydatra.model.database.dbo.CouponTitle;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CouponsContainerDeserializer extends TableNameDeserializer<CouponsDataContainer>
{
    public CouponsContainerDeserializer()
    {
        // Every name registered here also needs a case label below, spelled identically, or its
        // table is registered but never read.
        this.addTableName("Купоны", "ТоварыДляИгр","ЗаголовкиКупона");
    }

    private void createCouponsList(JsonObject jsonObject, CouponsDataContainer dataContainer, JsonDeserializationContext context) 
    {
        Type couponsListType = new TypeToken<ArrayList<Coupon>>(){}.getType();
        // Gson reads the "Data" array as ArrayList<Coupon> because the TypeToken above keeps the
        // element type.
        List<Coupon> couponList  = context.deserialize(jsonObject.get("Data"), couponsListType);

        dataContainer.setCoupons(couponList);
    }

    private void createCouponsTitleList(JsonObject jsonObject, CouponsDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type couponsTitleList = new TypeToken<ArrayList<CouponTitle>>(){}.getType();
        List<CouponTitle> couponTitles = context.deserialize(jsonObject.get("Data"), couponsTitleList);

        dataContainer.setCouponsTitle(couponTitles);
    }


    private void createCouponsGoodsList(JsonObject jsonObject, CouponsDataContainer dataContainer,
        JsonDeserializationContext context)
    {
        Type couponsGoodsListType = new TypeToken<ArrayList<CouponGoods>>(){}.getType();

        // The "ТоварыДляИгр" table is read as CouponGoods elements and ends up in the container's
        // goods list.
        List<CouponGoods> couponGood = context.deserialize(jsonObject.get("Data"), couponsGoodsListType);

        dataContainer.setCouponsGoods(couponGood);
    }
    

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject, CouponsDataContainer dataContainer, JsonDeserializationContext context)
    {
        // A String switch compares with equals, so matching is exact and case-sensitive. A name
        // with no case falls through without effect because there is no default branch.
        switch (tableName)
        {
            case "Купоны":
                this.createCouponsList(jsonObject, dataContainer, context);
                break;
            case"ЗаголовкиКупона":
                this.createCouponsTitleList(jsonObject, dataContainer, context);
                break;
            case"ТоварыДляИгр":
                this.createCouponsGoodsList(jsonObject, dataContainer, context);
                break;
        }
    }

    @Override
    public CouponsDataContainer getInstance()
    {
        // The constructor receives three fresh empty lists in the order coupons, goods, titles.
        // These are the starting contents before any table is applied.
        return new CouponsDataContainer(new ArrayList<Coupon>(),new ArrayList<CouponGoods>(),
                                        new ArrayList<CouponTitle>());
    }
}
