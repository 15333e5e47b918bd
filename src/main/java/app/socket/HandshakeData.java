/*
 * Parses a JSON handshake, given as text or as a parsed JSONObject, into public fields holding a
 * session id, upgrade names, and ping interval and timeout. The string constructor delegates to
 * the JSONObject one, and a missing or mistyped key throws JSONException.
 */
package app.socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandshakeData {

    public String sid;
    public String[] upgrades;
    public long pingInterval;
    public long pingTimeout;

    HandshakeData(String data) throws JSONException {
        this(new JSONObject(data));
    }

    HandshakeData(JSONObject jsonObject) throws JSONException {
        JSONArray _upgrades = jsonObject.getJSONArray("upgrades");
        String[] upgrades = new String[_upgrades.length()];
        for (int i = 0; i < _upgrades.length(); i++) {
            upgrades[i] = _upgrades.getString(i);
        }
        this.sid = jsonObject.getString("sid");
        this.upgrades = upgrades;
        this.pingInterval = jsonObject.getLong("pingInterval");
        this.pingTimeout = jsonObject.getLong("pingTimeout");
    }
}
