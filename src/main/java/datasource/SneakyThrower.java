/*
 * DataStore corruption handler that does not recover: it rethrows the CorruptionException
 * unchanged, so the failing read fails with it.
 */
package datasource;

import kotlin.coroutines.Continuation;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

public final class SneakyThrower implements CorruptionHandler {
    @Override
    public Object handleCorruption(CorruptionException exception, Continuation continuation) {
        throw sneakyThrow(exception);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original throwable
        // propagates. The method never returns; its RuntimeException type only lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
