/*
 * Mutable scoring state for one visit: four identifying strings plus a score, feedback text and
 * two flags, all changeable through setters. It travels through a Parcel. writeToParcel writes the
 * fields in a fixed order, and the protected constructor, called by CREATOR, reads them back in
 * that same order. ToScoreRecentVisitParcelable.map builds instances from the immutable record.
 */
package gb.cydatra.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ToScoreRecentVisitState implements Parcelable {
    private String reference;
    private String orgUnit;
    private String fullName;
    private String description;
    /**
     * Starts at -1 and keeps that value until setScore is called. The value survives a Parcel
     * round trip unchanged.
     */
    private float score = -1;
    /**
     * Starts non-null, so getFeedback returns a non-null string unless setFeedback is given null.
     */
    private String feedback = "";
    private boolean tooBadFeedback;
    private boolean ratingBeenChanged;

    /**
     * Leaves score, feedback and both flags at their field defaults.
     */
    public ToScoreRecentVisitState(String reference, String orgUnit, String fullName, String description) {
        this.reference = reference;
        this.orgUnit = orgUnit;
        this.fullName = fullName;
        this.description = description;
    }

    public void setOrgUnit(String orgUnit) {
        this.orgUnit = orgUnit;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setRatingBeenChanged(boolean ratingBeenChanged) {
        this.ratingBeenChanged = ratingBeenChanged;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getOrgUnit() {
        return orgUnit;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDescription() {
        return description;
    }

    public float getScore() {
        return score;
    }

    public boolean isTooBadFeedback() {
        return tooBadFeedback;
    }

    public String getFeedback() {
        return feedback;
    }

    public boolean isRatingBeenChanged() {
        return ratingBeenChanged;
    }

    public void setTooBadFeedback(boolean tooBadFeedback) {
        this.tooBadFeedback = tooBadFeedback;
    }

    /**
     * The dialog that scores the visits gets them through its arguments, so the whole state,
     * score and feedback included, goes through a Parcel.
     */
    protected ToScoreRecentVisitState(Parcel in) {
        // The read order must match writeToParcel exactly: four strings, the score float,
        // feedback, then the two flag bytes. A mismatch would hand each field the bytes of its
        // neighbour.
        reference = in.readString();
        orgUnit = in.readString();
        fullName = in.readString();
        description = in.readString();
        score = in.readFloat();
        feedback = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each flag.
        tooBadFeedback = in.readByte() != 0;
        ratingBeenChanged = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeString(orgUnit);
        dest.writeString(fullName);
        dest.writeString(description);
        dest.writeFloat(score);
        dest.writeString(feedback);
        // Each boolean is written as a single byte, because the reader converts it back with a !=
        // 0 check.
        dest.writeByte((byte) (tooBadFeedback ? 1 : 0));
        dest.writeByte((byte) (ratingBeenChanged ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel rebuilds instances and arrays through this CREATOR, and createFromParcel delegates to
     * the protected constructor.
     */
    public static final Creator<ToScoreRecentVisitState> CREATOR = new Creator<ToScoreRecentVisitState>() {
        @Override
        public ToScoreRecentVisitState createFromParcel(Parcel in) {
            return new ToScoreRecentVisitState(in);
        }

        @Override
        public ToScoreRecentVisitState[] newArray(int size) {
            return new ToScoreRecentVisitState[size];
        }
    };
}
