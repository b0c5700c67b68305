/*
 * Exception type that only passes its message to AdsSdkException.
 */
package unnamed;

import dramerex.AdsSdkException;

public final class SdkException extends AdsSdkException {
    public SdkException(String message) {
        super(message);
    }
}
