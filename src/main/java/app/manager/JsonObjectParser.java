package app.manager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interface Json object parser.
 */
public interface JsonObjectParser
{
    /**
     * Parse object.
     *
     * @param json the json
     * @return the object
     * @throws JSONException the json exception
     */
    Object parse(JSONObject json) throws JSONException;
}
