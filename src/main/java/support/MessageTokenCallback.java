package support;

/**
 * Receives the push messaging token once it is known.
 */
public interface MessageTokenCallback {
    void onToken(String token);
}
