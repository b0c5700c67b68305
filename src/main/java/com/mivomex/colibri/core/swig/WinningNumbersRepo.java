/*
 * Holds the native handle of the winning numbers repo; release, close and finalize only zero the
 * handle and make no native call.
 */
package com.mivomex.colibri.core.swig;

/**
 * Repo of winning numbers
 */

public final class WinningNumbersRepo implements AutoCloseable {
  public transient long nativePtr;

  public final synchronized void release() {
    if (nativePtr != 0) {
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
