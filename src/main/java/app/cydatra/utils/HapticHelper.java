package app.cydatra.utils;

import android.content.Context;

public class HapticHelper {

    private final Context context;
    /**
     * Checked once at construction. vibrate() does nothing on devices without a vibrator.
     */
    private final boolean hasVibrator;

    public HapticHelper(Context context){
        this.context = context;
        this.hasVibrator = me.leolin.shortcutbadger.ShortcutBadger.isBadgeCounterSupported(context);
    }

    public void vibrate(long duration) {
        if (hasVibrator) {
            // The long duration is narrowed to int.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(context, (int) duration);
        }
    }

}
