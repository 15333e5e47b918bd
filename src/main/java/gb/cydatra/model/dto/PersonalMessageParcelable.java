/*
 * Personal message value passed between the PersonalMessage database object and Parcel-based
 * transfers. toParcelable copies the five fields out of a PersonalMessage, and toPersonalMessage
 * builds a new PersonalMessage from them.
 */
package gb.cydatra.model.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import gb.cydatra.model.database.dbo.PersonalMessage;

@AutoValue
public abstract class PersonalMessageParcelable implements Parcelable {

    /**
     * Any null string from the database object makes the constructor throw NullPointerException.
     */
    public static PersonalMessageParcelable toParcelable(PersonalMessage dbo) {
        return new AutoValue_PersonalMessageParcelable(dbo.getReference(),
                dbo.getContentUrl(),
                dbo.getDate(),
                dbo.isUnread(),
                dbo.getTitle());
    }

    public abstract String reference();

    public abstract String contentUrl();

    public abstract String date();

    public abstract boolean isUnread();

    public abstract String title();

    public PersonalMessage toPersonalMessage() {
        return new PersonalMessage(reference(), contentUrl(), date(), isUnread(), title());
    }
}
