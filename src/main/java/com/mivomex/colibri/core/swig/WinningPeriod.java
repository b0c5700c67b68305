/*
 * Wraps one native winning period. release frees it only when the wrapper owns it, then zeroes the
 * handle.
 */
package com.mivomex.colibri.core.swig;

/**
 * Represents a single winning period
 */

public final class WinningPeriod implements AutoCloseable {
  public transient long nativePtr;
  public transient boolean owned;

  /**
   * cMemoryOwn decides whether this wrapper frees the native object; views returned by
   * WinningPeriodVector.get pass false.
   */
  public WinningPeriod(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public final synchronized void release() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        colibriswigJNI.delete_WinningPeriod(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public final void close() {
    release();
  }

  @Override
  public final void finalize() {
    release();
  }
}
