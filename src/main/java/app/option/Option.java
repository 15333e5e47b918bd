package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * A key with an optional default value, to be used in an {@link Options} object.
 *
 * <p>Note - {@link #hashCode()} and {@link #equals(Object)} only depend on the key, not on the value.
 */
public final class Option {

    private final CacheKeyUpdater callback;
    private final Object value;
    private final String key;
    /**
     * Lazily cached encoding of key; volatile so a written array is visible to other threads.
     * Racing threads may each encode, producing equal bytes.
     */
    private volatile byte[] keyBytes;

    /**
     * Returns an Option for the given id with the given value and updater.
     *
     * @param id    A non-{@code null}, non-empty String that will be uniquely associated with
     *              this key.
     * @param value An optional default value the key is associated with.
     * @param callback  A non-{@code null} object that will be used to update the digest when
     *              the option is written to it.
     */
    public static Option of(String id, Object value, CacheKeyUpdater callback) {
        return new Option( id, value, callback);
    }

    public interface CacheKeyUpdater {
        /**
         * Should add {@code id} and {@code value} (if not {@code null}) to the {@code messageDigest}.
         *
         * @param id The key id to update.
         * @param value An object that should be included in the update (if not {@code null}).
         * @param messageDigest The {@link MessageDigest} to update.
         */
        void update(byte[] id, Object value, MessageDigest messageDigest);
    }

    /**
     * Shared updater for options built without one; options using it leave the digest unchanged.
     */
    private static final CacheKeyUpdater NO_OP_UPDATER =
            new CacheKeyUpdater() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private Option(String key, Object value, CacheKeyUpdater callback) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.callback = (CacheKeyUpdater) Preconditions.checkNotNull(callback);
    }

    /**
     * Computed on first use and reused afterwards; key is final, so the cached bytes never go
     * stale.
     */
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(CacheKey.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Returns an Option for the given id with the given default value and a no-op updater.
     *
     * @param id   A non-{@code null}, non-empty String that will be uniquely associated with this key.
     * @param value An optional default value the key is associated with.
     * @see #ofKey(String)
     */
    public static Option ofKeyValue(String id, Object value) {
        return new Option(id, value, getNoOpUpdater());
    }

    public Object getValue() {
        return value;
    }

    /**
     * The value argument, not the stored default, is what reaches the digest; with the no-op
     * updater nothing is written to md.
     */
    public void updateDiskCacheKey(Object value, MessageDigest md) {
        callback.update(getKeyBytes(), value, md);
    }

    /**
     * Returns an Option for the given id with a {@code null} value and no-op updater.
     *
     * @param id A non-{@code null}, non-empty String that will uniquely identify this key.
     * @see #ofKeyValue(String, Object)
     */
    public static Option ofKey(String id) {
        return new Option(id, null, getNoOpUpdater());
    }

    private static CacheKeyUpdater getNoOpUpdater() {
        return NO_OP_UPDATER;
    }

    /**
     * Only the key is compared, so options with the same id but different defaults or updaters are
     * equal and replace each other as map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Must stay consistent with equals, which also looks only at key.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
