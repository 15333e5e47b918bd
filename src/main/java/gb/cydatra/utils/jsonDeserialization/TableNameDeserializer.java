package gb.cydatra.utils.jsonDeserialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Основа для десериализаторов, которые разбирают JSON-массив таблиц по полю "TableName".
 */
public abstract class TableNameDeserializer<T> implements JsonDeserializer<T> {
    /**
     * Названия таблиц JSON-ответа, для которых вызывается {@link #onDetectTableName}
     */
    private final List<String> tableNameList = new ArrayList<>();

    /**
     * @param tableName - названия таблиц, которые нужно обработать
     */
    protected void addTableName(String... tableName) {
        // A null or empty argument adds nothing; repeated names are kept, and the contains check
        // ignores the repeats.
        if (tableName != null && tableName.length > 0) {
            Collections.addAll(tableNameList, tableName);
        }
    }

    /**
     * @return новый экземпляр объекта, который заполняется при разборе
     */
    public abstract T getInstance();

    /**
     * Вызывается для каждой таблицы, название которой было добавлено через {@link TableNameDeserializer#addTableName(String...)}.
     *
     * @param key    - Имя найденной таблицы
     * @param value  - содержимое этой таблицы
     * @param tmp    - экземпляр, который можно модифицировать
     * @param params - контекст десериализации GSON
     */
    protected abstract void onDetectTableName(String key, JsonObject value, T tmp, JsonDeserializationContext params);

    // /////////////////////////////
    // JsonDeserializer
    // /////////////////////////////

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The JSON must be an array; Gson throws IllegalStateException for any other element.
        final JsonArray jsonArray = json.getAsJsonArray();
        // An empty array yields null, not an empty instance, so callers must handle null.
        if (jsonArray.size() == 0) {
            return null;
        } else {
            // One instance is shared by all matching tables, so later tables can add to or
            // overwrite what earlier ones set.
            T tmp = getInstance();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonObject item = jsonArray.get(i).getAsJsonObject();
                // Each element must be an object with a string "TableName"; a missing field throws
                // here.
                String key = item.get("TableName").getAsString();

                // Tables not registered are skipped, and a table that occurs twice is passed to
                // the callback twice.
                if (tableNameList.contains(key)) {
                    onDetectTableName(key, item, tmp, context);
                }
            }
            return tmp;
        }
    }
}
