package gb.cydatra.domain.model;

import wc.a_2;
import wc.b_2;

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
     * Built once from values() when the class loads, so getEntries always returns this same
     * object.
     */
    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
