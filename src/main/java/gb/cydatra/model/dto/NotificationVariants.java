/*
 * Lists three notification options, each pairing a short text code with a string resource for its
 * display name. Lookups work in both directions: by code, compared exactly, or by the localized
 * name resolved through a Context.
 */
package gb.cydatra.model.dto;

import android.content.Context;

import gb.cydatra.R;

public enum NotificationVariants {

    PUSH("Пуш", R.string.notification_push),
    SMS("СМС", R.string.notification_sms),
    DND("НеОповещать", R.string.notification_dnd);

    private final String abbr;

    private final int nameStringResId;

    NotificationVariants(String abbr, int nameStringResId) {
        this.abbr = abbr;

        this.nameStringResId = nameStringResId;
    }

    public String getAbbreviatedName() {
        return abbr;
    }

    public String getFullName(Context context) {
        return context.getString(this.nameStringResId);
    }

    /**
     * Scans the constants in declaration order. When nothing matches, including when the name is
     * null, the method returns null, so callers must handle null.
     */
    public static NotificationVariants getByAbbreviated(String name) {
        for (NotificationVariants notificationVariants : values()) {
            if (notificationVariants.getAbbreviatedName()
                    .equals(name)) {
                return notificationVariants;
            }
        }
        return null;
    }

    /**
     * Compares against the resource text for the Context's current locale, so a name saved under
     * another language will not match.
     */
    public static NotificationVariants getByName(Context context, String name) {
        for (NotificationVariants notificationVariants : values()) {
            if (notificationVariants.getFullName(context)
                    .equals(name)) {
                return notificationVariants;
            }
        }
        return null;
    }
}
