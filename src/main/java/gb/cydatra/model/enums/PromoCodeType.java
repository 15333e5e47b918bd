/*
 * Promo code kinds: Gson reads and writes each constant by its fixed Russian label, and getEntries
 * returns all three constants.
 */
package gb.cydatra.model.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PromoCodeType {

    @SerializedName("Процентом")
    PERCENT,

    @SerializedName("Суммой")
    DETERMINATE,

    @SerializedName("Подарок")
    GIFT;

    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
