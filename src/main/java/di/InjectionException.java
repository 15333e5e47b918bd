package di;

/**
 * Thrown when the app-wide graph is asked for before the Application has built it.
 */
public class InjectionException extends RuntimeException {

    public InjectionException(String message) {
        super(message);
    }
}
