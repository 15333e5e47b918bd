/*
 * Immutable visit record with a create factory and a map method, which turns a record into a
 * mutable ToScoreRecentVisitState holding the same four strings.
 */
package gb.cydatra.model.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ToScoreRecentVisitParcelable implements Parcelable {
    public abstract String reference();
    public abstract String orgUnit();
    public abstract String fullName();
    public abstract String description();

    /**
     * Every argument must be non-null, or the superclass constructor throws.
     */
    public static ToScoreRecentVisitParcelable create(String reference, String orgUnit, String fullName, String description) {
        return new AutoValue_ToScoreRecentVisitParcelable(reference, orgUnit, fullName, description);
    }

    /**
     * The new state starts with score -1, empty feedback and both flags false.
     */
    public static ToScoreRecentVisitState map(ToScoreRecentVisitParcelable visitParcelable) {
        return new ToScoreRecentVisitState(visitParcelable.reference(), visitParcelable.orgUnit(),
                visitParcelable.fullName(), visitParcelable.description());
    }
}
