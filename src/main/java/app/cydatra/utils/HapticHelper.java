package app.cydatra.utils;

import android.content.Context;

public class HapticHelper {

    private final Context context;
    /**
     * Checked once at construction. setBadgeCount() does nothing where the launcher shows no badge.
     */
    private final boolean badgeCounterSupported;

    public HapticHelper(Context context){
        this.context = context;
        this.badgeCounterSupported = me.leolin.shortcutbadger.ShortcutBadger.isBadgeCounterSupported(context);
    }

    public void setBadgeCount(long count) {
        if (badgeCounterSupported) {
            // The long count is narrowed to int.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, (int) count);
        }
    }

}
