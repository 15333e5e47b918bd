/*
 * GPS position read from Wialon's short JSON keys and turned into the app's CarGps by toCarGps.
 * Besides the Gson mapping, each value has a setter, so an instance can also be filled by hand.
 * errorCode has no SerializedName annotation and can be set through setErrorCode.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

public class WialonCarGps {

    private int errorCode;

    /**
     * JSON y is latitude and x is longitude; swapping these two annotations would transpose the
     * coordinates.
     */
    @SerializedName("y")
    private float latitude;

    @SerializedName("x")
    private float longitude;

    @SerializedName("s")
    private float speed;

    @SerializedName("c")
    private int course;

    @SerializedName("t")
    private long eventTime;

    public int getCourse() {
        return course;
    }

    public int getErrorCode() {
        return errorCode;
    }

    // фиксированное значение, поля в json нет
    public long getEventId() {
        return 1;
    }

    public long getEventTime() {
        return eventTime;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public CarGps toCarGps() {
        // Uses the same constant id 1 as getEventId; errorCode is not copied into the result.
        return new CarGps(1, latitude, longitude, speed, course, eventTime);
    }
}
