/*
 * Caches a LoadPath per triple of classes and records misses with the EMPTY marker. get reuses one
 * pooled key for lookups and returns null when nothing is cached; put stores under a fresh key;
 * isEmpty tells whether a cached value is the miss marker.
 */
package app.registry;

import encoding.DefaultEncoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import keys.ClassKey;

import loading.ComponentEntry;
import loading.LoadPath;

public class ResultCache {
    // Stored instead of a null LoadPath so "cached as missing" differs from "not cached"
    private static final LoadPath EMPTY = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new ComponentEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultEncoder(), null)), null);
    private final androidx.collection.ArrayMap cache = new androidx.collection.ArrayMap();
    // Single key instance reused for lookups to avoid allocating one per call
    private final AtomicReference reusableKey = new AtomicReference();

    private ClassKey obtainKey(Class class1, Class class2, Class class3) {
        ClassKey classKey;
        // getAndSet(null) hands the pooled key to one thread only; a concurrent caller finds null
        // and builds a new key instead.
        classKey = (ClassKey) reusableKey.getAndSet(null);
        if (classKey == null) {
            classKey = new ClassKey();
        }
        classKey.set(class1, class2, class3);
        return classKey;
    }

    public LoadPath get(Class class1, Class class2, Class class3) {
        ClassKey classKey = obtainKey(class1, class2, class3);
        LoadPath loadPath;
        synchronized (cache) {
            loadPath = (LoadPath) cache.get(classKey);
        }
        // The key goes back to the pool only after the lookup, so it is not changed while the map
        // reads it.
        reusableKey.set(classKey);
        return loadPath;
    }

    public void put(Class class1, Class class2, Class class3, LoadPath loadPath) {
        synchronized (cache) {
            // A fresh key is stored because the pooled one is rebuilt on later lookups and would
            // corrupt this map entry.
            final ClassKey key = new ClassKey(class1, class2, class3);
            if (loadPath == null) {
                loadPath = EMPTY;
            }
            cache.put(key, loadPath);
        }
    }

    public boolean isEmpty(LoadPath loadPath) {
        return EMPTY.equals(loadPath);
    }
}
