/*
 * Combines the app version key from AppVersionSignature with the night bits of the current ui
 * mode, so cached resources differ between day and night. create reads both parts from a Context,
 * and equality, the hash and the disk cache digest all include both.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Key;

/**
 * A key that tells the day and night variants of the ui mode resources apart.
 */
public final class UiModeSignature implements Key {
    private final int uiMode;
    private final Key keyDelegate;

    private UiModeSignature(int uiMode, Key keyDelegate) {
        this.uiMode = uiMode;
        this.keyDelegate = keyDelegate;
    }

    public static Key create(Context context) {
        Key key = AppVersionSignature.getVersionSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;

        // Masking drops the mode type bits: a uiMode of 0x21, night yes with the normal type,
        // keeps 0x20.
        return new UiModeSignature(uiMode & Configuration.UI_MODE_NIGHT_MASK, key);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        keyDelegate.updateDiskCacheKey(messageDigest);
        // The delegate's bytes come first, then the mode as four big-endian bytes, so both parts
        // change the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;

            result = uiMode == other.uiMode && keyDelegate.equals(other.keyDelegate);
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(keyDelegate, uiMode);
    }
}
