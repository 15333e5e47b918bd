/*
 * Lists three filter sections and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.filter.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FilterSection {
    CATALOG,
    PRODUCTS,
    SEARCH;

    public static EnumEntries<FilterSection> getEntries() {
        return ENTRIES;
    }

    /**
     * This is declared after the constants, so values() already holds all three when the list is
     * built.
     */
    private static final EnumEntries<FilterSection> ENTRIES = EnumEntriesKt.enumEntries(values());
}
