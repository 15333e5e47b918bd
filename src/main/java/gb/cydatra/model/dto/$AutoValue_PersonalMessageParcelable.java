/*
 * Immutable value base for a personal message. The constructor rejects null for each of the four
 * strings, and equals, hashCode and toString are all built from the five fields. Subclasses,
 * including the Parcel-aware one, read the values only through the accessors. Because every string
 * is checked at construction, equals and hashCode call methods on the fields without null guards.
 */
package gb.cydatra.model.dto;

@SuppressWarnings("all")
abstract class $AutoValue_PersonalMessageParcelable extends PersonalMessageParcelable {

  private final String reference;
  private final String contentUrl;
  private final String date;
  private final boolean isUnread;
  private final String title;

  /**
   * This constructor is package-private, so only subclasses in this package can call it. A null in
   * any string argument throws NullPointerException naming that field before the object can be
   * used.
   */
  $AutoValue_PersonalMessageParcelable(
      String reference,
      String contentUrl,
      String date,
      boolean isUnread,
      String title) {
    if (reference == null) {
      throw new NullPointerException("Null reference");
    }
    this.reference = reference;
    if (contentUrl == null) {
      throw new NullPointerException("Null contentUrl");
    }
    this.contentUrl = contentUrl;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.isUnread = isUnread;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PersonalMessageParcelable, not only this class, and compares through its
    // accessors. Two different implementations with equal field values are therefore equal.
    if (o instanceof PersonalMessageParcelable) {
      PersonalMessageParcelable that = (PersonalMessageParcelable) o;
      return (this.reference.equals(that.reference()))
           && (this.contentUrl.equals(that.contentUrl()))
           && (this.date.equals(that.date()))
           && (this.isUnread == that.isUnread())
           && (this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn: multiply by 1000003, then XOR the field's hash. The boolean
    // contributes 1231 for true and 1237 for false, the same values Boolean.hashCode gives. Field
    // order matters, so reordering these steps changes every hash.
    int h = 1;
    h *= 1000003;
    h ^= reference.hashCode();
    h *= 1000003;
    h ^= contentUrl.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= isUnread ? 1231 : 1237;
    h *= 1000003;
    h ^= title.hashCode();
    return h;
  }

  @Override
  public String contentUrl() {
    return contentUrl;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public boolean isUnread() {
    return isUnread;
  }

  @Override
  public String reference() {
    return reference;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "PersonalMessageParcelable{"
        + "reference=" + reference + ", "
        + "contentUrl=" + contentUrl + ", "
        + "date=" + date + ", "
        + "isUnread=" + isUnread + ", "
        + "title=" + title
        + "}";
  }

}
