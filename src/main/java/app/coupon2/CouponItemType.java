package app.coupon2;

import wc.a_2;
import wc.b_2;

public enum CouponItemType {
    Bonus,
    Game,
    Header,
    SimpleBonus;

    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Initialized after the constants, so values() already holds all four.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
