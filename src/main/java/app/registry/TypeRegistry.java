/*
 * Maps classes to factories, searched in registration order.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import app.option.Factory;

public class TypeRegistry {
    private final List entries = new ArrayList();

    public synchronized void register(Class class1, Factory factory) {
        entries.add(new ClassEntry(class1, factory));
    }

    /**
     * Returns the factory of the first entry whose class is the given class or a supertype of it,
     * so earlier registrations win; null when none matches.
     */
    public synchronized Factory find(Class class1) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ClassEntry entry = (ClassEntry) entries.get(i);
            if (entry.matches(class1)) {
                return entry.factory;
            }
        }
        return null;
    }

    private static final class ClassEntry {
        private final Class handledClass;
        final Factory factory;

        ClassEntry(Class class1, Factory factory) {
            handledClass = class1;
            this.factory = factory;
        }

        boolean matches(Class class1) {
            return handledClass.isAssignableFrom(class1);
        }
    }
}
