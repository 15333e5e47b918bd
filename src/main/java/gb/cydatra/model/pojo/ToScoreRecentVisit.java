/*
 * Recent visit awaiting a rating, read from or written to JSON. It holds a person reference, an
 * organisational unit, a full name and a description, all final and exposed through getters.
 */
package gb.cydatra.model.pojo;

import com.google.gson.annotations.SerializedName;

public class ToScoreRecentVisit {

    @SerializedName("ФизЛицо")
    private final String reference;

    @SerializedName("Подразделение")
    private final String orgUnit;

    @SerializedName("ФИО")
    private final String fullName;

    @SerializedName("Описание")
    private final String description;

    /**
     * Argument order is reference, orgUnit, fullName, description; the strings are stored as
     * given, with no null check.
     */
    public ToScoreRecentVisit(String reference, String orgUnit, String fullName, String description) {
        this.reference = reference;
        this.orgUnit = orgUnit;
        this.fullName = fullName;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getFullName() {
        return fullName;
    }

    public String getOrgUnit() {
        return orgUnit;
    }

    public String getReference() {
        return reference;
    }
}
