/*
 * Builds a GetFavoritesListDataContainer from the table "Избранное". The constructor registers the
 * name. onDetectTableName checks for it and, on a match, deserializes the "Data" array into the
 * container's nested Favorites type and hands the list to setFavoritesList. getInstance supplies
 * the container.
 */
package gb.cydatra.model.api.response.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import gb.cydatra.model.api.response.dataContainer.GetFavoritesListDataContainer;
import gb.cydatra.utils.jsonDeserialization.TableNameDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoritesDataContainerDeserializer extends TableNameDeserializer<GetFavoritesListDataContainer>
{
    public FavoritesDataContainerDeserializer()
    {
        // The same string is compared again in onDetectTableName; both occurrences must stay
        // identical.
        this.addTableName("Избранное");
    }

    private void createFavoritesList(JsonObject jsonObject, GetFavoritesListDataContainer dataContainer, 
        JsonDeserializationContext context)
    {
        // The element type is the nested class GetFavoritesListDataContainer.Favorites, so the
        // JSON fields are mapped onto that class.
        Type type = new TypeToken<ArrayList<GetFavoritesListDataContainer.Favorites>>(){}.getType();
        List<GetFavoritesListDataContainer.Favorites> list = context.deserialize(jsonObject.get("Data"), type);

        dataContainer.setFavoritesList(list);
    }

    @Override
    protected void onDetectTableName(String tableName, JsonObject jsonObject,
        GetFavoritesListDataContainer dataContainer, JsonDeserializationContext context)
    {
        // Other table names are passed over without touching the container.
        if(tableName.equals("Избранное"))
        {
            this.createFavoritesList(jsonObject, dataContainer, context);
        }
    }

    @Override
    public GetFavoritesListDataContainer getInstance()
    {
        // A fresh container is created with its no-argument constructor, which decides the
        // starting state of the favorites list.
        return new GetFavoritesListDataContainer();
    }
}
