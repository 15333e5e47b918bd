package app.base;

/**
 * Builds a component with createComponent and keeps the first one that get() builds, so every
 * get() of one provider hands out the same graph. A new provider builds a new graph.
 */
public abstract class ComponentProvider<T> {

    private T component;

    public abstract T createComponent();

    public synchronized T get() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }
}
