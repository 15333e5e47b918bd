/*
 * Declares a one-method object-to-object function and an IDENTITY instance that returns its
 * argument after casting it to ListItem.
 */
package app.list;

public interface IdentityFunction {
    IdentityFunction IDENTITY = new IdentityFunction() {
        @Override
        public Object apply(Object item) {
            return identity((ListItem) item);
        }

        public ListItem identity(ListItem item) {
            return item;
        }
    };

    Object apply(Object justSameBullShit);
}
