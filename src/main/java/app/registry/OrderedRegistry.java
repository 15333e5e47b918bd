/*
 * Groups encoder entries under string keys and answers lookups in key order. register appends an
 * entry to its key's bucket, creating the key on first use. findAll and findDistinct walk the keys
 * in list order and each bucket in registration order, matching on the handled class and the
 * result class. setKeyOrder reorders the keys, which changes which matches come first.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.option.Encoder;

public class OrderedRegistry {
    private final List keys = new ArrayList();
    private final Map entriesByKey = new HashMap();

    /**
     * Keeps keys and entriesByKey in step: a key is listed once and gets an empty bucket on first
     * use.
     */
    private synchronized List getOrCreateBucket(String str) {
        if (!keys.contains(str)) {
            keys.add(str);
        }
        List bucket = (List) entriesByKey.get(str);
        if (bucket != null) {
            return bucket;
        }
        List list = new ArrayList();
        entriesByKey.put(str, list);
        return list;
    }

    public synchronized void register(String str, Encoder encoder, Class class1, Class class2) {
        getOrCreateBucket(str).add(new ClassPairEntry(class1, class2, encoder));
    }

    public synchronized List findAll(Class class1, Class class2) {
        List list = new ArrayList();
        for (String str : (List<String>) keys) {
            List bucket = (List) entriesByKey.get(str);
            if (bucket == null) {
                continue;
            }
            for (ClassPairEntry next : (List<ClassPairEntry>) bucket) {
                if (next.matches(class1, class2)) {
                    list.add(next.encoder);
                }
            }
        }
        return list;
    }

    public synchronized List findDistinct(Class class1, Class class2) {
        List list = new ArrayList();
        for (String str : (List<String>) keys) {
            List bucket = (List) entriesByKey.get(str);
            if (bucket == null) {
                continue;
            }
            for (ClassPairEntry next : (List<ClassPairEntry>) bucket) {
                // Only result classes are collected, with duplicates dropped and first-seen order
                // kept.
                if (next.matches(class1, class2) && !list.contains(next.resultClass)) {
                    list.add(next.resultClass);
                }
            }
        }
        return list;
    }

    // Given keys come first in the given order, the remaining keys keep their previous order
    public synchronized void setKeyOrder(List list) {
        // Example: keys [a, b, c] and list [c, x] give [c, x, a, b]; x has no bucket until
        // something is registered under it, so lookups skip it.
        final ArrayList keysCopy = new ArrayList(keys);
        keys.clear();
        for (final String next : (List<String>) list) {
            keys.add(next);
        }
        for (final String next3 : (List<String>) keysCopy) {
            if (!list.contains(next3)) {
                keys.add(next3);
            }
        }
    }

    private static class ClassPairEntry {
        private final Class handledClass;
        final Encoder encoder;
        final Class resultClass;

        public ClassPairEntry(Class class1, Class class2, Encoder encoder) {
            handledClass = class1;
            resultClass = class2;
            this.encoder = encoder;
        }

        /**
         * Matches when the queried source is the handled class or a subtype and the wanted type is
         * the result class or a supertype; an entry for (Object, String) matches a query for
         * (Integer, CharSequence).
         */
        public boolean matches(Class class1, Class class2) {
            return handledClass.isAssignableFrom(class1) && class2.isAssignableFrom(resultClass);
        }
    }
}
