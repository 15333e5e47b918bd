/*
 * Enumerates four coupon list item kinds, also exposed as a Kotlin EnumEntries list built once
 * from values().
 */
package app.coupon2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CouponItemType {
    Bonus,
    Game,
    Header,
    SimpleBonus;

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
