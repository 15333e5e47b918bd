/*
 * Builds a WialonCarGps from a JSON object, reading either a top-level error code or the position
 * under item.pos. The error code ends up 0 only when a position is read.
 */
package gb.cydatra.utils.jsonDeserialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import gb.cydatra.model.pojo.WialonCarGps;

import java.lang.reflect.Type;

public class WialonCarGpsDeserializer implements JsonDeserializer {
    @Override
    public WialonCarGps deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        WialonCarGps wialon = new WialonCarGps();
        // По умолчанию ошибка не нулевая (не успешная)
        wialon.setErrorCode(1);
        // A top-level error field wins: its integer becomes the error code and no position is
        // read.
        if (json.getAsJsonObject().has("error")) {
            wialon.setErrorCode(json.getAsJsonObject().get("error").getAsInt());
        } else {
            JsonElement item = json.getAsJsonObject().get("item");
            // If item or pos is missing, the default error code 1 stays and no coordinates are
            // set.
            if (item != null) {
                JsonElement pos = item.getAsJsonObject().get("pos");
                if (pos != null) {
                    wialon.setErrorCode(0);
                    // pos must hold y, x, t, c and s, because JsonObject.get returns null for a
                    // missing member; y becomes latitude and x longitude.
                    wialon.setLatitude(pos.getAsJsonObject().get("y").getAsFloat());
                    wialon.setLongitude(pos.getAsJsonObject().get("x").getAsFloat());
                    wialon.setEventTime(pos.getAsJsonObject().get("t").getAsLong());
                    wialon.setCourse(pos.getAsJsonObject().get("c").getAsInt());
                    wialon.setSpeed(pos.getAsJsonObject().get("s").getAsInt());
                }
            }
        }

        return wialon;
    }
}
