/*
 * Converts Joda DateTime values to and from ISO-8601 text for Gson, in both directions.
 */
package gb.smartchat.library.data.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat
import java.lang.reflect.Type

/**
 * Reads and writes DateTime as an ISO-8601 string, the form the chat server uses for every time.
 */
class GsonDateAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * ISODateTimeFormat.dateTime prints the full form with milliseconds and the zone offset; a
     * null DateTime becomes JSON null.
     */
    override fun serialize(src: DateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        if (src == null) JsonNull.INSTANCE else JsonPrimitive(ISODateTimeFormat.dateTime().print(src))

    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): DateTime? {
        // A missing value, JSON null or an empty string all read as a null date.
        if (json == null || json.isJsonNull) return null
        val text = json.asString
        if (text.isEmpty()) return null
        return try {
            // withOffsetParsed keeps the offset written in the text rather than converting to the
            // device's default zone.
            ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text)
        } catch (e: IllegalArgumentException) {
            // Wrapped so Gson reports a bad date as a JSON parse error, with the original cause
            // attached.
            throw JsonParseException("Not a date: $text", e)
        }
    }
}
