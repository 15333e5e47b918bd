/*
 * Parcel-capable version of the visit value. writeToParcel writes reference as a bare string. For
 * each of orgUnit, fullName and description it writes an int marker, 0 when a string follows and 1
 * otherwise, and then the string. CREATOR reads in exactly that order and passes the results to
 * the superclass constructor, which throws on null.
 */
package gb.cydatra.model.dto;

import android.os.Parcel;

final class AutoValue_ToScoreRecentVisitParcelable extends $AutoValue_ToScoreRecentVisitParcelable {

  public static final Creator<AutoValue_ToScoreRecentVisitParcelable> CREATOR = new Creator<AutoValue_ToScoreRecentVisitParcelable>() {
    @Override
    public AutoValue_ToScoreRecentVisitParcelable createFromParcel(Parcel in) {
      // Arguments are evaluated left to right, so each readInt consumes the marker directly in
      // front of the string it guards.
      return new AutoValue_ToScoreRecentVisitParcelable(
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public AutoValue_ToScoreRecentVisitParcelable[] newArray(int size) {
      return new AutoValue_ToScoreRecentVisitParcelable[size];
    }
  };

  AutoValue_ToScoreRecentVisitParcelable(
      String reference,
      String orgUnit,
      String fullName,
      String description) {
    super(reference, orgUnit, fullName, description);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(reference());
    // The marker comes before the value so the reader knows whether a string was written. Leaving
    // it out would shift every later read.
    if (orgUnit() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(orgUnit());
    }
    if (fullName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fullName());
    }
    if (description() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(description());
    }
  }
}
