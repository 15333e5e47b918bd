/*
 * Lists the places a store can be chosen from, each carrying a fixed display string that serves as
 * its parameter value.
 */
package gb.cydatra.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SelectStoreSource {
    SELECT_STORE_SCREEN("Выбор магазина (новый экран)"), MAP("Магазины на карте");

    private final String paramValue;

    SelectStoreSource(String paramValue) {
        this.paramValue = paramValue;
    }

    public final String getParamValue() {
        return paramValue;
    }

    /**
     * Built once from values(), so it keeps the declaration order, SELECT_STORE_SCREEN and then
     * MAP.
     */
    private static final EnumEntries<SelectStoreSource> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SelectStoreSource> getEntries() {
        return entries;
    }
}
