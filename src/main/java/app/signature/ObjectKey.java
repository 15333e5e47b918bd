package app.signature;

import java.security.MessageDigest;

import n3.k_2;
import app.option.f_2;

/** A key based on an arbitrary {@link Object}. */
public final class ObjectKey implements f_2 {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = k_2.d(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Equality and hashCode both defer to the wrapped object, so keys match exactly when
            // the objects are equal.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public void a(MessageDigest messageDigest) {
        // The digest comes from toString(), so equal wrapped objects need equal string forms.
        messageDigest.update(object.toString().getBytes(f_2.a));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
