/*
 * In hash mode, update appends little-endian bytes to a 23-byte buffer. Each full 16-byte block is
 * mixed into two 64-bit lanes stored in duration and startOffset, while mode counts the bytes
 * mixed. In tween mode, data is the qb1 easing, duration and startOffset are the constructor ints
 * times 1,000,000, and e, b and c answer value, slope and end time. The two modes share fields, so
 * only one mode's methods suit a given instance.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/*
 * Holds either a streaming 128-bit hash state (no-arg constructor) or a tween
 * animation spec with an easing curve (three-argument constructor).
 */
public final class StreamingHash implements cm1 {
    public int mode;
    public final Object data;
    public long duration;
    public long startOffset;

    public StreamingHash() {
        this.data = ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN);
        this.duration = 0L;
        this.startOffset = 0L;
        this.mode = 0;
    }

    @Override // unnamed.cm1
    public final float b(long playTimeMs, float startValue, float endValue, float durationUs) {
        long elapsed = playTimeMs - this.startOffset;
        long duration = this.duration;
        if (elapsed < 0) {
            elapsed = 0;
        }
        if (elapsed > duration) {
            elapsed = duration;
        }
        if (elapsed == 0) {
            return durationUs;
        }
        float previous = e(elapsed - 1000000L, startValue, endValue, durationUs);
        return (e(elapsed, startValue, endValue, durationUs) - previous) * 1000.0f;
    }

    @Override // unnamed.cm1
    public final long c(float startValue, float endValue, float durationUs) {
        return this.startOffset + this.duration;
    }

    @Override // unnamed.cm1
    public final float e(long playTimeMs, float startValue, float endValue, float durationUs) {
        long elapsed = playTimeMs - this.startOffset;
        long duration = this.duration;
        if (elapsed < 0) {
            elapsed = 0;
        }
        if (elapsed > duration) {
            elapsed = duration;
        }
        // mode 0 also means duration 0, so the fraction is fixed at 1 instead of dividing by zero.
        // Example: mode 300 with no delay at play time 150,000,000 gives fraction 0.5, then linear
        // interpolation by the eased fraction.
        float fraction = this.mode == 0 ? 1.0f : ((float) elapsed) / duration;
        float eased = ((qb1) this.data).e(fraction);
        return (startValue * (1.0f - eased)) + (eased * endValue);
    }

    public final void flushBuffer() {
        ByteBuffer byteBuffer = (ByteBuffer) this.data;
        byteBuffer.flip();
        // After flip the buffer is read from its start. Whole 16-byte blocks are mixed, and
        // compact keeps the leftover bytes, fewer than 16, for the next update.
        while (byteBuffer.remaining() >= 16) {
            mixBlock(byteBuffer);
        }
        byteBuffer.compact();
    }

    public final void mixBlock(ByteBuffer byteBuffer) {
        long k1 = byteBuffer.getLong();
        long k2 = byteBuffer.getLong();
        // Lane one (duration) is updated first from k1. Lane two then uses the new lane one, so
        // this order matters.
        this.duration ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
        long rotated = Long.rotateLeft(this.duration, 27);
        long h2 = this.startOffset;
        this.duration = (rotated + h2) * 5L + 1390208809L;
        this.startOffset = h2 ^ Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
        this.startOffset = (Long.rotateLeft(this.startOffset, 31) + this.duration) * 5L + 944331445L;
        this.mode += 16;
    }

    public final StreamingHash update(byte[] bArr) {
        int length = bArr.length;
        ByteBuffer byteBufferOrder = ByteBuffer.wrap(bArr, 0, length).order(ByteOrder.LITTLE_ENDIAN);
        // When the input fits, it is buffered, and a flush runs once fewer than 8 bytes of space
        // remain (16 or more buffered). The buffer therefore holds at most 15 bytes between calls.
        if (byteBufferOrder.remaining() <= ((ByteBuffer) this.data).remaining()) {
            ((ByteBuffer) this.data).put(byteBufferOrder);
            if (((ByteBuffer) this.data).remaining() < 8) {
                flushBuffer();
            }
            return this;
        }
        // Slow path: top the buffer up to 16 bytes, mix it, mix whole blocks straight from the
        // input, then buffer the tail. Example: with 5 buffered and 20 new bytes, 11 complete a
        // block and 9 remain buffered.
        for (int iPosition = 16 - ((ByteBuffer) this.data).position(); iPosition > 0; iPosition--) {
            ((ByteBuffer) this.data).put(byteBufferOrder.get());
        }
        flushBuffer();
        while (byteBufferOrder.remaining() >= 16) {
            mixBlock(byteBufferOrder);
        }
        ((ByteBuffer) this.data).put(byteBufferOrder);
        return this;
    }

    public StreamingHash(int i, int i2, qb1 easing) {
        this.mode = i;
        this.data = easing;
        this.duration = i * 1000000L;
        this.startOffset = ((long) i2) * 1000000L;
    }
}
