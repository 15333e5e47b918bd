/*
 * Login reply from the Wialon service, parsed by Gson and exposed through getters: SDK version,
 * session id, time and user name.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

public class WialonAuthResponse {

    @SerializedName("wsdk_version")
    private String sdkVersion;

    /**
     * The session id comes from the JSON field eid, not a field named sid.
     */
    @SerializedName("eid")
    private String sid;

    @SerializedName("tm")
    private long time;

    @SerializedName("au")
    private String userName;

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSid() {
        return sid;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }
}
