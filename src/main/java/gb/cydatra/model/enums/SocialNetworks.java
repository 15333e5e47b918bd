/*
 * Social login providers, each paired with a display name that getSocialName returns, plus
 * getEntries listing the constants in declaration order.
 */
package gb.cydatra.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SocialNetworks {
    VK("VK"), GOOGLE("Google"), ERROR("");
    private final String socialName;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant passes its display name here, and the field is final, so the name never
     * changes.
     */
    SocialNetworks(String socialName) {
        this.socialName = socialName;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getSocialName() {
        return socialName;
    }
}
