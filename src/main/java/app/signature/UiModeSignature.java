package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import n3.l_2;
import app.option.f_2;

/**
 * A key that tells the day and night variants of the ui mode resources apart.
 */
public final class UiModeSignature implements f_2 {
    private final int uiMode;
    private final f_2 keyDelegate;

    private UiModeSignature(int uiMode, f_2 keyDelegate) {
        this.uiMode = uiMode;
        this.keyDelegate = keyDelegate;
    }

    public static f_2 create(Context context) {
        f_2 key = AppVersionSignature.getVersionSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;

        // Only the night bits are kept, so changes to other ui mode fields, such as the device
        // type, leave the key unchanged.
        return new UiModeSignature(uiMode & Configuration.UI_MODE_NIGHT_MASK, key);
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The delegate's bytes go first, then the night mode as four big-endian bytes; changing
        // this order changes every digest.
        keyDelegate.a(messageDigest);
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
        return l_2.p(keyDelegate, uiMode);
    }
}
