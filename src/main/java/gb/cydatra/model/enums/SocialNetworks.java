package gb.cydatra.model.enums;

import enumentries.EntryList;
import enumentries.EntryListFactory;

public enum SocialNetworks {
    /**
     * ERROR is the only constant with an empty display name.
     */
    VK("VK"), GOOGLE("Google"), ERROR("");
    private final String socialName;

    /**
     * Built once, when the class loads, from values().
     */
    private static final EntryList entries = EntryListFactory.of(values());
    SocialNetworks(String socialName) {
        this.socialName = socialName;
    }

    public static EntryList getEntries() {
        return entries;
    }

    public final String getSocialName() {
        return socialName;
    }
}
