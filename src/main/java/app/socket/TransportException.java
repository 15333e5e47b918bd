package app.socket;

public class TransportException extends Exception {
    /**
     * No constructor sets message or payload. getMessage() returns the text passed to super, not
     * this field.
     */
    public String message;
    public Object payload;

    public TransportException(String message) {
        super(message);
    }

    /**
     * Creates a new error.
     *
     * @param cause used for message and stack trace.
     */
    public TransportException(Throwable cause) {
        super(cause);
    }

    /**
     * Creates a new error.
     *
     * @param message the detail message.
     * @param cause   the cause of the error.
     */
    public TransportException(String message, Throwable cause) {
        super(message, cause);
    }

}
