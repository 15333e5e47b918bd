/*
 * Parcel-capable personal message. writeToParcel lays out the fields in a fixed sequence, and
 * CREATOR reads them back in that sequence to rebuild an equal instance through the null-checking
 * superclass constructor. Each of date and title is preceded by an int marker, where 0 means a
 * string follows. reference and contentUrl are written bare, and isUnread is written as an int.
 * Any change to the order on one side must be mirrored on the other.
 */
package gb.cydatra.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PersonalMessageParcelable extends $AutoValue_PersonalMessageParcelable {

                public static final Parcelable.Creator<AutoValue_PersonalMessageParcelable> CREATOR
                    = new Parcelable.Creator<AutoValue_PersonalMessageParcelable>() {
                    @Override
                    public AutoValue_PersonalMessageParcelable createFromParcel(Parcel in) {
                        // Java evaluates these arguments left to right, which lines the reads up
                        // with the write order: reference, contentUrl, marker then date, the
                        // isUnread int, marker then title. A marker of 0 reads the string. Any
                        // other value gives null, which the superclass constructor then rejects.
                        return new AutoValue_PersonalMessageParcelable(
                        in.readString(), 
                        in.readString(), 
                        in.readInt() == 0 ? in.readString() : null, 
in.readInt() == 1, 
                        in.readInt() == 0 ? in.readString() : null );
                    }

                    @Override
                    public AutoValue_PersonalMessageParcelable[] newArray(int size) {
                        return new AutoValue_PersonalMessageParcelable[size];
                    }
                };

                AutoValue_PersonalMessageParcelable(
                        String reference,
                        String contentUrl,
                        String date,
                        boolean isUnread,
                        String title) {
                    super(reference, contentUrl, date, isUnread, title);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(reference()); 
                    dest.writeString(contentUrl()); 
                    // Writes 0 and then the string when a date is present, because the reader
                    // checks for 0 before reading it.
                    if (date() == null) {
                        dest.writeInt(1);
                    } else {
                        dest.writeInt(0);
                        dest.writeString(date());
                    }
dest.writeInt(isUnread() ? 1 : 0);
                    if (title() == null) {
                        dest.writeInt(1);
                    } else {
                        dest.writeInt(0);
                        dest.writeString(title());
                    }
                }
            }
