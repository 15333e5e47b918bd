/*
 * Immutable value base for a visit awaiting a score, holding four strings: reference, org unit,
 * full name and description. The constructor throws NullPointerException for any null argument.
 * equals, hashCode and toString cover all four fields, so instances compare equal after being
 * rebuilt from a Parcel. Subclasses read the values only through the accessors.
 */
package gb.cydatra.model.dto;

@SuppressWarnings("all")
abstract class $AutoValue_ToScoreRecentVisitParcelable extends ToScoreRecentVisitParcelable {

  private final String reference;
  private final String orgUnit;
  private final String fullName;
  private final String description;

  /**
   * Checks the arguments in declaration order, so when several are null the message names the
   * first one. For example, a null orgUnit and a null description report "Null orgUnit".
   */
  $AutoValue_ToScoreRecentVisitParcelable(
      String reference,
      String orgUnit,
      String fullName,
      String description) {
    if (reference == null) {
      throw new NullPointerException("Null reference");
    }
    this.reference = reference;
    if (orgUnit == null) {
      throw new NullPointerException("Null orgUnit");
    }
    this.orgUnit = orgUnit;
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ToScoreRecentVisitParcelable through its accessors, without requiring
    // the same concrete class.
    if (o instanceof ToScoreRecentVisitParcelable) {
      ToScoreRecentVisitParcelable that = (ToScoreRecentVisitParcelable) o;
      return (this.reference.equals(that.reference()))
           && (this.orgUnit.equals(that.orgUnit()))
           && (this.fullName.equals(that.fullName()))
           && (this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same per-field multiply-by-1000003-then-XOR scheme, in field order. Equal objects
    // always get equal hashes because the same four fields feed both equals and hashCode.
    int h = 1;
    h *= 1000003;
    h ^= reference.hashCode();
    h *= 1000003;
    h ^= orgUnit.hashCode();
    h *= 1000003;
    h ^= fullName.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    return h;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String fullName() {
    return fullName;
  }

  @Override
  public String orgUnit() {
    return orgUnit;
  }

  @Override
  public String reference() {
    return reference;
  }

  @Override
  public String toString() {
    return "ToScoreRecentVisitParcelable{"
        + "reference=" + reference + ", "
        + "orgUnit=" + orgUnit + ", "
        + "fullName=" + fullName + ", "
        + "description=" + description
        + "}";
  }

}
