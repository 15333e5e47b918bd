/*
 * Vehicle GPS fix, mapped by Gson to JSON fields named like its own: event id, latitude,
 * longitude, speed, course and event time. Values are set only by the constructor, and no setters
 * are declared. WialonCarGps.toCarGps builds one from Wialon data.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

public class CarGps {

    @SerializedName("eventId")
    private long eventId;

    @SerializedName("latitude")
    private float latitude;

    @SerializedName("longitude")
    private float longitude;

    @SerializedName("speed")
    private float speed;

    @SerializedName("course")
    private int course;

    @SerializedName("eventTime")
    private long eventTime;

    /**
     * Argument order is eventId, latitude, longitude, speed, course, eventTime;
     * WialonCarGps.toCarGps passes 1 as the id.
     */
    public CarGps(long eventId, float latitude, float longitude, float speed, int course, long eventTime) {
        this.eventId = eventId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.course = course;
        this.eventTime = eventTime;
    }

    public int getCourse() {
        return course;
    }

    public long getEventId() {
        return eventId;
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
}
