package app.util2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Each check returns its argument unchanged so it can be used inline.
 */
public abstract class Preconditions {

    @NonNull
    public static CharSequence checkNotEmpty(final CharSequence str) {
        // Null and zero-length input both fail, and the exception carries no message.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException();
        }
        return str;
    }

    @NonNull
    public static Object checkNotNull(@Nullable final Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    @NonNull
    public static Object checkNotNullWithMessage(@Nullable final Object obj, @NonNull Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }




    /**
     * varName becomes the exception message. Zero passes.
     */
    public static int checkNonNegativeInt(final int val, final String varName) {
        if (val < 0) {
            throw new IllegalArgumentException(varName);
        }
        return val;
    }

    public static long checkNonNegativeLong(final long val, final String varName) {
        if (val < 0) {
            throw new IllegalArgumentException(varName);
        }
        return val;
    }

    /**
     * Zero fails here, unlike the non-negative checks.
     */
    public static long checkPositiveLong(final long val, final String varName) {
        if (val <= 0) {
            throw new IllegalArgumentException(varName);
        }
        return val;
    }

    /**
     * Checks if the given value is within the range. Otherwise the function throws an {@link IllegalArgumentException}.
     *
     * @param value     to check
     * @param start     of the range
     * @param end       of the range
     * @param valueName which is used in the exception to better describe the problem
     * @return the unchanged value
     */
    public static long checkInRange(final long value, final long start, final long end, final String valueName) {
        // Both ends are inclusive: with [0, 10], 10 passes and 11 reports "(too high)". If start
        // exceeds end, every value fails.
        if (value < start) {
            // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, start, end));
        } else if (value > end) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, start, end));
        }

        return value;
    }
}
