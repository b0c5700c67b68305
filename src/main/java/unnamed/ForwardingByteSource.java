/*
 * Exposes a BufferSource as a ByteSource by forwarding every call to the wrapped delegate.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ForwardingByteSource implements ByteSource
{
    public final BufferSource delegate;
    
    public ForwardingByteSource(final BufferSource delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final int getLength() {
        return this.delegate.getLength();
    }
    
    @Override
    public final Object unwrapAs(final Class clazz) {
        return this.delegate.unwrapAs(clazz);
    }
    
    @Override
    public final int getOffset() {
        return this.delegate.getOffset();
    }
    
    @Override
    public final ByteBuffer getByteBuffer() {
        // A null buffer from the delegate raises NullPointerException, so callers never receive
        // null.
        final ByteBuffer n = this.delegate.getByteBuffer();
        Objects.requireNonNull(n);
        return n;
    }
}
