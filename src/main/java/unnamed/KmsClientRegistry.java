/*
 * Looks up a client for a given string in a shared registry. The lookup always ends in an
 * exception.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clientRegistry = new CopyOnWriteArrayList<>();

    /**
     * An empty registry gives a GeneralSecurityException naming the string, and a non-empty one
     * throws what IteratorErrors.fromNext builds. Either is rethrown unchecked.
     */
    public static void getKmsClient(String str) {
        try {
            Iterator iterator = clientRegistry.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.fromNext(iterator);
            }
            throw new GeneralSecurityException(Strings.concat("No KMS client does support: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
