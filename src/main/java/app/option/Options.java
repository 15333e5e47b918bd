/*
 * Holds values set per Option in an array map, which also caches its hash code. get falls back to
 * the option's own default, and updateDigest writes each explicitly set entry into a message
 * digest through that option's updater. Equality and hashing follow the map contents.
 */
package app.option;

import java.security.MessageDigest;

public final class Options implements CacheKey {

    private final androidx.collection.ArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap();

    public void putAll(Options other) {
        values.putAll((androidx.collection.SimpleArrayMap) other.values);
    }

    public Options set(Option option, Object value) {
        values.put(option, value);
        return this;
    }

    public Object get(Option option) {
        // Uses containsKey rather than a null check, so an explicitly stored null is returned as
        // null and does not fall back to the default.
        return values.containsKey(option) ? values.get(option) : option.getValue();
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Only entries added through set or putAll reach the digest, and defaults never do. Each
        // entry goes in the map's index order.
        for (int i = 0; i < values.size(); i++) {
            updateEntry( (Option) values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    private static void updateEntry(Option option, Object value,
                                    MessageDigest md) {
        option.updateDiskCacheKey(value, md);
    }

}
