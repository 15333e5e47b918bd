/*
 * Delivery time options parsed from JSON: a list of available entries, each itself a list of
 * strings, plus one default entry.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TimesOfDelivery {

    @SerializedName("ДоступноеВремя")
    private List<List<String>> availableTimes;

    @SerializedName("ПоУмолчанию")
    private List<String> defaultTime;

    /**
     * Unlike getDefaultTime, no null guard here, so this returns null when the JSON lacks the
     * field.
     */
    public List<List<String>> getAvailableTimes() {
        return availableTimes;
    }

    // cant be null
    public List<String> getDefaultTime() {
        // A missing default returns a new empty list on every call, so adding to it does not
        // change this object.
        return defaultTime == null ? new ArrayList<>(0) : defaultTime;
    }

    public void setAvailableTimes(List<List<String>> availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void setDefaultTime(List<String> defaultTime) {
        this.defaultTime = defaultTime;
    }
}
